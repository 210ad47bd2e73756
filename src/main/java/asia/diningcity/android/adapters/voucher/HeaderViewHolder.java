package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;

import asia.diningcity.android.customs.CFTextView;

/**
 * The constructor does not look headerLabel up, so it stays null until assigned.
 */
public class HeaderViewHolder extends BaseViewHolder {
    public CFTextView headerLabel;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
