/*
 * Footer action on the voucher details list that loads the next page of payments and appends it
 * through VoucherDetailsRefreshObserver.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.adapters.ActionViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class VoucherDetailsPaginationListener implements ActionViewHolder.ActionListener {

    public final DCVoucherDetailsFragment fragment;

    public VoucherDetailsPaginationListener(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClicked() {
        // isProcessing stops a second load while one runs. A false showQrCode means the last page
        // was short, so there is nothing more to fetch.
        if (fragment.isProcessing || !fragment.showQrCode) {
            return;
        }

        fragment.isProcessing = true;
        // The page number is advanced before the request, so getPaymentList asks for the following
        // page.
        fragment.page++;
        if(fragment.voucherId!=null) {
            DisposableObserver disposable = fragment.apiClient.getPaymentList(fragment.voucherId, fragment.page, fragment.pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new VoucherDetailsRefreshObserver(fragment));
            fragment.detailsDisposables.add(disposable);
        }
    }
}
