package asia.diningcity.android.fragments.me;

import android.widget.Toast;

import asia.diningcity.android.model.DCPartnerRedeemResponseModel;
import asia.diningcity.android.rest.ApiException;
import io.reactivex.rxjava3.observers.DisposableObserver;

class VoucherRedeemObserver extends DisposableObserver<DCPartnerRedeemResponseModel> {
    public final DCPartnerVoucherCodeFragment fragment;
    public VoucherRedeemObserver(DCPartnerVoucherCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onNext(DCPartnerRedeemResponseModel partnerRedeemResponseModel) {
        final DCPartnerVoucherCodeFragment fragment = this.fragment;
        // Success and error bodies both go through the same result display.
        DCPartnerVoucherCodeFragment.showRedeemResult(fragment, partnerRedeemResponseModel);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            // The error body is read as a redeem response. An error that is not an ApiException, or
            // has no body (a network error), throws here and is caught below, which shows its own
            // message instead.
            DCPartnerRedeemResponseModel errorResponseModel = (DCPartnerRedeemResponseModel) ((ApiException) e).parseErrorBody(DCPartnerRedeemResponseModel.class);

            final DCPartnerVoucherCodeFragment fragment = this.fragment;
            DCPartnerVoucherCodeFragment.showRedeemResult(fragment, errorResponseModel);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
