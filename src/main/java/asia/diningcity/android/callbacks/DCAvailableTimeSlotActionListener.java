/*
 * Callback through which a view reports the time slot a user tapped.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCTimeslotNewModel;

public interface DCAvailableTimeSlotActionListener {
    void onAvailableTimeSlotClicked(DCTimeslotNewModel selectedTimeSlotAvailability);
}
