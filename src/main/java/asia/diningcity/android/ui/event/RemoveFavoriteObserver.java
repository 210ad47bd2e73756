/*
 * Handles the reply to a remove-from-collection request. On success it shows a removed message,
 * sets the cached favourite flag to false at once, and asks the view model to check it again. A
 * false status does nothing here, and errors are only logged.
 */
package asia.diningcity.android.ui.event;

import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.FavoriteRestaurantExistModel;
import asia.diningcity.android.utilities.ViewResourcesKt;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class RemoveFavoriteObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public RemoveFavoriteObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to remove restaurant from collection", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        if (((DCGeneralResponse) obj).getStatus()) {
            EventDetailFragment eventDetailFragment = this.fragment;
            eventDetailFragment.bottomActionView.showMessage(ViewResourcesKt.getViewString(eventDetailFragment.rootView72, R.string.event_removed));
            MutableLiveData favoriteExist = eventDetailFragment.viewModel.getFavoriteExist();
            FavoriteRestaurantExistModel favoriteRestaurantExistModel = (FavoriteRestaurantExistModel) favoriteExist.getValue();
            // Only a cached true flag is replaced; a null value is left as it is.
            if (favoriteRestaurantExistModel != null && favoriteRestaurantExistModel.getExist()) {
                favoriteExist.setValue(favoriteRestaurantExistModel.copy(false));
            }
            // The check runs even if the local flag was already false, so the state is fetched
            // again after every successful removal.
            eventDetailFragment.viewModel.checkFavoriteExist(eventDetailFragment.restaurantId);
        }
    }
}
