/*
 * Discard button handler for a restaurant's saved review draft. It shows a confirm dialog with the
 * discard message and discard and continue buttons, and passes a RestaurantClearDraftCallback that
 * deletes the draft on confirm.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;

class RestaurantDiscardClickListener implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantDiscardClickListener(DCRestaurantFragment fragment) {
        this.restaurantFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCBaseFragment.showConfirmDialog(restaurantFragment.getContext(), restaurantFragment.getString(R.string.discard_review_message),
                null, restaurantFragment.getString(R.string.discard_button_capitalized), restaurantFragment.getString(R.string.continue_button), true, new RestaurantClearDraftCallback(this));
    }
}
