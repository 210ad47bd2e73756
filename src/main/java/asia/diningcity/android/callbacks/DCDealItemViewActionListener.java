/*
 * Reports a tapped deal, a chosen time slot together with its deal, and the int position whose
 * deal count was updated.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

// The listener for DCDealItem's actions
public interface DCDealItemViewActionListener {
    void onDealViewClicked(DCDealModel dealModel);
    void onDealViewAvailableTimeSlotSelected(DCDealModel dealModel, DCTimeslotNewModel timeslotModel);
    void onDealViewDealCountUpdated(int position);
}
