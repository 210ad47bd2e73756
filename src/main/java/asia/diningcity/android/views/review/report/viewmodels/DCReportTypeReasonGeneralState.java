/*
 * Typing-screen state with no payload whose type is set by the caller; the view model uses it for
 * typing, focusing and processing.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public class DCReportTypeReasonGeneralState extends DCReportTypeReasonState {

    private DCReportTypeReasonStateType type;

    @Override
    public DCReportTypeReasonStateType getType() {
        return type;
    }

    public DCReportTypeReasonGeneralState(DCReportTypeReasonStateType type) {
        super();
        this.type = type;
    }

}
