/*
 * Handles the buy-voucher tap. A logged-out user gets the login screen, with the voucher sheet
 * recorded as the target in AppState. A logged-in user triggers a fetch of the deal's voucher
 * batch, and VoucherDetailObserver turns the result into the purchase sheet.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.vouchers.DCBuyVoucherProcessSheetFragment;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.AppState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

class BuyVoucherClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public BuyVoucherClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PreferenceUtils.getLoggedInUser(fragment.getContext()) == null) {
            AppState.setCurrentFragmentState(fragment, null, DCBuyVoucherProcessSheetFragment.class, null);
            ((MainActivity) fragment.getActivity()).openLogin();
            return;
        }
        AppState.setCurrentFragmentState(null, null, null, null);
        Integer dealId = fragment.dealId;
        // Without a deal id the tap does nothing beyond clearing the AppState target.
        if (dealId != null) {
            ApiClient apiClient = fragment.dealService;
            // Params are refreshed before headers and query params are read, so the request
            // carries the current values.
            apiClient.refreshParams();
            HashMap headers = apiClient.headers;
            HashMap queryParams = apiClient.queryParams;
            // The request runs on the IO scheduler and delivers on the main thread, where the
            // observer builds UI; the disposable is kept in the fragment's disposables4.
            final DisposableObserver disposable = (DisposableObserver) apiClient.apiService.getDealVoucherBatchRx(dealId, headers, queryParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new VoucherDetailObserver(fragment));
            fragment.disposables4.add(disposable);
        }
    }
}
