/*
 * When the list asks for more, loads the next page of consumed vouchers for the fragment's
 * keyword, tags it with VoucherStatus.consumed through VoucherPageMapper, and appends it through
 * VoucherPageLoadSubscriber.
 */
package asia.diningcity.android.fragments.vouchers;

import app.enums.VoucherStatus;
import asia.diningcity.android.adapters.ActionViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the next voucher page when the list asks for more */
/* package */ class VoucherListLoadMoreListener implements ActionViewHolder.ActionListener {
    public final DCVouchersFragment fragment;

    public VoucherListLoadMoreListener(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClicked() {
        // isLoading blocks overlapping requests and hasMore stops paging once a short page
        // arrives; the subscriber resets both.
        if (!this.fragment.isLoading && this.fragment.hasMore) {
            // The page number is raised before the request and is not rolled back if the request
            // fails.
            this.fragment.pageNumber++;
            this.fragment.isLoading = true;

            // The request runs on the io scheduler and delivers on the main thread; its disposable
            // is added to the fragment's disposables.
            this.fragment.disposables.add(
                this.fragment.apiClient.getConsumedVouchers(this.fragment.pageNumber, this.fragment.keyword)
                    .map(new VoucherPageMapper(VoucherStatus.consumed))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new VoucherPageLoadSubscriber(this.fragment))
            );
        }
    }
}
