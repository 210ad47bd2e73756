/*
 * Sends a voucher code to the server through ApiClientRx and reports the outcome to a listener as
 * success, or as failure with an optional server message. The request runs on the io scheduler and
 * its callbacks run on the Android main thread. A failure arrives either as a non-successful
 * response in onNext or as a thrown error in onError. Both paths decode the body into
 * DCGeneralNewResponseModel and pass on its error message only when it is non-empty.
 */
package asia.diningcity.android.views.vouchers.repositories;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DCVouchersRepository {

    /**
     * isSuccess true always comes with a null message; on failure the message is null when the
     * server sent none or the body could not be decoded.
     */
    public interface DCVouchersRedeemListener {
        void onRedeemVoucherResult(Boolean isSuccess, String errorMessage);
    }

    private ApiClientRx apiClientRx;
    /**
     * Supplied by the caller; each request's observer is added here, so disposing this container
     * cancels a pending request and its callback.
     */
    private CompositeDisposable disposable;
    private App app;

    public DCVouchersRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        apiClientRx = new ApiClientRx(app);
    }

    public void redeemVoucher(String voucherCode, DCVouchersRedeemListener dcVouchersRedeemListener) {

        DisposableObserver disposableObserver = apiClientRx.redeemVoucherCodeRx(voucherCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(@NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            dcVouchersRedeemListener.onRedeemVoucherResult(true, null);
                        } else {
                            try {
                                // A non-2xx body is decoded with the converter of the same
                                // Retrofit client; a null or empty message falls back to null.
                                DCGeneralNewResponseModel errorBody = (DCGeneralNewResponseModel) ApiClientRx.getClient(app).responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert(response.errorBody());
                                if (errorBody.getErrorMessage() != null && errorBody.getErrorMessage().isEmpty() == false) {
                                    dcVouchersRedeemListener.onRedeemVoucherResult(false, errorBody.getErrorMessage());
                                } else {
                                    dcVouchersRedeemListener.onRedeemVoucherResult(false, null);
                                }
                            } catch (IOException e) {
                                // A decoding failure still reports a failed result, so the
                                // listener is called on this path too.
                                e.printStackTrace();
                                dcVouchersRedeemListener.onRedeemVoucherResult(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Unlike onNext, errorBody itself is null-checked here before its message
                        // is read.
                        DCRetrofitException exception = (DCRetrofitException) e;
                        try {
                            DCGeneralNewResponseModel errorBody = exception.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (errorBody != null && errorBody.getErrorMessage() != null && errorBody.getErrorMessage().isEmpty() == false) {
                                dcVouchersRedeemListener.onRedeemVoucherResult(false, errorBody.getErrorMessage());
                            } else {
                                dcVouchersRedeemListener.onRedeemVoucherResult(false, null);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            dcVouchersRedeemListener.onRedeemVoucherResult(false, null);
                        }
                    }

                    // The result is delivered in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {
                    }
                });
        // Without this registration the observer could outlive its owner and call the listener
        // after disposal.
        disposable.add(disposableObserver);
    }
}
