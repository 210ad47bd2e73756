/*
 * Reason-list state holding the complaint options fetched from the API; its type is always
 * gotData, and the view model posts it from getComplaintOptions.
 */
package asia.diningcity.android.views.review.report.viewmodels;

import java.util.List;

public class DCReportSelectReasonGotDataState extends DCReportSelectReasonState {

    @Override
    public DCReportSelectReasonStateType getType() {
        return DCReportSelectReasonStateType.gotData;
    }

    public List<DCReportOptionModel> getOptions() {
        return options;
    }

    private List<DCReportOptionModel> options;

    public DCReportSelectReasonGotDataState(List<DCReportOptionModel> options) {
        super();
        this.options = options;
    }

}
