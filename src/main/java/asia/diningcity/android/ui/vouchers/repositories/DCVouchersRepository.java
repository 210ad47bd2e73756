/*
 * Wraps three voucher API calls as RxJava streams: fetching one voucher's info, listing the
 * vouchers available to the current user, and redeeming a code. Each call runs on the IO scheduler
 * and delivers results on the Android main thread. Each method subscribes a DisposableObserver and
 * adds it to the CompositeDisposable given at construction, so the owner of that container can
 * cancel pending calls by disposing it. Results reach callers through the listener interfaces, and
 * each callback carries either a value or an error message. The API client is obtained once in the
 * constructor from the App.
 */
package asia.diningcity.android.ui.vouchers.repositories;

import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DCVouchersRepository {

    private final String TAG = DCVouchersRepository.class.getSimpleName();
    private App app;
    /**
     * Shared with the caller; this class only adds subscriptions to it and never clears or
     * disposes it.
     */
    private CompositeDisposable disposable;
    private ApiClientRx apiClientRx;


    public DCVouchersRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        apiClientRx = ApiClientRx.getInstance(app);
    }

    /**
     * On success the model is set and the message is null; on failure the model is null and the
     * message is set.
     */
    public interface DCOrderRepositoryGetVoucherInfoListener {
        void onGetVoucherInfoResult(DCVoucherInfoModel model, String errorMessage);
    }

    /**
     * On success the count and list come straight from the response with a null error; on failure
     * both are null and only the error is set.
     */
    public interface DCVouchersGetVouchersListener {
        void onGetVouchers(Integer applicableCount, List<DCVoucherModel> result, String error);
    }

    /**
     * True with a null message on success; false on failure, with a message when one could be
     * found.
     */
    public interface DCVouchersRedeemListener {
        void onRedeemVoucherResult(Boolean result, String errorMessage);
    }


    public void getVoucherInfo(Integer voucherId, Integer page, Integer limit, DCOrderRepositoryGetVoucherInfoListener listener) {

        // subscribeOn moves the request onto the IO pool and observeOn brings callbacks back to
        // the main thread, so listeners may update views or call LiveData.setValue directly.
        DisposableObserver disposableObserver = apiClientRx.getVoucherInfo("diningcity", voucherId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVoucherInfoModel>() {
                    @Override
                    public void onNext(DCVoucherInfoModel model) {
                        if (listener != null)
                            listener.onGetVoucherInfoResult(model, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The listener hears about a failure only when the throwable has a
                        // localized message; otherwise the error is just printed.
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                            if (listener != null)
                                listener.onGetVoucherInfoResult(null, e.getLocalizedMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering with the shared container lets its owner cancel the request, for example
        // when the screen goes away.
        disposable.add(disposableObserver);
    }

    public void getVouchers(Integer page, Integer limit, String keyword, DCVouchersGetVouchersListener listener) {
        // Keyword, page and limit come from the caller, while country code and mobile are read
        // from DCShared.currentUser at call time, so a current user must be set before this is
        // called; the nulls and the constants 1 and 999 are passed unchanged.
        DisposableObserver disposableObserver = apiClientRx.getAvailableVouchersRx(keyword,
                        page,
                        limit,
                        null,
                        null,
                        null,
                        DCShared.currentUser.getCountryCode(),
                        DCShared.currentUser.getMobile(),
                        null,
                        1,
                        999)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVouchersResponseModel>() {
                    @Override
                    public void onNext(DCVouchersResponseModel model) {
                        if (listener != null)
                            listener.onGetVouchers(model.getApplicableCount(), model.getVouchers(), null);
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                            if (listener != null)
                                listener.onGetVouchers(null, null, e.getLocalizedMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    public void redeemVoucher(String code, DCVouchersRedeemListener listener) {

        // The stream emits the raw Retrofit Response, so a non-2xx status arrives in onNext rather
        // than onError, and onNext checks isSuccessful itself.
        DisposableObserver disposableObserver = apiClientRx.redeemVoucherCodeRx(
                        code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(Response<ResponseBody> rawResponse) {

                        if (rawResponse.isSuccessful()) {
                            listener.onRedeemVoucherResult(true, null);
                        } else {
                            try {
                                // The error body is parsed with the Retrofit instance's own
                                // converter into DCGeneralNewResponseModel; a non-empty error
                                // message is forwarded, otherwise failure is reported with a null
                                // message.
                                DCGeneralNewResponseModel apiErrorResponse = (DCGeneralNewResponseModel) ApiClientRx.getRetrofit(app)
                                        .responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0])
                                        .convert(rawResponse.errorBody());
                                if (apiErrorResponse.getErrorMessage() != null && !apiErrorResponse.getErrorMessage().isEmpty()) {
                                    listener.onRedeemVoucherResult(false, apiErrorResponse.getErrorMessage());
                                } else {
                                    listener.onRedeemVoucherResult(false, null);
                                }

                            } catch (IOException e) {
                                // A body that cannot be read or converted still reports failure,
                                // with no message.
                                e.printStackTrace();
                                listener.onRedeemVoucherResult(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any other throwable, or one without an error body or message (a network
                        // error), reports failure with the throwable's own message.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                        try {
                            // The cast succeeds only for a DCRetrofitException; a
                            // ClassCastException or any parsing failure drops into the catch and
                            // keeps the fallback message.
                            DCRetrofitException exception = (DCRetrofitException) e;
                            DCGeneralNewResponseModel apiErrorResponse = exception.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (apiErrorResponse.getErrorMessage() != null && !apiErrorResponse.getErrorMessage().isEmpty()) {
                                message = apiErrorResponse.getErrorMessage();
                            }

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Unlike the other two methods' error paths, this one always reaches the
                        // listener, and always with a message.
                        listener.onRedeemVoucherResult(false, message);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }


}
