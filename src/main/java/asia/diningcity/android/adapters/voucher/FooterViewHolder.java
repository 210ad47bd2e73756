/*
 * Holds a footer row's text view; the constructor leaves footerText null until it is assigned.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;

import asia.diningcity.android.customs.CFTextView;

public class FooterViewHolder extends BaseViewHolder {
    public CFTextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
