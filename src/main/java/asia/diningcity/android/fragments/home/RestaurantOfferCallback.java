/*
 * Receives the offer picker's choices for the restaurant page and reaches the fragment through the
 * book button listener that created it. It can open the reservation form with the fragment's
 * pending tag, start loading event booking info for a slug, or pass a tapped deal to the fragment.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.utilities.EventBookingManager;

import callbacks.OfferCallback;

class RestaurantOfferCallback implements OfferCallback {
    public final RestaurantBookClickListener2 bookClickListener;

    public RestaurantOfferCallback(RestaurantBookClickListener2 listener) {
        this.bookClickListener = listener;
    }

    @Override
    public final void onOpenReservation() {
        DCRestaurantFragment.openReservation(this.bookClickListener.restaurantFragment, this.bookClickListener.restaurantFragment.pendingTag);
    }

    @Override
    public final void onLoadBookingInfo(String slug) {
        DCRestaurantFragment restaurantFragment = this.bookClickListener.restaurantFragment;
        // A detached fragment or a null slug skips the load. EventBookingCallback is given both
        // the fragment and the slug for the result.
        if (restaurantFragment.getContext() != null && slug != null) {
            EventBookingManager.INSTANCE.loadBookingInfo(restaurantFragment.getContext(), slug,
                    new EventBookingCallback(restaurantFragment, slug));
        }
    }

    @Override
    public final void onDealClick(DCDealItemModel dealItemModel) {
        this.bookClickListener.restaurantFragment.onDealClick(dealItemModel);
    }
}
