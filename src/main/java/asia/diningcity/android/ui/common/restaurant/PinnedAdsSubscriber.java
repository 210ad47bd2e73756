/*
 * RxJava observer for the pinned-ads request that logs errors and turns each emission into a
 * non-null list for its listener.
 */
package asia.diningcity.android.ui.common.restaurant;

import logging.AppLogger;
import io.reactivex.rxjava3.observers.DisposableObserver;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageListener;

import java.util.ArrayList;
import java.util.List;

class PinnedAdsSubscriber extends DisposableObserver<List<DCAdvertisementModel>> {
    /**
     * Must be a PinnedAdsCallback, because onError casts it to that type.
     */
    public final PageListener viewModel;

    public PinnedAdsSubscriber(PageListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Logs at debug level and forwards the localized message, which PinnedAdsCallback does not
        // read.
        AppLogger.logger.d("load pinned advertisements failed", throwable, new Object[0]);
        ((PinnedAdsCallback) viewModel).onFailure(throwable.getLocalizedMessage());
    }

    @Override
    public void onNext(List<DCAdvertisementModel> dcAdvertisementModels) {
        List<DCAdvertisementModel> result = dcAdvertisementModels == null ? new ArrayList<>() : dcAdvertisementModels;
        viewModel.onSuccess(result);
    }
}
