/*
 * Shows the map icon only when the address spans more than one line; otherwise it hides the icon
 * but keeps its space.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class LineCountVisibilityRunnable implements Runnable {
    public final DCRestaurantFragment restaurantFragment;

    public LineCountVisibilityRunnable(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void run() {
        // A TextView reports 0 lines before layout, so if this runs before layout the icon stays
        // invisible.
        this.restaurantFragment.mapIcon.setVisibility(this.restaurantFragment.addressText.getLineCount() > 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
