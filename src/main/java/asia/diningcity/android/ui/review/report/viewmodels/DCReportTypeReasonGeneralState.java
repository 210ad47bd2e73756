/*
 * Type-reason state with no payload; the view model uses it for focusing, typing and processing.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DCReportTypeReasonGeneralState extends DCReportTypeReasonState {
    private DCReportTypeReasonStateType type;

    public DCReportTypeReasonGeneralState(DCReportTypeReasonStateType type) {
        this.type = type;
    }

    @Override
    public DCReportTypeReasonStateType getType() {
        return this.type;
    }
}
