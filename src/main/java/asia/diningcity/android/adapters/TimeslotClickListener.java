/*
 * Handles a tap on a timeslot layout. When the layout's tag holds a timeslot model, it reads the
 * owning adapter's primary sheet and touches that sheet's map fragment.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

class TimeslotClickListener implements View.OnClickListener {

    public final BrowseRestaurantAdapter owner;
    public final LinearLayout layout;

    public TimeslotClickListener(BrowseRestaurantAdapter owner, LinearLayout layout, DCRestaurantItemModel restaurant) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // instanceof is false for a null tag, so a layout without a DCTimeslotNewModel tag ignores
        // the tap.
        if (layout.getTag() != null && layout.getTag() instanceof DCTimeslotNewModel) {
            // Unlike RestaurantClickListener, there is no null check here, so primarySheet must be
            // set by click time.
            DCBrowseSheetFragment sheet = this.owner.primarySheet;
            DCTimeslotNewModel timeslot = (DCTimeslotNewModel) layout.getTag();
            // fails when the sheet has no map (its listener) set
            sheet.mapFragment.getClass();
        }
    }
}
