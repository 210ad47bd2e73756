/*
 * Loads the applicable vouchers for the reservation fragment. onNext replaces the fragment's
 * voucher list and maxSeats from the response. onComplete then shows the new list. On the voucher
 * page it rebinds the vouchers view in place; on any other page it sets the pager adapter again
 * and refreshes the summary.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VouchersObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public VouchersObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // Nothing is refreshed when the pager or its adapter is missing.
        if (fragment.viewPager != null
                && fragment.pagerAdapter != null) {
            // On the voucher page the view is rebound with no error message. If vouchersView is
            // null there, the adapter path below runs instead.
            if (fragment.viewPager.getCurrentItem() == fragment.voucherPageIndex
                    && fragment.vouchersView != null) {
                fragment.vouchersView.bind(
                        fragment.voucherInfo,
                        fragment.vouchers,
                        null,
                        false,
                        true,
                        fragment
                );
            } else {
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                fragment.summaryView.refresh();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (error.getLocalizedMessage() != null) {
            Log.e("DCMakeReservationFragment", String.valueOf(error.getLocalizedMessage()));
        }
        error.printStackTrace();
    }

    @Override
    public final void onNext(Object data) {
        DCVouchersResponseModel response = (DCVouchersResponseModel) data;
        // maxSeats takes the response's applicable count directly.
        fragment.maxSeats = response.getApplicableCount();
        // The old list is cleared first, so vouchers holds only this response. Null entries are
        // dropped, so a response of [a, null, b] leaves two vouchers.
        fragment.vouchers.clear();
        for (int i = 0; i < response.getVouchers().size(); i++) {
            if (response.getVouchers().get(i) != null) {
                fragment.vouchers.add(response.getVouchers().get(i));
            }
        }
    }
}
