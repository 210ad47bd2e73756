/*
 * Typing-screen state for a failed report, always of type error, holding the message the view
 * model got back from reportComplaint.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public class DCReportTypeReasonErrorState extends DCReportTypeReasonState {

    @Override
    public DCReportTypeReasonStateType getType() {
        return DCReportTypeReasonStateType.error;
    }

    public String getError() {
        return error;
    }

    private String error;

    public DCReportTypeReasonErrorState(String error) {
        super();
        this.error = error;
    }

}
