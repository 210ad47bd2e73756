/*
 * Base for reason-list states, where getType tells which subclass, and so which data, a value
 * holds.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public abstract class DCReportSelectReasonState {

    public abstract DCReportSelectReasonStateType getType();

    /**
     * Shortcuts for building the general and error subclasses.
     */
    public static DCReportSelectReasonGeneralState newGeneralState(DCReportSelectReasonStateType type) {
        return new DCReportSelectReasonGeneralState(type);
    }

    public static DCReportSelectReasonErrorState newErrorState(String error) {
        return new DCReportSelectReasonErrorState(error);
    }

}
