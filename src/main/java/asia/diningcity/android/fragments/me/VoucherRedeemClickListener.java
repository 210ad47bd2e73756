/*
 * Sends the entered voucher code to the partner redeem request when the redeem button is tapped.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

class VoucherRedeemClickListener implements View.OnClickListener {
    public final DCPartnerVoucherCodeFragment fragment;

    public VoucherRedeemClickListener(DCPartnerVoucherCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {

        if (fragment.editTextCode.getText() == null) {
            return;
        }

        final String code = fragment.editTextCode.getText().toString();
        // Nothing is sent without a partner, a partner id or a non-empty code.
        if (fragment.partner != null && fragment.partner.getId() != null && code != null && !code.isEmpty()) {
            ApiClient restClient = fragment.apiClient;
            Integer partnerId = fragment.partner.getId();
            // resetParams runs before the code is put, so the code is in the params map passed
            // along with the headers.
            restClient.resetParams();
            restClient.params.put("code", code);
            HashMap headers = restClient.headers;
            HashMap params = restClient.params;
            // subscribeWith returns its argument, so the cast yields the new
            // VoucherRedeemObserver; the call runs on the io scheduler with results on the main
            // thread, and the observer joins the fragment's disposables.
            VoucherRedeemObserver observer = (VoucherRedeemObserver) restClient.service.redeemPartnerVipRx(partnerId, headers, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new VoucherRedeemObserver(fragment));
            fragment.disposables.add(observer);

        }
    }
}
