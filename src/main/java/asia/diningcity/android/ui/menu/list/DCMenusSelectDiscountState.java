/*
 * State posted by DCMenusViewModel.setTimeDiscount that carries the chosen timeslot as given,
 * including null; getType reports selectDiscount.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCTimeslotNewModel;

public class DCMenusSelectDiscountState extends DCMenusState {

    @Override
    public DCMenusStateType getType() {
        return DCMenusStateType.selectDiscount;
    }

    private final DCTimeslotNewModel timeSlot;

    public DCMenusSelectDiscountState(
            DCTimeslotNewModel timeSlot
    ) {

        this.timeSlot = timeSlot;
    }

    public DCTimeslotNewModel getTimeSlot() {
        return timeSlot;
    }
}
