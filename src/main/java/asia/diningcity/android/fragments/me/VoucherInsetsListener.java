package asia.diningcity.android.fragments.me;

import android.view.View;
import android.view.WindowInsets;

class VoucherInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DCPartnerVoucherCodeFragment fragment;

    public VoucherInsetsListener(DCPartnerVoucherCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {

        if (fragment.attempts == 0) {

            final int bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            fragment.attempts = bottom;

            fragment.container.setPadding(fragment.container.getPaddingLeft(), fragment.container.getPaddingTop(), fragment.container.getPaddingRight(), bottom);
        }

        return insets;
    }

}
