/*
 * Receives one page of consumed vouchers from the load-more request, appends it to the fragment's
 * expiredVouchers and decides whether more pages exist. On completion it calls updateView with
 * false and clears isLoading.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

/** Appends the next loaded page to the paged voucher list */
/* package */ class VoucherPageLoadSubscriber extends DisposableObserver {
    public final DCVouchersFragment fragment;

    public VoucherPageLoadSubscriber(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object value) {
        Pair result = (Pair) value;

        if (result.second != null) {
            // A page of exactly 5 items means more may follow: 5 items keeps paging on, while 3
            // items ends it.
            this.fragment.hasMore = ((List) result.second).size() == 5;

            fragment.expiredVouchers.addAll((Collection) result.second);
        } else {
            // A null list ends paging.
            this.fragment.hasMore = false;
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(this.fragment.TAG, e.getLocalizedMessage());
        }
        // isLoading is also cleared on error, so a later load-more can try again.
        fragment.isLoading = false;
    }

    @Override
    public final void onComplete() {
        fragment.updateView(false);
        fragment.isLoading = false;
    }
}
