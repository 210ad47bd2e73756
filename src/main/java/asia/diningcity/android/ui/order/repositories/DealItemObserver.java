package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCDealItemModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Reports a deal as either the model or the throwable's localized message (or its description when
 * it has none). No error body is parsed
 * here.
 */
class DealItemObserver extends DisposableObserver<DCDealItemModel> {

    public final OrderRepository repository;
    public final OrderRepository.DealCallback callback;

    public DealItemObserver(OrderRepository repository, @NonNull final OrderRepository.DealCallback callback) {
        this.repository = repository;
        this.callback =  callback;
    }

    @Override
    public final void onNext(@NonNull final DCDealItemModel response) {
        if (DealItemObserver.this.callback != null){
            DealItemObserver.this.callback.onDealLoaded(response, null);
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // A throwable with no localized message is reported with its description instead.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        Log.e(this.repository.logTag, message);
        if (DealItemObserver.this.callback != null){
            DealItemObserver.this.callback.onDealLoaded(null, message);
        }
    }

    @Override
    public final void onComplete() {

    }
}
