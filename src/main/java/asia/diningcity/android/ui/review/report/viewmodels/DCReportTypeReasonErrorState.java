/*
 * Type-reason state after a failed report; getType reports error, and getError returns the server
 * message, which may be null.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DCReportTypeReasonErrorState extends DCReportTypeReasonState {
    private String error;

    public DCReportTypeReasonErrorState(String error) {
        this.error = error;
    }

    @Override
    public DCReportTypeReasonStateType getType() {
        return DCReportTypeReasonStateType.error;
    }

    public String getError() {
        return this.error;
    }
}
