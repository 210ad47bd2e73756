/*
 * Confirm handler for the discard-draft dialog. It deletes the stored draft review for this
 * restaurant, clears the fragment's draft text and pictures, and hides the draft banner.
 * Cancelling leaves everything as it is.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.utilities.PreferenceUtils;

import callbacks.ActionCallback2;

class RestaurantClearDraftCallback implements ActionCallback2 {
    public final RestaurantDiscardClickListener restaurantClearHolder;

    public RestaurantClearDraftCallback(RestaurantDiscardClickListener holder) {
        this.restaurantClearHolder = holder;
    }

    @Override
    public final void onConfirm() {
        // The fragment is reached through the click listener that opened the dialog, and its
        // restaurant id keys the stored draft.
        PreferenceUtils.removeRestaurantDraftReview(restaurantClearHolder.restaurantFragment.getContext(), restaurantClearHolder.restaurantFragment.restaurantId);
        restaurantClearHolder.restaurantFragment.draftReview = null;
        restaurantClearHolder.restaurantFragment.draftPictures = null;
        restaurantClearHolder.restaurantFragment.draftReviewLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCancel() {
    }
}
