/*
 * Error state for the reason-selection screen; getType always reports error, and getError returns
 * the message given at construction.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DCReportSelectReasonErrorState extends DCReportSelectReasonState {
    private String error;

    public DCReportSelectReasonErrorState(String error) {
        super();
        this.error = error;
    }

    @Override
    public DCReportSelectReasonStateType getType() {
        return DCReportSelectReasonStateType.error;
    }

    public String getError() {
        return this.error;
    }
}
