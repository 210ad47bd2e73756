/*
 * Relays a successful redemption from VoucherCodeView to the sheet's own listener, then calls a0
 * on the sheet.
 */
package asia.diningcity.android.ui.vouchers;

class RedeemSheetDismissListener implements VoucherCodeView.Listener{

    public final DCRedeemVoucherSheetFragment fragment;

    public RedeemSheetDismissListener(final DCRedeemVoucherSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRedeemed() {
        // With no listener set, the a0 call is skipped as well.
        if (fragment.listener == null) {
            return;
        }

        fragment.listener.onRedeemed();
        fragment.a0();
    }
}
