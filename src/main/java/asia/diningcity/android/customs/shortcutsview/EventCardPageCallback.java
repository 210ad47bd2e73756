/*
 * Keeps a DCEventCardShortcutsView's height in step with its pager. Every scroll event passes the
 * page and offset to updateHeight, and a selection of a new page records it in currentPage and
 * updates the height once more with offset 1.0.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

class EventCardPageCallback extends ViewPager2.OnPageChangeCallback {

    public final DCEventCardShortcutsView cardView;

    public EventCardPageCallback(DCEventCardShortcutsView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DCEventCardShortcutsView.updateHeight(cardView,position, positionOffset);
        // This logs on every scroll frame, which can mean many lines for each swipe.
        Log.d(cardView.logTag, "position:" + String.valueOf(position) + ", offset:" + String.valueOf(positionOffset));
    }

    @Override
    public final void onPageSelected(int position) {
        // Selecting the page already recorded in currentPage does nothing. Only a real page
        // change updates the height.
        if(cardView.currentPage != position) {
            cardView.currentPage = position;
            DCEventCardShortcutsView.updateHeight(cardView, position, 1.0f);
        }
    }
}
