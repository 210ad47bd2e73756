/*
 * Applies a like or unlike response to one review model, then rebinds the restaurant fragment's
 * picture adapter so the change shows. Errors and false statuses leave the model untouched.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReviewLikeSubscriber extends DisposableObserver {
    public final DCRestaurantFragment fragment;
    public final DCReviewModel model;

    public ReviewLikeSubscriber(DCRestaurantFragment fragment, DCReviewModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.d("DCRestaurantFragment", e.getLocalizedMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        DCLikeReviewResponse response = (DCLikeReviewResponse) o;
        if (response != null && response.getStatus()) {
            // Without a liked value in the response, the model's existing liked state decides the
            // direction below.
            if (response.getLiked() != null) {
                model.setLiked(response.getLiked());
            }
            // Example: with 5 upvotes, a liked state of true gives 6 and false gives 4; the value
            // is read after the update above.
            model.setUpvotes(model.getUpvotes() + (model.getLiked() ? 1 : -1));
            // Without a picture adapter, only the model changes.
            if (fragment.pictureAdapter != null) {
                fragment.pictureAdapter.bindData(fragment.menu, model, fragment.restaurant, fragment.pictureList);
                fragment.pictureAdapter.notifyDataSetChanged();
            }
        }
    }
}
