package callbacks;

import asia.diningcity.android.model.DCTimeslotNewModel;

/** Taps on a listed restaurant or deal: the item itself, or one of its time slots to book. */
public interface ItemClickCallback {
    void onItemClick(Object item);

    void onTimeslotSelected(Object item, DCTimeslotNewModel timeslot);
}
