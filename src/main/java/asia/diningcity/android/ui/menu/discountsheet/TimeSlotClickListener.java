/*
 * Posts the tapped timeslot to the activity-wide menu view model as a SelectDiscountAction, then
 * calls the sheet's a0.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import android.view.View;

import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.ui.menu.list.SelectDiscountAction;

class TimeSlotClickListener implements View.OnClickListener {
    public final TimeSlotAdapter.TimeSlotHolder holder;

    public final DCTimeslotNewModel timeslot;

    public TimeSlotClickListener(TimeSlotAdapter.TimeSlotHolder holder, DCTimeslotNewModel timeslot) {
        this.holder = holder;
        this.timeslot = timeslot;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read from the adapter when the row is clicked; with none set, the tap
        // does nothing.
        TimeSlotCallbackImpl callback = holder.adapter().listener;
        if (callback != null) {
            DCTimeDiscountSheetFragment fragment = callback.fragment;
            // setValue must run on the main thread, which is where a click handler runs.
            fragment.menuViewModel.events.setValue(new SelectDiscountAction(timeslot));
            fragment.a0();
        }
    }
}
