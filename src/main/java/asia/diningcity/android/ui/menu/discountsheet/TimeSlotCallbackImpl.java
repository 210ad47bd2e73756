/*
 * Holds the sheet fragment so a row tap can reach its menu view model.
 */
package asia.diningcity.android.ui.menu.discountsheet;

public final class TimeSlotCallbackImpl implements TimeSlotAdapter.TimeSlotCallback {

    public final DCTimeDiscountSheetFragment fragment;

    public TimeSlotCallbackImpl(DCTimeDiscountSheetFragment fragment) {
        this.fragment = fragment;
    }
}
