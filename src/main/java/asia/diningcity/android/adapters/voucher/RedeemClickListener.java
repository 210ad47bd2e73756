/*
 * Opens the redeem-process bottom sheet for a voucher when tapped, gathering deal, restaurant and
 * policy data from the voucher's detail and showing the sheet through the fragment manager stored
 * in AppState.
 */
package asia.diningcity.android.adapters.voucher;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.VoucherStep;

import android.view.View;

import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;

class RedeemClickListener implements View.OnClickListener {
    public final DCVoucherModel voucher;

    public RedeemClickListener(DCVoucherModel voucher) {
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View v) {
        DCVoucherDetailModel detailModel = voucher.getDetail();
        // A voucher without detail ignores the tap; no sheet is shown.
        if (detailModel == null) {
            return;
        }

        // Defaults passed on when the detail has no deal: ids of 0 and null terms and
        // privacy-policy URL; a deal without a restaurant id keeps restaurantId at 0.
        Integer dealId = 0;
        String tos = null, policy = null;
        Integer restaurantId = 0;
        if (detailModel.getDeal() != null) {
            dealId = detailModel.getDeal().getId();
            if (detailModel.getDeal().getRestaurantId() != null) {
                restaurantId = detailModel.getDeal().getRestaurantId();
            }
            if (detailModel.getDeal().getRestaurant() != null) {
                tos = detailModel.getDeal().getRestaurant().getTos();
                policy = detailModel.getDeal().getRestaurant().getPrivacyPolicyUrl();
            }
        }

        VoucherStep step = VoucherStep.redeemVoucher;
        DCRedeemProcessSheetFragment modal = DCRedeemProcessSheetFragment.newInstance(
            step, restaurantId, dealId, "diningcity", tos, policy, null, AnalyticsEvent.screenVoucherDetails.id(), voucher, new NoOpIntegerCallback()
        );

        // Shown with no tag; the result callback given to the sheet discards the booking id.
        modal.show(AppState.fragmentManager, null);
    }
}
