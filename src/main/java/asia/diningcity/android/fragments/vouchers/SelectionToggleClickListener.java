/*
 * Flips the buy-voucher fragment's termsAccepted flag on each click and redraws the checkbox;
 * PrimaryActionClickListener does nothing while this flag is false.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Toggles the terms acceptance and updates the checkbox */
class SelectionToggleClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public SelectionToggleClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        this.holder.fragment.termsAccepted = !this.holder.fragment.termsAccepted;
        this.holder.updateTermsCheckbox();
    }
}
