/*
 * Stores the app bar's collapse distance in the fragment's scrollOffset and restyles the toolbar
 * on every change.
 */
package asia.diningcity.android.ui.menu.details;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final DCMenuDetailsFragment fragment;

    public AppBarOffsetListener(DCMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is zero when the bar is expanded and negative as it collapses, so -120 is
        // stored as 120.
        Integer absOffset = Math.abs(offset);
        fragment.scrollOffset = absOffset;
        fragment.updateToolbarForScroll(fragment.scrollOffset);
    }
}
