/*
 * Load listener tied to one legacy restaurant row holder. The load callback hides the row's
 * no-cover placeholder, and the success callback hides its overlay view, so each view is removed
 * at its own stage.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.view.View;

import asia.diningcity.android.utilities.LoadListener;

public final class HideViewsCallback implements LoadListener {
    public final RestaurantAdapter.LegacyRestaurantViewHolder holder;

    public HideViewsCallback(RestaurantAdapter.LegacyRestaurantViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoad() {
        this.holder.noCoverPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        this.holder.overlayView.setVisibility(View.GONE);
    }
}
