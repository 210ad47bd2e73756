/*
 * Raises the request quantity by one, shows the new value in the input and refreshes the fragment.
 * The minus button is re-enabled because after an increase there is a step to go back down. No
 * upper limit is checked here.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Increments the selected quantity and re-enables the minus button */
/* package */ class QuantityPlusClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public QuantityPlusClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        this.holder.minusButton.setAlpha(1.0f);
        this.holder.minusButton.setEnabled(true);
        this.holder.fragment.requestModel.setQuantity(
            this.holder.fragment.requestModel.getQuantity() + 1);
        this.holder.quantityInput.setText(String.valueOf(this.holder.fragment.requestModel.getQuantity()));
        this.holder.fragment.refreshView();
    }
}
