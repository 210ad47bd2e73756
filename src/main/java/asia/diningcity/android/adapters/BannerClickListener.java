/*
 * Forwards a tap on a banner row to the adapter's OnBannerClickListener, passing the banner
 * captured at bind time. The listener is looked up when the tap happens, and the call is skipped
 * when none is set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCBannerModel;

class BannerClickListener implements View.OnClickListener {
   public final BannerAdapter.BannerHolder holder;
   public final DCBannerModel banner;

   public BannerClickListener(BannerAdapter.BannerHolder holder, DCBannerModel banner) {
      this.holder = holder;
      this.banner = banner;
   }

   @Override
   public void onClick(View view) {
      BannerAdapter.OnBannerClickListener listener = holder.adapter.listener;
      if (listener != null) {
         listener.onBannerClick(banner);
      }
   }
}
