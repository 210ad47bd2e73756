/*
 * Toolbar navigation handler that pops the current fragment off the stack through
 * DCBaseFragment.popFragment.
 */
package asia.diningcity.android.ui.vouchers;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class VoucherSelectBackListener implements View.OnClickListener{
    public final DCVoucherSelectRedeemFragment fragment;

    public VoucherSelectBackListener(final DCVoucherSelectRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCBaseFragment.popFragment();
    }
}
