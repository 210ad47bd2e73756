/*
 * Receives the translation result started by ReviewTranslateClickListener. A non-empty translation
 * is put into moreText and shown, the button is relabelled, and its tag is set to true, which the
 * click listener reads on the next tap. An empty translation leaves the views as they were. The
 * HUD is dismissed on both success and error. For an ApiException, the error body is parsed and
 * its first full message is shown as a toast.
 */
package asia.diningcity.android.fragments.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCTranslateModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

/**
 * Observer for the review translation request.
 * Handles success and error states for review translation.
 */
class ReviewTranslateSubscriber extends DisposableObserver {

    public final ReviewTranslateClickListener clickListener;

    public ReviewTranslateSubscriber(ReviewTranslateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNext(Object o) {
        // The cast expects the stream to emit a DCTranslateModel.
        DCTranslateModel response = (DCTranslateModel) o;
        if (!TextUtils.isEmpty(response.getTranslatedText())) {
            clickListener.fragment.moreText.setText(response.getTranslatedText());
            clickListener.fragment.moreText.setVisibility(View.VISIBLE);
            clickListener.fragment.expandButton.setText(R.string.hide_orig);
            clickListener.fragment.expandButton.setTag(true);
        }
        // The HUD is dismissed whether or not text was set, so an empty translation only ends the
        // progress indicator.
        clickListener.fragment.dismissHud();
    }

    @Override
    public void onError(Throwable e) {
        // The HUD is dismissed before the context check, so the indicator is removed even on a
        // detached fragment.
        clickListener.fragment.dismissHud();
        e.printStackTrace();
        Log.e("DCReviewDetailFragment", String.valueOf(e.getLocalizedMessage()));
        if (clickListener.fragment.getContext() == null) return;

        // Any other throwable is only logged, with no toast.
        if (!(e instanceof ApiException)) return;
        ApiException apiException = (ApiException) e;
        try {
            DCGeneralNewResponseModel response =
                (DCGeneralNewResponseModel) apiException.parseErrorBody(DCGeneralNewResponseModel.class);
            // Only the first full message is shown, and only when it is non-empty. No error body (a
            // network error) shows nothing.
            if (response != null && response.getFullMessages() != null && !response.getFullMessages().isEmpty()
                && !TextUtils.isEmpty(response.getFullMessages().get(0))) {
                Toast.makeText(clickListener.fragment.getContext(),
                               response.getFullMessages().get(0), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException ioException) {
            // A body that cannot be read is printed and shows no toast.
            ioException.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // No action needed
    }
}
