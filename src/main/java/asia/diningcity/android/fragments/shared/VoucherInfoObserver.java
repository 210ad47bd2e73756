/*
 * Stores the voucher info for the reservation fragment as it arrives. On completion it sets the
 * pager adapter again and refreshes the summary, so both show the new info. Errors are logged and
 * printed only.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCVoucherInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VoucherInfoObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public VoucherInfoObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // The adapter is set again only when both pager and adapter exist, but the summary refresh
        // below runs either way.
        if (fragment.viewPager != null
                && fragment.pagerAdapter != null) {
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
        }

        fragment.summaryView.refresh();
    }

    @Override
    public final void onError(Throwable error) {
        // voucherInfo keeps its previous value on failure.
        if (error.getLocalizedMessage() != null) {
            Log.e("DCMakeReservationFragment", String.valueOf(error.getLocalizedMessage()));
        }
        error.printStackTrace();
    }

    @Override
    public final void onNext(Object data) {
        DCVoucherInfoModel response = (DCVoucherInfoModel) data;
        fragment.voucherInfo = response;
    }
}
