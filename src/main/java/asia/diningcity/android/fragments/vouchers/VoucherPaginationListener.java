/*
 * Footer tap handler that loads the next voucher page only when no load is running and the last
 * page was full. It sets isLoading first, so repeated taps start a single request.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.adapters.ActionViewHolder;

class VoucherPaginationListener implements ActionViewHolder.ActionListener {

    public final DCSelectVoucherFragment fragment;

    public VoucherPaginationListener(DCSelectVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClicked() {
        if (!fragment.isLoading && fragment.canLoadMore) {
            fragment.isLoading = true;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.loadVouchers();
        }
    }
}
