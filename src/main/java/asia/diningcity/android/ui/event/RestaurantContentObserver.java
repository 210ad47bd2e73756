/*
 * Collects several kinds of restaurant data from one stream onto the fragment, choosing the field
 * by each item's runtime type. When the stream ends, by completing or by failing,
 * bindRestaurantContent builds the screen from whatever has arrived. Items received before an
 * error are therefore still shown.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.model.ReviewStarsRatioModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import logging.AppLogger;

class RestaurantContentObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public RestaurantContentObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.bindRestaurantContent();
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get restaurant content", th, new Object[0]);
        this.fragment.bindRestaurantContent();
    }

    @Override
    public final void onNext(Object obj) {
        if (obj instanceof DCRestaurantModel) {
            this.fragment.restaurant = (DCRestaurantModel) obj;
            return;
        }
        // Any List is taken as the meal list, without checking its element type.
        if (obj instanceof List) {
            this.fragment.meals = (List) obj;
            return;
        }
        if (obj instanceof DCReviewsResponseModel) {
            this.fragment.reviewsResponse = (DCReviewsResponseModel) obj;
            return;
        }
        if (obj instanceof DCChefModel) {
            this.fragment.chef = (DCChefModel) obj;
            return;
        }
        if (obj instanceof DCVouchersResponseModel) {
            // A null total (a refused request, e.g. signed out) leaves the previous count in place.
            Integer total = ((DCVouchersResponseModel) obj).getTotalCount();
            if (total != null) this.fragment.voucherCount = total;
        } else if (obj instanceof ReviewStarsRatioModel) {
            this.fragment.ratingsStars = (ReviewStarsRatioModel) obj;
        }
    }
}
