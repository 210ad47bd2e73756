/*
 * Select-reason state carrying the complaint options list; getType always reports gotData, and the
 * list may be null or empty after a failed fetch.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import java.util.List;

public class DCReportSelectReasonGotDataState extends DCReportSelectReasonState {
    private List<ComplaintOption> options;

    public DCReportSelectReasonGotDataState(List<ComplaintOption> options) {
        this.options = options;
    }

    @Override
    public DCReportSelectReasonStateType getType() {
        return DCReportSelectReasonStateType.gotData;
    }

    public List<ComplaintOption> getOptions() {
        return options;
    }
}
