package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTimeSlotNewModel;

/**
 * Models arrive as Object, so implementations must check the type before casting.
 */
public interface DCGuideItemsListener {
    void onGuideDealClicked(Object model);
    void onGuideItemAvailableTimeSlotSelected(Object model, DCTimeSlotNewModel timeSlot);
    void onGuideItemLoaded(Object model);
    void onGuideSortSelected(DCSortModel sort);
}
