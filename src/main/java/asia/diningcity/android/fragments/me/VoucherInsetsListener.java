/*
 * Pads the bottom of the voucher content by the navigation bar inset, once.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;
import android.view.WindowInsets;

class VoucherInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DCPartnerVoucherCodeFragment fragment;

    public VoucherInsetsListener(DCPartnerVoucherCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {

        // retryCount is set to the bottom inset, so later dispatches skip this block; a zero inset
        // leaves it zero and the block runs again next time. The insets are passed on unchanged.
        if (fragment.retryCount == 0) {

            final int bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            fragment.retryCount = bottom;

            fragment.layoutContent.setPadding(fragment.layoutContent.getPaddingLeft(), fragment.layoutContent.getPaddingTop(), fragment.layoutContent.getPaddingRight(), bottom);
        }

        return insets;
    }

}
