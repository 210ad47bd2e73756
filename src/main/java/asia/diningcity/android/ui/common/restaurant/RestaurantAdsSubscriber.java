/*
 * RxJava observer that relays the restaurant-ads request to any PageListener, without the cast or
 * null handling of PinnedAdsSubscriber.
 */
package asia.diningcity.android.ui.common.restaurant;

import logging.AppLogger;
import io.reactivex.rxjava3.observers.DisposableObserver;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageListener;

import java.util.List;

/**
 * Forwards restaurant-ad results unchanged, including null, and errors as the failure message.
 */
class RestaurantAdsSubscriber extends DisposableObserver<List<DCAdvertisementModel>> {
    public final PageListener viewModel;

    public RestaurantAdsSubscriber(PageListener viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Completion needs no action, since each outcome already arrives through onNext or onError.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable goes only to the debug log; the listener gets its localized message, which
        // may be null.
        AppLogger.logger.d("load restaurant ads failed", throwable, new Object[0]);
        viewModel.onFailure(throwable.getLocalizedMessage());
    }

    @Override
    public void onNext(List<DCAdvertisementModel> dcAdvertisementModels) {
        viewModel.onSuccess(dcAdvertisementModels);
    }
}
