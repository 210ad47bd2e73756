/*
 * Runs on the UI thread to move the holder's ViewPager to the page index that
 * CarouselAutoScrollTask computed. It moves only when an adapter is set and that adapter has the
 * page.
 */
package asia.diningcity.android.adapters.home;

import android.util.Log;

final class CarouselAdvanceRunnable implements Runnable {
    public final CarouselAutoScrollTask task;
    public CarouselAdvanceRunnable(CarouselAutoScrollTask task) { this.task = task; }
    @Override
    public void run() {
        EventCardViewHolder h = task.holder;
        // An index of -1 means the task found no event items.
        if (h.currentIndex < 0) return;
        try {
            if (h.viewPager.getAdapter() != null
                    && h.viewPager.getAdapter().getCount() > h.currentIndex) {
                h.viewPager.setCurrentItem(h.currentIndex);
            }
        } catch (Exception e) {
            // Failures from setCurrentItem are logged under the holder's tag instead of being
            // thrown.
            Log.e(h.TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }
}
