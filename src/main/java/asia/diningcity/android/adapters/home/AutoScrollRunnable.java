/*
 * Reports an exposure for the banner page the pager is currently showing. HomeAdapter posts one of
 * these to the banner row's view on each bind, so the first visible page is counted even before
 * any page change.
 */
package asia.diningcity.android.adapters.home;

class AutoScrollRunnable implements Runnable {
    public final HomeAdapter.BannerViewHolder bannerHolder;
    public final HomeAdapter adapter;

    public AutoScrollRunnable(HomeAdapter adapter, HomeAdapter.BannerViewHolder bannerHolder) {
        super();
        this.adapter = adapter;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public final void run() {
        // Nothing is reported while itemView is not shown on screen.
        if (this.bannerHolder.itemView.isShown()) {
            int currentIndex = this.bannerHolder.viewPager.getCurrentItem();
            HomeAdapter.trackBannerExposure(this.adapter, currentIndex);
        }
    }
}
