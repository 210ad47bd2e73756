/*
 * Click handler for a timeslot row that passes the row's timeslot model to a DealCallback, but
 * only while the deal has inventory.
 */
package asia.diningcity.android.customs;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.DealCallback;

class TimeslotClickListener implements View.OnClickListener {

    public final DCDealModel deal;
    public final LinearLayout timeslotView;
    public final DealCallback listener;

    public TimeslotClickListener(DCDealModel deal, LinearLayout timeslotView, DealCallback listener) {
        this.deal = deal;
        this.timeslotView = timeslotView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The tag is read at click time, and a null tag already fails instanceof; an inventory of
        // 0 or a tag of another type ignores the click.
        if (deal.getInventory() != 0 && (timeslotView.getTag() != null) && (timeslotView.getTag() instanceof DCTimeslotNewModel)) {
            DCTimeslotNewModel selectedTimeslot = (DCTimeslotNewModel) timeslotView.getTag();
            listener.onTimeslotSelected(selectedTimeslot);
        }
    }
}
