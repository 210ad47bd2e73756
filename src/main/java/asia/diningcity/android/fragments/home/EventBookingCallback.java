/*
 * Handles the event detail request from DCRestaurantFragment. When booking info arrives,
 * EventBookingManager loads the project for the stored event id, flagged as pre-booking when the
 * info's action is preBooking. The result goes to EventItemClickCallback, which reaches the
 * fragment back through this object.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.utilities.EventBookingManager;

import callbacks.EventDetailRequestCallback;
import app.enums.CampaignStatus;

final class EventBookingCallback implements EventDetailRequestCallback {

    public final DCRestaurantFragment fragment;
    public final String eventId;

    @Override
    public final void onBookingInfo(DCEventBookingInfoModel bookingInfo,
                                          String eventName) {

        // With null booking info nothing is loaded; eventName is not used on either path.
        if (bookingInfo != null) {

            boolean isPrebook = (bookingInfo.getAction() == CampaignStatus.preBooking);

            EventBookingManager.INSTANCE.loadProject(fragment.getContext(), eventId, isPrebook,
                    new EventItemClickCallback(this));
        }
    }

    public EventBookingCallback(DCRestaurantFragment restaurantFragment, String eventId) {
        super();
        fragment = restaurantFragment;
        this.eventId = eventId;
    }
}
