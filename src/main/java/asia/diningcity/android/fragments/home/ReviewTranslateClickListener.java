/*
 * Toggles between the original review text and its translation. The tag on expandButton records
 * whether the translation is shown. Hiding is local. Showing starts a translateReview request on
 * the io scheduler and delivers its result on the main thread to ReviewTranslateSubscriber, which
 * sets the tag to true on success.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Listener for the review translate button click.
 * Toggles between original and translated review text.
 */
class ReviewTranslateClickListener implements View.OnClickListener {

    public final DCReviewDetailFragment fragment;

    public ReviewTranslateClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing tag means the button has not been toggled yet. It is treated as the original
        // being shown and is stored as false.
        Boolean isTranslated = (Boolean) fragment.expandButton.getTag();
        if (isTranslated == null) {
            isTranslated = false;
            fragment.expandButton.setTag(false);
        }

        // Hiding makes no request. The translated text stays in moreText but is hidden, and
        // showing it again fetches it again.
        if (isTranslated) {
            // Hide translation, show original
            fragment.moreText.setVisibility(View.GONE);
            fragment.expandButton.setText(R.string.show_translation);
            fragment.expandButton.setTag(false);
        } else {
            // Show translation
            fragment.showHud(false);
            // The HUD shown just before is dismissed by the subscriber in both onNext and onError.
            DisposableObserver disposable = fragment.apiClient.translateReview(fragment.review.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ReviewTranslateSubscriber(this));
            // Kept in disposables so the request can be disposed together with the fragment's
            // other subscriptions.
            fragment.disposables.add(disposable);
        }
    }
}
