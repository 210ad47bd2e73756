/*
 * Type-reason ready state holding the reason text it was built with; the view model passes its
 * stored reason, which is null before setReason.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DCReportTypeReasonReadyState extends DCReportTypeReasonState {
    private String reason;

    public DCReportTypeReasonReadyState(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public DCReportTypeReasonStateType getType() {
        return DCReportTypeReasonStateType.ready;
    }

    public String getReason() {
        return this.reason;
    }
}
