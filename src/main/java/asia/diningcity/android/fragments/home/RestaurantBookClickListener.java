/*
 * Handles the book button on a restaurant screen. Nothing happens without a restaurant, or when
 * booking is disabled. A logged-in member triggers an analytics event and opens the reservation
 * screen, with the view's String tag if it has one. Otherwise the tag is saved in pendingTag, the
 * fragment and the reservation screen class are recorded in AppState, and a login is requested.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

class RestaurantBookClickListener implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantBookClickListener(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.restaurantFragment.restaurant == null || !this.restaurantFragment.restaurant.getBookingEnabled()) {
            return;
        }
        if (this.restaurantFragment.member != null) {
            // Clears the saved fragment state, since this path needs no login step.
            AppState.setCurrentFragmentState(null, null, null, null);
            // The restaurant id is sent as the event label, converted to text.
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapBookNowTimeSlot.id(), String.valueOf(this.restaurantFragment.restaurantId), null);
            DCRestaurantFragment.openReservation(this.restaurantFragment, view.getTag() != null && (view.getTag() instanceof String) ? (String) view.getTag() : null);
            return;
        }
        // Not logged in: remember the tapped time slot and ask for login first
        DCRestaurantFragment fragment = this.restaurantFragment;
        // A tag that is not a String is stored as null, the same as no tag.
        fragment.pendingTag = (view.getTag() == null || !(view.getTag() instanceof String)) ? null : (String) view.getTag();
        AppState.setCurrentFragmentState(this.restaurantFragment, null, DCMakeReservationFragment.class, null);
        this.restaurantFragment.navigationViewModel.setNeedLogin();
    }
}
