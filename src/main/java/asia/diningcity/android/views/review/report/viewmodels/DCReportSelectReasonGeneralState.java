/*
 * Reason-list state whose type is chosen by the caller, used for states with no data, such as the
 * initial ready state.
 */
package asia.diningcity.android.views.review.report.viewmodels;

public class DCReportSelectReasonGeneralState extends DCReportSelectReasonState {

    @Override
    public DCReportSelectReasonStateType getType() {
        return type;
    }

    private DCReportSelectReasonStateType type;

    public DCReportSelectReasonGeneralState(DCReportSelectReasonStateType type) {
        super();
        this.type = type;
    }

}
