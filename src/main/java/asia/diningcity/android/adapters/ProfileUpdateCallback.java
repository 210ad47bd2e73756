/*
 * Handles the delete-review response. Errors are logged under the adapter's tag, and a successful
 * status tells the user-profile fragment the index of the removed review.
 */
package asia.diningcity.android.adapters;

import android.util.Log;

import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

class ProfileUpdateCallback implements ResultCallback<DCGeneralResponse> {
    public final ProfileActionCallback holder;

    public ProfileUpdateCallback(ProfileActionCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(String error) {
        Log.e(holder.holder.holder.adapter.tag, error);
    }

    @Override
    public final void onSuccess(DCGeneralResponse model) {
        // A null response, a null status or a false status all count as not deleted, and nothing
        // changes.
        if (model == null || model.getStatus() == null || !model.getStatus()) {
            return;
        }

        ReviewPopupClickListener popupListener = holder.holder.holder;
        ReviewListAdapter adapter = popupListener.adapter;
        DCPublicUserProfileFragment userFragment = adapter.userFragment;
        // indexOf finds the review in the adapter's list as it is when the response arrives; if
        // the review is no longer there, the index is -1.
        userFragment.onReviewDeleted(adapter.reviews.indexOf(popupListener.review));
    }
}
