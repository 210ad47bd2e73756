/*
 * Passes app bar scroll offsets to DCEventMenuFragment.updateToolbarStyle, so the toolbar can
 * change style as the header collapses.
 */
package asia.diningcity.android.fragments.events;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {


    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    public AppBarOffsetChangedListener(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports zero or negative offsets while collapsing, so abs turns the offset
        // into a distance; for example, -120 becomes 120.
        this.fragment.updateToolbarStyle(Math.abs(verticalOffset));
    }
}
