/*
 * Timer task that advances the event carousel. On the Timer's thread it computes the next page
 * index into the shared holder field. It then posts a CarouselAdvanceRunnable to the fragment's UI
 * thread to apply it.
 */
package asia.diningcity.android.adapters.home;

import asia.diningcity.android.fragments.home.DCHomeFragment;

import java.util.TimerTask;

final class CarouselAutoScrollTask extends TimerTask {
    public final EventCardViewHolder holder;
    public final DCHomeFragment fragment;

    public CarouselAutoScrollTask(EventCardViewHolder holder, DCHomeFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (holder.eventItems == null || holder.eventItems.isEmpty()) {
            holder.currentIndex = -1;
        } else {
            // There are three items per page, so 9 items give 3 pages and index 2 wraps to 0.
            // Fewer than three items give size 0, which is treated as 1 so the index stays 0.
            int size = holder.eventItems.size()/3;
            holder.currentIndex = (holder.currentIndex + 1) % (size == 0 ? 1 : size);
        }
        // When no activity is attached the index has still advanced, but the page is not moved.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new CarouselAdvanceRunnable(this));
        }
    }
}
