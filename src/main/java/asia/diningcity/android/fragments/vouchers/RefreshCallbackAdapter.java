/*
 * Voucher code view listener that reloads the voucher list once a code is redeemed, using the
 * fragment held by its VoucherRedeemClickListener owner.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.ui.vouchers.VoucherCodeView;

    class RefreshCallbackAdapter implements VoucherCodeView.Listener {
        public final VoucherRedeemClickListener owner;

        public RefreshCallbackAdapter(VoucherRedeemClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onRedeemed() {
            owner.fragment.loadVouchers();
        }
    }
