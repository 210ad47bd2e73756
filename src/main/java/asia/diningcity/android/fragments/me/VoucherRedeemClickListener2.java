/*
 * Click handler for a button in the redeem dialog of the partner voucher-code screen. It always
 * dismisses the dialog. When the redeem response has an id, it pops the screen, first storing a
 * non-blank redeemDideLinkUrl in DCBaseFragment.currentUrl.
 */
package asia.diningcity.android.fragments.me;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPartnerRedeemResponseModel;

class VoucherRedeemClickListener2 implements View.OnClickListener {
    public final DCPartnerVoucherCodeFragment fragment;
    public final Dialog dialog;
    public final DCPartnerRedeemResponseModel partnerRedeemResponseModel;
    public final String redeemDideLinkUrl;
    public VoucherRedeemClickListener2(DCPartnerVoucherCodeFragment fragment, Dialog dialog, DCPartnerRedeemResponseModel partnerRedeemResponseModel, String redeemDideLinkUrl) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.partnerRedeemResponseModel = partnerRedeemResponseModel;
        this.redeemDideLinkUrl = redeemDideLinkUrl;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A response without an id only closes the dialog and leaves the screen open.
        if (partnerRedeemResponseModel.getId() != null) {
            // Blank means null or only whitespace, such as two spaces; a blank URL skips
            // currentUrl and only pops.
            if (redeemDideLinkUrl != null && !redeemDideLinkUrl.trim().isEmpty()) {
                DCBaseFragment.currentUrl = redeemDideLinkUrl;
                DCBaseFragment.popFragment();
            } else {
                DCBaseFragment.popFragment();
            }
        }
    }
}
