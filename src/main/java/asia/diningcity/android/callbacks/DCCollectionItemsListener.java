/*
 * Reports a tapped deal, or a chosen time slot together with its deal; deals are typed only as
 * Object.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCTimeslotNewModel;

public interface DCCollectionItemsListener {
    void onCollectionItemsDealClicked(Object dealObject);
    void onCollectionItemsAvailableTimeSlotSelected(Object dealObject, DCTimeslotNewModel timeslotModel);
}
