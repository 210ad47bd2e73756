/*
 * Attaches click handlers to the review fragment's header image and submit button when run,
 * skipping any view that is still null.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

class BindReviewListenersRunnable implements Runnable {

    public final DCCreateReviewFragment fragment;

    public BindReviewListenersRunnable(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View headerImage = fragment.headerImage;
        if (headerImage != null) {
            // Header image taps go to the exit flow, which asks for confirmation only when the
            // draft already holds some input.
            headerImage.setOnClickListener(new SubmitReviewClickListener(this));
        }

        View submitButton = fragment.submitButton;
        if (submitButton != null) {
            submitButton.setOnClickListener(new UploadMenuPhotosClickListener(this));
        }
    }
}
