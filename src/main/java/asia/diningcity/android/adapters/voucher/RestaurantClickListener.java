/*
 * Click handler that reports the restaurant id of a redemption to the redemption listener.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.RedemptionListener;

import android.view.View;

import asia.diningcity.android.model.DCRedemptionModel;

class RestaurantClickListener implements View.OnClickListener {
    public final RedemptionListener callback;
    public final DCRedemptionModel redemption;

    public RestaurantClickListener(RedemptionListener callback, DCRedemptionModel redemption) {
        this.callback = callback;
        this.redemption = redemption;
    }

    @Override
    public final void onClick(View v) {
        // Both a callback and a non-null restaurant id are needed, otherwise the tap does nothing;
        // unlike deal taps, ids of zero or less are still forwarded.
        if (callback != null && redemption.getRestaurantId() != null) {
            callback.onRestaurantClick(redemption.getRestaurantId());
        }
    }
}
