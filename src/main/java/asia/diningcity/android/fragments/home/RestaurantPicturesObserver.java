/*
 * Receives a restaurant's picture listing, stores it as picturesResponse, and uses its total to
 * show or hide addressLayout. Errors are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantPicturesObserver extends DisposableObserver {

    public final DCRestaurantFragment restaurantFragment;
    public RestaurantPicturesObserver(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void onNext(Object o) {
        DCRestaurantPicturesResponse response = (DCRestaurantPicturesResponse) o;
        // Nothing is stored when the response is null or the fragment is detached or has no
        // context.
        if (response == null || !restaurantFragment.isAdded() || restaurantFragment.getContext() == null) {
            return;
        }
        restaurantFragment.picturesResponse = response;
        // A null or zero total hides the layout; a total of 12 shows it with the label text "12".
        if(response.getTotal() == null || response.getTotal().intValue() == 0) {
            restaurantFragment.addressLayout.setVisibility(View.GONE);
        } else {
            restaurantFragment.addressLayout.setVisibility(View.VISIBLE);
            restaurantFragment.addressLabel.setText(String.valueOf(response.getTotal()));
        }
        // addressLabel ends hidden on both paths, after any text was set.
        restaurantFragment.addressLabel.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable e) {
        if (e == null || e.getLocalizedMessage() == null) {
            return;
        }
        Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public final void onComplete() {

    }
}
