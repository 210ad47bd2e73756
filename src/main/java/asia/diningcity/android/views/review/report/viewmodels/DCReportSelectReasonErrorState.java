/*
 * Reason-list state for a failed load, always of type error, carrying the message to show.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public class DCReportSelectReasonErrorState extends DCReportSelectReasonState {

    @Override
    public DCReportSelectReasonStateType getType() {
        return DCReportSelectReasonStateType.error;
    }

    public String getError() {
        return error;
    }

    private String error;

    public DCReportSelectReasonErrorState(String error) {
        this.error = error;
    }

}
