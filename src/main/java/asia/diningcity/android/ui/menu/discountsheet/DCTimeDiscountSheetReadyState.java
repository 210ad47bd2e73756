/*
 * Time-discount sheet state carrying the loaded timeslots model. DCTimeDiscountSheetViewModel
 * passes null here when the repository returns no slots, so readers must check it before use.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import asia.diningcity.android.model.DCTimeslotsModel;

public class DCTimeDiscountSheetReadyState extends DCTimeDiscountSheetState {
    @Override
    public DCTimeDiscountSheetStateType getType() {
        return DCTimeDiscountSheetStateType.ready;
    }

    private final DCTimeslotsModel timeslots;

    public DCTimeDiscountSheetReadyState(DCTimeslotsModel timeslots) {
        this.timeslots = timeslots;
    }

    public DCTimeslotsModel getTimeslots() {
        return timeslots;
    }
}
