/*
 * UI action carrying a chosen timeslot, whose formatted discount and time drive the menu list's
 * discount display.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCTimeslotNewModel;

public class SelectDiscountAction extends UiAction {

    public final DCTimeslotNewModel discount;

    public SelectDiscountAction(DCTimeslotNewModel discount) {
        this.discount = discount;
    }

    @Override
    public UiActionType getType() {
        return UiActionType.selectDiscount;
    }
}
