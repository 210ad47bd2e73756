/*
 * Receives (status, list) pairs for the fragment's voucher lists and appends each list to the one
 * that matches the status ordinal: 0 goes to available, 1 to used and 2 to expired. Completion and
 * error both call updateView(true) and clear isLoading.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

import app.enums.VoucherStatus;

/** Appends each loaded page to the list of its voucher type */
/* package */ class VoucherPageSubscriber extends DisposableObserver<Object> {
    public final DCVouchersFragment fragment;

    public VoucherPageSubscriber(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object value) {
        Pair result = (Pair) value;

        if (result.second != null) {
            int ordinal = ((VoucherStatus) result.first).ordinal();

            // The mapping depends on the enum's declaration order; lists with an ordinal above 2
            // are dropped.
            switch (ordinal) {
                case 0:
                    fragment.availableVouchers.addAll((Collection) result.second);
                    break;

                case 1:
                    fragment.usedVouchers.addAll((Collection) result.second);
                    break;

                case 2:
                    // Only the ordinal-2 list sets hasMore: a page of exactly 5 allows more
                    // paging, and fewer stops it.
                    this.fragment.hasMore = ((List) result.second).size() == 5;

                    fragment.expiredVouchers.addAll((Collection) result.second);
                    break;

                default:
                    break;
            }
        } else {
            // A null list stops paging only for the consumed status; null lists for other statuses
            // change nothing.
            if (result.first == VoucherStatus.consumed) {
                this.fragment.hasMore = false;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(this.fragment.TAG, e.getLocalizedMessage());
        }
        // The view is updated on error too, so lists that already loaded are still shown.
        fragment.updateView(true);
        fragment.isLoading = false;
    }

    @Override
    public final void onComplete() {
        fragment.updateView(true);
        fragment.isLoading = false;
    }
}
