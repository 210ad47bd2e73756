/*
 * Starts the voucher network calls and routes each result to a caller-supplied callback through a
 * dedicated subscriber. Each request runs on the RxJava io scheduler and delivers on the Android
 * main thread. Each subscriber is added to the CompositeDisposable passed in at construction, so
 * disposing that container cancels pending calls and stops their callbacks. The subscribers read
 * app and tag back from this object.
 */
package asia.diningcity.android.ui.vouchers.repositories;

import app.enums.AppState;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class VoucherRepository {
    
    public final String tag = VoucherRepository.class.getSimpleName();
    
    public interface VoucherInfoCallback {
        void onResult(DCVoucherInfoModel voucher);
    }
    
    public interface VouchersCallback {
        void onResult(List vouchers);
    }
    
    public interface RedeemCallback {
        void onResult(String errorMessage, Boolean success);
    }
    
    public final App app;
    public final ApiClient api;
    public final CompositeDisposable disposables;
    
    public VoucherRepository(App app, CompositeDisposable disposables) {
        this.app = app;
        this.disposables = disposables;
        // One ApiClient per repository; every request method below goes through it.
        this.api = new ApiClient(app);
    }
    
    public final void getVoucherInfo(Integer id, Integer restaurantId,
                                     VoucherInfoCallback callback) {
        DisposableObserver disposable = api.getVoucherInfo("diningcity", id, restaurantId,
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VoucherInfoSubscriber(this, callback));
        disposables.add(disposable);
    }
    
    public final void getVouchers(Integer restaurantId, Integer dealId, VouchersCallback callback) {
        // Reads the signed-in member's country code and mobile at call time, so AppState.member
        // must be set before this is called.
        String countryCode = AppState.member.getCountryCode();
        String mobile = AppState.member.getMobile();
        DisposableObserver disposable = api.searchAvailableVouchers(null, null, null, restaurantId,
                dealId, null, countryCode, mobile, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VouchersSubscriber(this, callback));
        disposables.add(disposable);
    }
    
    public final void redeemVoucher(String code, RedeemCallback callback) {
        // Runs before headers and parameters are read on the next line, so whatever it updates on
        // the client applies to this request.
        api.refreshParameters();
        // Unlike the other two calls, this uses the service method directly, so the subscriber
        // receives a Retrofit Response and inspects its status itself.
        DisposableObserver disposable = api.service.redeemVoucherCodeRx(code, api.headers, api.parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RedeemSubscriber(this, callback));
        disposables.add(disposable);
    }
    
}
