/*
 * Select-reason state with no payload; it reports whatever type it was built with, such as ready.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DCReportSelectReasonGeneralState extends DCReportSelectReasonState {
    private DCReportSelectReasonStateType type;

    public DCReportSelectReasonGeneralState(DCReportSelectReasonStateType type) {
        this.type = type;
    }

    @Override
    public DCReportSelectReasonStateType getType() {
        return this.type;
    }
}
