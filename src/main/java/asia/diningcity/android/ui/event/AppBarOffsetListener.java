/*
 * Switches the event page between its expanded and collapsed header looks as the app bar scrolls.
 * The state is kept in the fragment's fullscreen flag, and the views change only when that flag
 * flips, not on every offset change.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewResourcesKt;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final EventDetailFragment fragment;

    public AppBarOffsetListener(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        EventDetailFragment eventDetailFragment = this.fragment;
        if (eventDetailFragment.getActivity() != null) {
            // The offset is 0 when fully expanded and goes negative while collapsing. Collapsed
            // means the offset has reached the whole scroll range, e.g. an offset of -300 with a
            // range of 300.
            boolean collapsed = Math.abs(i) >= appBarLayout.getTotalScrollRange();
            if (collapsed != eventDetailFragment.fullscreen) {
                eventDetailFragment.fullscreen = collapsed;
                // Collapsed uses an opaque main background with the status bar shown; expanded
                // uses a transparent overlay, the shadow background and a hidden status bar.
                if (collapsed) {
                    eventDetailFragment.applyOverlayColor(FullscreenMode.fullscreen_show_status, ViewResourcesKt.getViewColor(eventDetailFragment.rootView72, R.color.bg_main));
                    eventDetailFragment.nameBarView.setBackgroundResource(R.color.bg_main);
                    eventDetailFragment.nameBarView.setCollapsed(true);
                } else {
                    eventDetailFragment.applyOverlayColor(FullscreenMode.fullscreen_hide_status, ViewResourcesKt.getViewColor(eventDetailFragment.rootView72, R.color.transparent));
                    eventDetailFragment.nameBarView.setBackgroundResource(R.drawable.shadow_grey_large);
                    eventDetailFragment.nameBarView.setCollapsed(false);
                }
            }
        }
    }
}
