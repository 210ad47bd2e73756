package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCDealItemModel;

/**
 * Reports a deal as either the model or the throwable's localized message. No error body is parsed
 * here.
 */
class DealItemObserver extends X8.a_2<DCDealItemModel> {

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
        String message = e.getLocalizedMessage();
        // A throwable with no localized message is only printed. Neither the log nor the callback
        // ever sees it.
        if (message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
            if (DealItemObserver.this.callback != null){
                DealItemObserver.this.callback.onDealLoaded(null, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onComplete() {

    }
}
