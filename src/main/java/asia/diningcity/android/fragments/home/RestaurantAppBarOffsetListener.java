/*
 * Passes app bar scroll offsets on to the restaurant fragment's toolbar appearance update.
 */
package asia.diningcity.android.fragments.home;

import com.google.android.material.appbar.AppBarLayout;

class RestaurantAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final DCRestaurantFragment fragment;

    RestaurantAppBarOffsetListener(final DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when fully expanded and turns negative while collapsing, so the absolute
        // value gives a distance of zero or more.
        int verticalOffset = Math.abs(i);
        fragment.updateToolbarAppearance(verticalOffset, false);
    }
}
