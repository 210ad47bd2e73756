/*
 * Redemption callbacks for the voucher details fragment. A redemption tap opens a
 * redeem-confirmation sheet for that voucher and redemption, and copying a code shows a snackbar.
 * A deep-link tap starts a deep-link fetch behind the HUD. A restaurant tap opens that
 * restaurant's page.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

import app.enums.AppState;
import callbacks.RedemptionListener;

class VoucherDetailsActionListener implements RedemptionListener {

    public final DCVoucherDetailsFragment fragment;

    public VoucherDetailsActionListener(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRedemptionClick(DCVoucherModel voucher, DCRedemptionModel redemption) {
        // A fragment transaction after the fragment manager has saved its state would throw, so
        // the tap is ignored instead of opening the sheet.
        if (AppState.fragmentManager.isStateSaved()) {
            return;
        }

        DCRedeemConfirmationSheetFragment processSheet = new DCRedeemConfirmationSheetFragment();
        processSheet.voucher = voucher;
        processSheet.redemption = redemption;
        processSheet.state = DCRedeemConfirmationSheetFragment.RedeemConfirmationState.redeemConfirmation;
        processSheet.Z(AppState.fragmentManager, null);
    }

    @Override
    public void onCodeCopied() {
        DCBaseFragment.showSnackBar(0, fragment.getString(R.string.voucher_code_copied), fragment.getContext());
    }

    @Override
    public void onDeeplinkClick(String error) {
        // Nothing happens while the fragment is detached. Otherwise the error string is passed on
        // to fetchDeepLink with a null first argument.
        if (fragment.getActivity() != null) {
            fragment.showHud(false);
            fragment.detailsViewModel.fetchDeepLink(null, error);
        }
    }

    @Override
    public void onRestaurantClick(Integer restaurantId) {
        if (restaurantId == null) {
            return;
        }

        DCRestaurantFragment restaurantFragment = new DCRestaurantFragment();
        restaurantFragment.restaurantId = restaurantId;
        // The restaurant page is marked as opened from a voucher before it replaces the details
        // screen.
        restaurantFragment.fromVoucher = true;
        fragment.replaceFragment(restaurantFragment,"DCRestaurantFragment",true);

    }
}
