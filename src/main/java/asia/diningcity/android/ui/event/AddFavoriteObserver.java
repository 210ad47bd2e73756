/*
 * Handles the reply to an add-to-collection request for the restaurant on the event page. A
 * successful status shows a confirmation on the bottom action bar, sets the cached favourite flag
 * to true at once, and then asks the view model to check the flag again with the server. A failed
 * status shows the first server message. Errors are only logged.
 */
package asia.diningcity.android.ui.event;

import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.FavoriteRestaurantExistModel;
import asia.diningcity.android.utilities.ViewResourcesKt;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class AddFavoriteObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public AddFavoriteObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to add restaurant to collection", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        DCGeneralNewResponseModel dCGeneralNewResponseModel = (DCGeneralNewResponseModel) obj;
        if (dCGeneralNewResponseModel.getStatus().booleanValue()) {
            EventDetailFragment eventDetailFragment = this.fragment;
            eventDetailFragment.bottomActionView.showMessage(ViewResourcesKt.getViewString(eventDetailFragment.rootView72, R.string.event_added));
            MutableLiveData favoriteExist = eventDetailFragment.viewModel.getFavoriteExist();
            FavoriteRestaurantExistModel favoriteRestaurantExistModel = (FavoriteRestaurantExistModel) favoriteExist.getValue();
            // The value is replaced only when the cached flag is false, so an unchanged value is
            // not posted; a null value is not touched here.
            if (favoriteRestaurantExistModel != null && !favoriteRestaurantExistModel.getExist()) {
                favoriteExist.setValue(favoriteRestaurantExistModel.copy(true));
            }
            // The check runs even when the local flag was already true, so the state is always
            // fetched again after a successful add.
            eventDetailFragment.viewModel.checkFavoriteExist(eventDetailFragment.restaurantId);
            return;
        }
        // A null first message is skipped too, so showAlert never receives null.
        if (dCGeneralNewResponseModel.getFullMessages() == null || dCGeneralNewResponseModel.getFullMessages().isEmpty() || dCGeneralNewResponseModel.getFullMessages().get(0) == null) {
            return;
        }
        String str = dCGeneralNewResponseModel.getFullMessages().get(0);
        EventDetailFragment eventDetailFragment2 = this.fragment;
        eventDetailFragment2.showAlert(str);
    }
}
