/*
 * Resizes DCShortcutsView's pager during a swipe. Each scroll event passes the page index and
 * offset to interpolatePagerHeight, and a newly selected page is recorded in currentPosition and
 * applied once with offset 1.0.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

class ShortcutsPageCallback extends ViewPager2.OnPageChangeCallback {

    public final DCShortcutsView shortsView;

    public ShortcutsPageCallback(DCShortcutsView shortsView) {
        this.shortsView = shortsView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DCShortcutsView.interpolatePagerHeight(shortsView, position, positionOffset);
        // This logs on every scroll frame.
        Log.d(shortsView.tag, "position:" + String.valueOf(position) + ", offset:" + String.valueOf(positionOffset));
    }

    @Override
    public final void onPageSelected(int position) {
        // currentPosition starts at -1, so the first selection always passes this check.
        if(shortsView.currentPosition != position) {
            shortsView.currentPosition = position;
            DCShortcutsView.interpolatePagerHeight(shortsView, position, 1.0f);
        }
    }
}
