package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.customs.CFTextView;

/**
 * Holds view references only. The constructor looks none up, so each field is null until assigned.
 */
public class VoucherRedemptionViewHolder extends BaseViewHolder {
    public LinearLayout rootContainer;
    public LinearLayout detailsContainer;
    public CFTextView dateText;
    public View divider;
    public ImageView statusIcon;
    public CFTextView statusText;
    public View footerDivider;
    public LinearLayout footerContainer;
    public CFTextView footerText;

    public VoucherRedemptionViewHolder(View itemView) {
        super(itemView);
    }
}
