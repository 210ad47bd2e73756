/*
 * Base of the select-reason screen states; getType tells which subclass, and so which payload, a
 * value holds. Static factories build the general and error kinds.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public abstract class DCReportSelectReasonState {
    public abstract DCReportSelectReasonStateType getType();

    public static DCReportSelectReasonGeneralState newGeneralState(DCReportSelectReasonStateType type) {
        return new DCReportSelectReasonGeneralState(type);
    }

    public static DCReportSelectReasonErrorState newErrorState(String error) {
        return new DCReportSelectReasonErrorState(error);
    }
}
