/*
 * Handles the tap on the deal screen's booking button. Depending on login state and the deal's
 * fields, it opens login, a walk-in order screen, the voucher redemption sheet, an expired-voucher
 * dialog or the reservation form. A logged-out user has a target screen recorded in AppState
 * before login opens, and a logged-in user has that state cleared first. Walk-in orders open after
 * a 500 ms delay through OpenOrderRunnable, which reads the fragment back through this listener.
 */
package asia.diningcity.android.fragments.deals;

import android.os.Handler;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.ui.order.DCOrderFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.BookingFeature;
import app.enums.BookingChannel;
import app.enums.ReservationAction;
import app.enums.SearchResultType;
import app.enums.VoucherStep;
import asia.diningcity.android.model.DCDealModel;

class BookingClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public BookingClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.deal == null) return;
        // When logged out, the recorded target class depends on the deal: the order screen for
        // walk-in deals, this deal screen when vouchers can be bought, and otherwise the
        // reservation form.
        if (PreferenceUtils.getLoggedInUser(fragment.getContext()) == null) {
            if (fragment.deal.getUseType() == BookingChannel.walkIn){
                AppState.setCurrentFragmentState(fragment, null, DCOrderFragment.class, null);
                ((MainActivity) fragment.getActivity()).openLogin();
                return;
            }
            if (fragment.deal.getCanBuyVoucher() != null && fragment.deal.getCanBuyVoucher()) {
                 AppState.setCurrentFragmentState(fragment, null, DCDealFragment.class, null);
                 ((MainActivity) fragment.getActivity()).openLogin();
                 return;
            }
            AppState.setCurrentFragmentState(fragment, null, DCMakeReservationFragment.class, null);
            ((MainActivity) fragment.getActivity()).openLogin();
            return;
        }
        // The user is logged in here, so any pending target state is cleared before navigating.
        AppState.setCurrentFragmentState(null, null, null, null);
        if (fragment.deal.getUseType() == BookingChannel.walkIn) {
            // Only an inventory of exactly 0 stops here; a null inventory is let through.
            if (fragment.deal.getInventory() != null && fragment.deal.getInventory() == 0) return;
            if (fragment.dealId != null && fragment.deal != null && fragment.deal.getRestaurantId() != null) {
                // The HUD shows now and the order screen opens 500 ms later; the no-argument
                // Handler posts to the looper of the thread handling the click.
                fragment.showHud(true);
                new Handler().postDelayed(new OpenOrderRunnable(this), 500);
                return;
            }
            return;
        }
        if (fragment.deal.getCanBuyVoucher() != null && fragment.deal.getCanBuyVoucher()) {
            // A pageIndex of 0 or below shows the voucher-expired prompt. Above 0, a restaurant
            // whose reservation type is not the voucher feature id falls through to the
            // reservation form.
            if (fragment.pageIndex > 0) {
                // The reservation type is compared only when it is a Number; for example, an
                // Integer equal to the voucher feature id opens the redeem sheet at the
                // voucher-selection step.
                if (fragment.deal.getRestaurant() != null && fragment.deal.getRestaurant().getReservationType() instanceof Number && ((Number) fragment.deal.getRestaurant().getReservationType()).intValue() == BookingFeature.voucher.id()) {
                    DCRedeemProcessSheetFragment redeemProcessSheetFragment = DCRedeemProcessSheetFragment.newInstance(VoucherStep.selectVoucher, fragment.deal.getRestaurant().getId(), fragment.dealId, "diningcity", fragment.deal.getRestaurant().getTos(), fragment.deal.getRestaurant().getPrivacyPolicyUrl(), null, AnalyticsEvent.screenVenueDetails.id(), null, new NoOpIntegerCallback());
                    redeemProcessSheetFragment.Z(AppState.fragmentManager, null);
                    return;
                }
            } else {
                DCBaseFragment.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.dialog_voucher_expired_prompt), null, null, fragment.getString(R.string.button_gotIt), false, null);
                return;
            }
        }
        // Reached for logged-in, non-walk-in deals that cannot buy vouchers, and for voucher deals
        // whose restaurant does not use voucher reservations.
        fragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.deal, DCDealModel.init(fragment.deal), null, null, null, ReservationAction.dealReservation), null, true);
    }
}
