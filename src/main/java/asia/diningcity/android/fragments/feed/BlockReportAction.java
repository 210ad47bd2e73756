/*
 * Confirm action for reporting a feed target. On confirm it creates a ReportRepository tied to the
 * feed fragment's pageLoader disposables and stores it on the fragment. It then submits the stored
 * type and id, and ReportCallback handles the outcome. Cancel does nothing.
 */
package asia.diningcity.android.fragments.feed;

import callbacks.ActionCallback2;

import app.enums.AppState;
import app.enums.TargetType;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

class BlockReportAction implements ActionCallback2 {

    public final TargetType reportType;
    public final Integer reportPosition;
    public final DCFeedsFragment fragment;

    public BlockReportAction(DCFeedsFragment fragment, TargetType type, Integer id) {
        this.fragment = fragment;
        this.reportType = type;
        this.reportPosition = id;
    }

    @Override
    public void onConfirm() {
        fragment.reportRepository = new ReportRepository(AppState.application, fragment.pageLoader);
        fragment.reportRepository.submitReport(reportType, reportPosition, new ReportCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
