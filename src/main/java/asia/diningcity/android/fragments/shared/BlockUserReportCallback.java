/*
 * Receives the result of a report submitted from the public profile screen: it shows any returned
 * message as a long toast, and on success posts a PendingRequest to the session view model and
 * pops the screen.
 */
package asia.diningcity.android.fragments.shared;

import android.widget.Toast;

import app.enums.BusEvent;
import app.enums.TargetType;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.viewmodels.PendingRequest;

class BlockUserReportCallback implements ReportRepository.SubmitCallback {

    public final ReportUserAction action;

    public BlockUserReportCallback(ReportUserAction action) {
        this.action = action;
    }

    @Override
    public final void onSubmitted(String message, Boolean success) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this.action.fragment.getContext(), message, Toast.LENGTH_LONG).show();
        }

        if (success) {
            PendingRequest request = new PendingRequest();
            // The event depends on what was reported: a member target gives blockUser, and
            // anything else, including null, gives blockReview.
            request.source = this.action.fragment.pendingAction == TargetType.member ? BusEvent.blockUser : BusEvent.blockReview;
            this.action.fragment.sessionViewModel.setValue(request);
            if (this.action.fragment.getContext() != null) {
                DCBaseFragment.popFragment();
            }
        }

        // The pending fields are cleared after both success and failure, so the next report starts
        // fresh.
        this.action.fragment.pendingPosition = null;
        this.action.fragment.pendingAction = null;
    }
}
