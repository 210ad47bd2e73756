/*
 * Observer for a redemption request of the confirm-redeem fragment. onNext stores each emitted
 * DCRedemptionModel on the fragment, and onComplete reads that stored value: when it has an id,
 * the process sheet shows the redeem success. Completion and error both show the confirm text
 * again and hide the loading animation. On an ApiException with an error body, onError converts
 * the body into DCGeneralNewResponseModel and shows its message as a toast.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/* package */ class RedeemProcessSubscriber extends DisposableObserver {
    public final DCConfirmRedeemFragment fragment;

    public RedeemProcessSubscriber(DCConfirmRedeemFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // The button state is restored before the result is checked, so it comes back even when no
        // success is shown.
        if (this.fragment.voucherDetailView != null) {
            this.fragment.voucherDetailView.confirmText.setVisibility(View.VISIBLE);
            this.fragment.voucherDetailView.lottieView.setVisibility(View.INVISIBLE);
        }

        DCRedemptionModel redemptionModel = this.fragment.redemption;
        // If the redemption has no id, or nothing was emitted, the stream completes with only the
        // button state restored.
        if (redemptionModel != null && redemptionModel.getId() != null) {
            if (this.fragment.processSheet != null) {
                this.fragment.processSheet.showRedeemSuccess(this.fragment.redemption);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(this.fragment.logTag, e.getLocalizedMessage());
        }

        // Only ApiException carries a response to parse; other errors are just logged before the
        // view is reset.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            Response response = apiException.response;
            if (response != null) {
                if (response.errorBody() != null) {
                    // The converter comes from the app's configured Retrofit instance, so the
                    // error body is parsed with the same converters used for normal responses.
                    Converter<ResponseBody, DCGeneralNewResponseModel> converter
                        = ApiClient.getRetrofit(this.fragment.getContext()).responseBodyConverter(
                        DCGeneralNewResponseModel.class, new Annotation[0]
                    );

                    try {
                        DCGeneralNewResponseModel errorModel = converter.convert(response.errorBody());

                        if (errorModel != null && errorModel.getErrorMessage() != null) {
                            Toast.makeText(this.fragment.getContext(), errorModel.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException ex) {
                        // If the body cannot be read, the error is only printed, no toast is
                        // shown, and the view is still reset below.
                        ex.printStackTrace();
                    }
                }
            }
        }

        if (this.fragment.voucherDetailView != null) {
            this.fragment.voucherDetailView.confirmText.setVisibility(View.VISIBLE);
            this.fragment.voucherDetailView.lottieView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onNext(Object value) {
        // The cast needs the stream to emit DCRedemptionModel; onComplete reads this stored value.
        DCRedemptionModel redemptionModel = (DCRedemptionModel) value;

        this.fragment.redemption = redemptionModel;
    }
}
