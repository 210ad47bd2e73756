/*
 * Adapts the data service's result callback for advertisements to a page listener: errors are
 * logged and forwarded as failures, a null list becomes the failure "response data null", and any
 * other list is passed on as a success.
 */
package asia.diningcity.android.ui.common.restaurant;

import callbacks.ResultCallback;
import logging.AppLogger;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageListener;

import java.util.List;

class AdvertisementCallback implements ResultCallback<List<DCAdvertisementModel>> {
    /**
     * Must be a RestaurantAdsCallback, since both callback methods cast it to that type.
     */
    public final PageListener viewModel;

    public AdvertisementCallback(PageListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String message) {
        AppLogger.logger.e("load advertisements error %s", new Object[]{message});
        ((RestaurantAdsCallback) viewModel).onFailure(message);
    }

    @Override
    public void onSuccess(List<DCAdvertisementModel> advertisement) {
        if (advertisement != null) {
            ((RestaurantAdsCallback) viewModel).onSuccess(advertisement);
        } else {
            ((RestaurantAdsCallback) viewModel).onFailure("response data null");
        }
    }
}
