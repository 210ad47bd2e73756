/*
 * Forwards a tap on one banner page to the adapter's click listener, passing the page position
 * fixed when this listener was created.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {

    public final BannerPagerAdapter pager;
    public final int position;

    public BannerItemClickListener(BannerPagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is read at tap time, so one set after the page was built still
        // gets the tap; when it is null the tap is dropped.
        BannerPagerAdapter.OnBannerClickListener clickListener = pager.clickListener;
        if (clickListener != null) {
            clickListener.onBannerClick(position);
        }
    }
}
