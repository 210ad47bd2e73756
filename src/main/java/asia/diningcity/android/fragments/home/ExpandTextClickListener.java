/*
 * On each click, toggles the restaurant address between one line and unlimited lines, using the
 * map icon's tag as the expanded flag and rotating the icon to match.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ExpandTextClickListener implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public ExpandTextClickListener(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void onClick(View view) {
        // A null tag means collapsed; any non-null tag means expanded.
        if (this.restaurantFragment.mapIcon.getTag() == null) {
            this.restaurantFragment.mapIcon.setTag("expanded");
            this.restaurantFragment.addressText.setMaxLines(Integer.MAX_VALUE);
        } else {
            this.restaurantFragment.mapIcon.setTag(null);
            this.restaurantFragment.addressText.setMaxLines(1);
        }
        // The rotation is read from the tag just set, so the icon turns 180 degrees when expanded
        // and 0 when collapsed.
        this.restaurantFragment.mapIcon.setRotation(this.restaurantFragment.mapIcon.getTag() != null ? 180.0f : 0.0f);
    }
}
