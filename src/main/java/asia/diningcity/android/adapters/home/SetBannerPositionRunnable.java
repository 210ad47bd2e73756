package asia.diningcity.android.adapters.home;

import android.util.Log;

/**
 * Applies the index that BannerAutoScrollTask computed, on the UI thread.
 */
class SetBannerPositionRunnable implements Runnable {
    public final BannerAutoScrollTask task;

    public SetBannerPositionRunnable(BannerAutoScrollTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        // An index of -1 means there are no banners, so the pager is left alone.
        if (this.task.adapter.bannerIndex >= 0) {
            try {
                // The index must be below the count of the pager's adapter. Any exception, including one
                // from a null adapter, is logged rather than thrown.
                if (this.task.bannerHolder.viewPager.getAdapter().getCount() > this.task.adapter.bannerIndex) {
                    this.task.bannerHolder.viewPager.setCurrentItem(this.task.adapter.bannerIndex);
                }
            } catch (Exception e) {
                Log.e(this.task.adapter.logTag, String.valueOf(e.getLocalizedMessage()));
            }
        }
    }
}
