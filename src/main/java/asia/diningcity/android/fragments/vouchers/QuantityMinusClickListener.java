/*
 * Lowers the purchase quantity on the buy-voucher request by one, shows it in the input, updates
 * both buttons and refreshes the fragment.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Decrements the selected quantity (never below 1); disables the button at 1 */
/* package */ class QuantityMinusClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public QuantityMinusClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        // At a quantity of 1 or less the click is ignored, so this button cannot take the quantity
        // below 1.
        if (this.holder.fragment.requestModel.getQuantity() <= 1) {
            return;
        }
        this.holder.fragment.requestModel.setQuantity(
            this.holder.fragment.requestModel.getQuantity() - 1);
        this.holder.quantityInput.setText(String.valueOf(this.holder.fragment.requestModel.getQuantity()));

        // Example: going from 2 to 1 dims the minus button to half opacity and disables it, while
        // going from 3 to 2 leaves it enabled.
        if (this.holder.fragment.requestModel.getQuantity() == 1) {
            this.holder.minusButton.setAlpha(0.5f);
            this.holder.minusButton.setEnabled(false);
        }

        // After any decrease there is room to go up again, so the plus button is re-enabled at
        // full opacity.
        this.holder.plusButton.setAlpha(1.0f);
        this.holder.plusButton.setEnabled(true);

        this.holder.fragment.refreshView();
    }
}
