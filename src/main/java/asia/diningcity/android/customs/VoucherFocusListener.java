/*
 * Swaps the code input's background as focus changes: the primary-bordered white drawable while
 * focused, the gray-bordered one otherwise, loaded through the voucher view's context.
 */
package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.R;
import app.platform.util.CompatUtils;

class VoucherFocusListener implements View.OnFocusChangeListener {
    public final DCVouchersView voucherView;

    public VoucherFocusListener(DCVouchersView view) {
        this.voucherView = view;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Both drawables are loaded again on each focus change rather than kept.
        voucherView.codeInput.setBackground(hasFocus
            ? CompatUtils.loadDrawableById(R.drawable.corner_solid_white_with_primary, voucherView.getContext())
            : CompatUtils.loadDrawableById(R.drawable.corner_solid_white_with_gray, voucherView.getContext()));
    }
}
