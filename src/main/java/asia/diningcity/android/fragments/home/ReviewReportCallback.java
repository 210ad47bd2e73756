/*
 * After a review report is submitted, shows any non-empty returned message as a long toast. When
 * the review is blocked, it posts a PendingRequest with source blockReview to the owner's
 * valueViewModel. It then pops the fragment, but only if the owner still has a context.
 */
package asia.diningcity.android.fragments.home;

import android.widget.Toast;

import app.enums.BusEvent;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.viewmodels.PendingRequest;

class ReviewReportCallback implements ReportRepository.SubmitCallback {
    public final ReviewReportCallback2 listener;

    public ReviewReportCallback(ReviewReportCallback2 listener) {
        this.listener = listener;
    }
    @Override
    public final void onSubmitted(String msg, Boolean isBlocked) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this.listener.owner.getContext(), msg, Toast.LENGTH_LONG).show();
        }
        // The view model value is set even without a context; only the pop needs one.
        if (isBlocked) {
            PendingRequest request = new PendingRequest();
            request.source = BusEvent.blockReview;
            this.listener.owner.valueViewModel.setValue(request);
            if (this.listener.owner.getContext() != null) {
                DCBaseFragment.popFragment();
            }
        }
    }
}
