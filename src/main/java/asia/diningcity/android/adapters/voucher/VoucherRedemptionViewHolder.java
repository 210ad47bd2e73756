/*
 * Holds the views of one redemption row: restaurant button, date and time, details button,
 * restaurant name and billing value, with spacing views between. The constructor assigns none of
 * them, so they stay null until set.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.customs.CFTextView;

public class VoucherRedemptionViewHolder extends BaseViewHolder {
    public LinearLayout restaurantButton;
    public LinearLayout dateTimeContainer;
    public CFTextView dateTimeLabel;
    public View restaurantSpacing;
    public ImageView detailsButton;
    public CFTextView restaurantName;
    public View billingSpacing;
    public LinearLayout billingContainer;
    public CFTextView billingValue;

    public VoucherRedemptionViewHolder(View itemView) {
        super(itemView);
    }
}
