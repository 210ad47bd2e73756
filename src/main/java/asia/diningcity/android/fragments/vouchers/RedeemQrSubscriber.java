/*
 * Observer for the redemption request that drives the QR step of the confirm-redeem fragment.
 * onNext keeps the latest DCRedemptionModel on the fragment. On completion, if that redemption has
 * an id and a process sheet exists, it loads the QR code, marks the current page as qrCode, sets
 * the title, moves the pager to page 1 and schedules a redemption fetch 2000 ms later through
 * RedeemProcessDelayRunnable. Errors are logged, an API error body is shown as a toast, and in
 * both cases the confirm text and animation are reset.
 */
package asia.diningcity.android.fragments.vouchers;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asia.diningcity.android.R;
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

/* package */ class RedeemQrSubscriber extends DisposableObserver {
    public final DCConfirmRedeemFragment fragment;

    public RedeemQrSubscriber(DCConfirmRedeemFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        if (this.fragment.voucherDetailView != null) {
            this.fragment.voucherDetailView.confirmText.setVisibility(View.VISIBLE);
            this.fragment.voucherDetailView.lottieView.setVisibility(View.INVISIBLE);
        }

        DCRedemptionModel redemptionModel = this.fragment.redemption;
        // A stored redemption with an id and a process sheet are both needed; otherwise only the
        // button state is restored.
        if (redemptionModel != null && redemptionModel.getId() != null) {
            if (this.fragment.processSheet != null) {
                this.fragment.qrCodeView.loadQrCode();

                this.fragment.currentPage = DCConfirmRedeemFragment.Page.qrCode;
                this.fragment.titleText.setText(R.string.title_text);
                this.fragment.viewPager.setCurrentItem(1);

                // This no-argument Handler uses the looper of the thread calling onComplete, so
                // the delayed runnable runs on that same thread, which must have a looper.
                Handler mainHandler = new Handler();

                // Example: the fetch runs about 2 seconds after the QR page appears. Until then
                // the posted runnable keeps a reference to this subscriber, and through it to the
                // fragment.
                mainHandler.postDelayed(new RedeemProcessDelayRunnable(this), 2000);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(this.fragment.logTag, e.getLocalizedMessage());
        }

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            Response response = apiException.response;
            if (response != null) {
                if (response.errorBody() != null) {
                    // The error body is parsed with the app's Retrofit converter into the same
                    // general response model the API uses.
                    Converter<ResponseBody, DCGeneralNewResponseModel> converter
                        = ApiClient.getRetrofit(this.fragment.getContext()).responseBodyConverter(
                        DCGeneralNewResponseModel.class, new Annotation[0]
                    );

                    try {
                        DCGeneralNewResponseModel errorModel = converter.convert(response.errorBody());

                        // A toast appears only when the body parses to a model that has a non-null
                        // error message.
                        if (errorModel != null && errorModel.getErrorMessage() != null) {
                            Toast.makeText(this.fragment.getContext(), errorModel.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException ex) {
                        // An unreadable body is only printed; the view is still reset below.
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
        // The cast needs the stream to emit DCRedemptionModel; onComplete checks the stored
        // value's id.
        DCRedemptionModel redemptionModel = (DCRedemptionModel) value;

        this.fragment.redemption = redemptionModel;
    }
}
