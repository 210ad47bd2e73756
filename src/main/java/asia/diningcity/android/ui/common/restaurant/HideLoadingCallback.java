/*
 * Load listener for a restaurant cover image that hides parts of the view holder's loading
 * visuals.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.view.View;

import asia.diningcity.android.utilities.LoadListener;

public final class HideLoadingCallback implements LoadListener {
    public final RestaurantAdapter.RestaurantV2ViewHolder holder;

    public HideLoadingCallback(RestaurantAdapter.RestaurantV2ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoad() {
        // Each method hides a different view: onLoad the no-cover placeholder, onSuccess the
        // overlay; neither is shown again here.
        this.holder.noCoverPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        this.holder.overlayView.setVisibility(View.GONE);
    }
}
