package asia.diningcity.android.ui.review.report;

import asia.diningcity.android.adapters.ReportListAdapter;
import asia.diningcity.android.ui.review.report.viewmodels.ReportPlaceholder;

/**
 * A tapped reason is kept in the shared view model, which moves the flow on to typing the reason.
 */
class ReasonAdapterListener implements ReportListAdapter.ReportListener{
    private final DCReportSelectReasonFragment fragment;

    ReasonAdapterListener(DCReportSelectReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReportClicked(ReportPlaceholder report) {
        if (this.fragment.reportViewModel == null){
            return;
        }

        this.fragment.reportViewModel.selectReason(report);
    }
}
