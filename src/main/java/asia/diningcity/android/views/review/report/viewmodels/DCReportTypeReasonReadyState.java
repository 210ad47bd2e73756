/*
 * Typing-screen ready state carrying the reason text to show again when the view model rebuilds
 * it; the text may be null.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public class DCReportTypeReasonReadyState extends DCReportTypeReasonState {

    @Override
    public DCReportTypeReasonStateType getType() {
        return DCReportTypeReasonStateType.ready;
    }

    public String getReason() {
        return reason;
    }

    private String reason;

    public DCReportTypeReasonReadyState(String reason) {
        super();
        this.reason = reason;
    }

}
