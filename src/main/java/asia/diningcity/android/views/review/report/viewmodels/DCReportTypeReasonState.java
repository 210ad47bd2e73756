/*
 * Base for typing-screen states, with getType naming the subclass and one static factory for each
 * of the three subclasses.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public abstract class DCReportTypeReasonState {

    public abstract DCReportTypeReasonStateType getType();

    /**
     * Takes the reason to show again, which is null when none was entered yet.
     */
    public static DCReportTypeReasonReadyState newReadyState(String reason) {
        return new DCReportTypeReasonReadyState(reason);
    }

    public static DCReportTypeReasonGeneralState newGeneralState(DCReportTypeReasonStateType type) {
        return new DCReportTypeReasonGeneralState(type);
    }

    public static DCReportTypeReasonErrorState newErrorState(String error) {
        return new DCReportTypeReasonErrorState(error);
    }

}
