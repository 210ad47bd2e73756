/*
 * Callbacks a guide list raises to its host: a deal tapped, a time slot picked for an item, an
 * item loaded, or a sort chosen.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

public interface DCGuideItemsListener {
    void onGuideDealClicked(Object model);
    void onGuideItemAvailableTimeSlotSelected(Object model, DCTimeslotNewModel timeSlot);
    void onGuideItemLoaded(Object model);
    void onGuideSortSelected(DCSortModel sort);
}
