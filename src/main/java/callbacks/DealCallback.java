package callbacks;

import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

/** Choices made on a deal row: the deal, one of its time slots, or the number of bookings. */
public interface DealCallback {
    void onDealSelected(DCDealModel deal);

    void onTimeslotSelected(DCTimeslotNewModel timeslot);

    void onCountChanged(int count);
}
