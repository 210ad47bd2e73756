/*
 * Timer task that moves the home banner pager forward by one page. It computes the next index on
 * the timer thread and stores it in the adapter's bannerIndex. It then posts a
 * SetBannerPositionRunnable so the pager itself is moved on the UI thread.
 */
package asia.diningcity.android.adapters.home;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
    public final HomeAdapter adapter;
    public final HomeAdapter.BannerViewHolder bannerHolder;

    public BannerAutoScrollTask(HomeAdapter adapter, HomeAdapter.BannerViewHolder bannerHolder) {
        super();
        this.adapter = adapter;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public final void run() {
        // The size is read once: updateData may clear and refill the list on the UI thread.
        int bannerCount = this.adapter.banners != null ? this.adapter.banners.size() : 0;
        if (bannerCount > 0) {
            // The index wraps around: with 3 banners, index 2 becomes (2 + 1) % 3 = 0.
            this.adapter.bannerIndex = (this.adapter.bannerIndex + 1) % bannerCount;
        } else {
            // -1 marks that there is no page to show.
            this.adapter.bannerIndex = -1;
        }

        if (this.adapter.activity != null) {
            this.adapter.activity.runOnUiThread(new SetBannerPositionRunnable(this));
        }
    }
}
