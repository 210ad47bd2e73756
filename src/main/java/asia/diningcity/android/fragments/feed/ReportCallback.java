/*
 * Handles a finished report submission. A non-empty message is shown as a long toast. When block
 * is true, a PendingRequest is posted through the feed's ValueViewModel, and ReviewUpdateObserver
 * answers it by resetting the feed. The pending report fields are cleared in every case.
 */
package asia.diningcity.android.fragments.feed;

import app.enums.BusEvent;
import app.enums.TargetType;

import android.widget.Toast;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.viewmodels.PendingRequest;

class ReportCallback implements ReportRepository.SubmitCallback {
    public final BlockReportAction action;

    public ReportCallback(BlockReportAction blockReportAction) {
        this.action = blockReportAction;
    }

    @Override
    public void onSubmitted(String message, Boolean block) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(action.fragment.getContext(), message, Toast.LENGTH_LONG).show();
        }
        if (block) {
            PendingRequest request = new PendingRequest();
            // A member target becomes blockUser; any other type becomes blockReview.
            if (action.fragment.pendingReportType == TargetType.member) {
                request.source = BusEvent.blockUser;
            } else {
                request.source = BusEvent.blockReview;
            }
            action.fragment.viewModel.setValue(request);
        }
        action.fragment.pendingReportPosition = null;
        action.fragment.pendingReportType = null;
    }
}
