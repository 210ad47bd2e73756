/*
 * Confirmation callback for reporting a review. On confirm, if the fragment's review and its id
 * exist, it submits a review report through a ReportRepository built on the fragment's
 * disposables, with ReviewReportCallback handling the result. Cancel does nothing.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

import callbacks.ActionCallback2;

import app.enums.AppState;
import app.enums.TargetType;

class ReviewReportCallback2 implements ActionCallback2 {
    public final DCReviewDetailFragment owner;

    public ReviewReportCallback2(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void onConfirm() {
        DCReviewDetailFragment fragment = owner;

        if (fragment.review == null || fragment.review.getId() == null) {
            return;
        }

        // A new repository is made on every confirm and kept in the fragment's reportRepository
        // field.
        fragment.reportRepository = new ReportRepository(AppState.application, fragment.disposables);
        fragment.reportRepository.submitReport(TargetType.review, fragment.review.getId(), new ReviewReportCallback(this));
    }

    @Override
    public final void onCancel() {

    }
}
