/*
 * Last step of the restaurant's event flow: once the event model is loaded it records a tap on the
 * special event menu for the venue details screen, with the restaurant id as label, then opens
 * EventDetailFragment for that event and restaurant in place of the current fragment, tagged
 * "EventDetailFragment" and passing true.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

import callbacks.EventLandingEventCallback;
import app.enums.AnalyticsEvent;

final class EventItemClickCallback implements EventLandingEventCallback {

    public final EventBookingCallback restaurantFragmentHolder;

    @Override
    public final void onEventLoaded(DCEventModel event) {

        // String.valueOf on a null Integer id yields the text "null" rather than throwing.
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenVenueDetails.id(), AnalyticsEvent.tapSpecialEventMenu.id(),
                String.valueOf(restaurantFragmentHolder.fragment.restaurantId), null);

        EventDetailFragment eventFragment =
                EventDetailFragment.newInstance(event, restaurantFragmentHolder.fragment.restaurantId, null);
        restaurantFragmentHolder.fragment.replaceFragment(eventFragment, "EventDetailFragment", true);
    }

    public EventItemClickCallback(EventBookingCallback restaurantFragmentHolder) {
        super();
        this.restaurantFragmentHolder = restaurantFragmentHolder;
    }
}
