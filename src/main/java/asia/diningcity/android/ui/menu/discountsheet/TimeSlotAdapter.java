/*
 * Binds each timeslot of a DCTimeslotsModel to a row showing its valid time and discount, and
 * gives each row a TimeSlotClickListener that reports the tapped slot through listener. Holders
 * reach their adapter through adapter(), which is how the click listener finds listener when a row
 * is tapped.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import app.ui.UrlBuilder;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;

public class TimeSlotAdapter extends RecyclerAdapterBase {
    /**
     * Read when a row is tapped rather than when it is bound, so it can be set after rows exist.
     */
    public TimeSlotCallbackImpl listener;

    public DCTimeslotsModel timeslots;

    @Override
    public final int getItemCount() {
        // A null model or a null slot list counts as zero rows, so binding is not asked for
        // without a list.
        return timeslots == null || timeslots.getTimeSlots() == null ? 0 : timeslots.getTimeSlots().size();
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder viewHolder, int position) {
        final TimeSlotHolder holder = (TimeSlotHolder) viewHolder;

        // The list is raw, so each element is cast; an element of any other type throws here.
        DCTimeslotNewModel timeslot = (DCTimeslotNewModel) timeslots.getTimeSlots().get(position);

        if (timeslot.getFormatedTime() != null) {
            // Shows the localized label, then ": ", then the time; a null time clears the text so
            // a recycled row keeps no old value.
            String text = UrlBuilder.concat(holder.itemView.getResources().getString(R.string.label_valid_time), ": ", timeslot.getFormatedTime());
            holder.timeText.setText(text);
        } else {
            holder.timeText.setText("");
        }

        if (timeslot.getFormatedDiscount() != null) {
            // A null discount likewise clears the label so a recycled row does not show the
            // previous discount.
            holder.discountText.setText(timeslot.getFormatedDiscount());
        } else {
            holder.discountText.setText("");
        }

        holder.itemView.setOnClickListener(new TimeSlotClickListener(holder, timeslot));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotHolder(AdapterUtils.inflateLayout(parent, R.layout.cell_time_discount, parent, false));
    }

    public class TimeSlotHolder extends BaseViewHolder {
        public final CFTextView timeText;
        public final CFTextView discountText;

        public TimeSlotHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timeLabel);
            discountText = itemView.findViewById(R.id.discountLabel);
        }

        // The adapter that created this holder
        TimeSlotAdapter adapter() {
            return TimeSlotAdapter.this;
        }
    }

    public interface TimeSlotCallback { }
}
