/*
 * Confirm-dialog callback for refunding a voucher. On confirm it switches the refund button to a
 * loading state, sends the refund request on the io scheduler and delivers the result to
 * RefundObserver on the main thread. The subscription joins detailsDisposables, so it can be
 * disposed together with the fragment's other detail requests.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import callbacks.ActionCallback2;

class RefundActionListener implements ActionCallback2 {

    public final DCVoucherDetailsFragment fragment;

    public RefundActionListener(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // A missing or zero voucher id sends nothing and leaves the button untouched.
        if (fragment.voucherId == null || fragment.voucherId.equals(0)) {
            return;
        }

        // Disabling the button keeps a second tap from sending another refund while this one runs.
        fragment.refundButton.setEnabled(false);
        fragment.refundText.setVisibility(View.GONE);
        fragment.loadingAnimation.setVisibility(View.VISIBLE);

        ApiClient apiClient = fragment.apiClient;
        Integer voucherId = fragment.voucherId;
        apiClient.updateHeaders();
        HashMap headers = apiClient.headers;
        DisposableObserver disposable = (DisposableObserver) apiClient.apiService.refundVoucherRx(voucherId, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RefundObserver(fragment));
        fragment.detailsDisposables.add(disposable);
    }

    @Override
    public void onCancel() {

    }
}
