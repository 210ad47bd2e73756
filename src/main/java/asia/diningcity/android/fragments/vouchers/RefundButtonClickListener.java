/*
 * Refund button handler for the voucher details fragment whose action depends on the voucher
 * status. For a refunded or refunding voucher it fetches the refund detail, and
 * PaymentStatusObserver then opens the status screen. For any other status it asks for
 * confirmation and leaves the refund itself to RefundActionListener.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import app.enums.VoucherStatus;

class RefundButtonClickListener implements View.OnClickListener {

    public final DCVoucherDetailsFragment fragment;

    public RefundButtonClickListener(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VoucherStatus status = this.fragment.status;
        // Example: status refunding with voucher id 42 fetches the refund detail, while status
        // refunded with id 0 or a null id sends nothing and shows no dialog.
        if (status ==VoucherStatus.refunded || status==VoucherStatus.refunding) {
            if(this.fragment.voucherId!=null && !this.fragment.voucherId.equals(0)) {
                ApiClient apiClient = this.fragment.apiClient;
                Integer voucherId = this.fragment.voucherId;
                apiClient.updateHeaders();
                HashMap headers = apiClient.headers;
                DisposableObserver disposable = (DisposableObserver) apiClient.apiService.getRefundVoucherDetailRx(voucherId, headers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new PaymentStatusObserver(this.fragment));
                // The request is tracked in detailsDisposables, so it can be disposed along with
                // the fragment's other detail requests.
                this.fragment.detailsDisposables.add(disposable);
            }
        } else {
            String message = this.fragment.getString(R.string.refund_voucher);
            DCBaseFragment.showConfirmDialog(this.fragment.getContext(), message, null, this.fragment.getString(R.string.confirm), this.fragment.getString(R.string.cancel), true, new RefundActionListener(this.fragment));
        }
    }
}
