package asia.diningcity.android.adapters.home;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeAdapter.BannerViewHolder bannerHolder;
    public final HomeAdapter adapter;

    public PageChangeListener(HomeAdapter adapter, HomeAdapter.BannerViewHolder bannerHolder) {
        super();
        this.adapter = adapter;
        this.bannerHolder = bannerHolder;
    }

    // Page scrolled
    @Override
    public final void onPageScrolled(int i, float v, int i1) {
        // Without an activity there is no UI thread to post to, so the update is dropped.
        if (this.adapter.activity != null) {
            this.adapter.activity.runOnUiThread(new SelectViewRunnable(this, i));
        }
    }

    // Page selected
    @Override
    public final void onPageSelected(int i) {

        // Exposure is reported only while itemView is shown, so pages selected off screen are not
        // counted.
        if (this.bannerHolder.itemView.isShown()) {
            HomeAdapter.trackBannerExposure(this.adapter,i);
        }

        // The indicator update is posted to the UI thread and skipped when there is no activity.
        if (this.adapter.activity != null) {
            this.adapter.activity.runOnUiThread(new SelectPageRunnable(this, i));
        }
    }

    // Scroll state changed
    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
