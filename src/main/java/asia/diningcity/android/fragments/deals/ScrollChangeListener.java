/*
 * Tracks the deal page's scroll position: events from any scroll view other than the fragment's
 * are ignored, and the stored scrollY is updated before the toolbar is restyled for it.
 */
package asia.diningcity.android.fragments.deals;

import androidx.core.widget.NestedScrollView;

import listeners.ScrollPositionListener;

class ScrollChangeListener implements ScrollPositionListener {
    public final DCDealFragment fragment;

    public ScrollChangeListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollPositionChanged(NestedScrollView v, int scrollY) {
        if (fragment.scrollView != v) return;
        fragment.scrollY = scrollY;
        fragment.updateToolbarForScroll(scrollY);
    }
}
