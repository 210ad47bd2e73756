/*
 * Shows time slots in a RecyclerView, one row per slot with its formatted time and discount, and
 * reports a tapped slot to the listener. The timeslots model is set only in the constructor and
 * read again on every bind, so the row count and the bound rows both come from the same slot list.
 * The view holder is an inner class so its click handler can reach the adapter's listener.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;

public class DCTimeDiscountItemAdapter extends RecyclerView.Adapter<DCTimeDiscountItemAdapter.DCTimeDiscountViewHolder> {
   private DCTimeslotsModel timeslots;

    public interface DCTimeDiscountItemAdapterListener {
        void onTimeDiscountSelected(DCTimeslotNewModel timeSlot);
    }

    private DCTimeDiscountItemAdapterListener listener;

    public DCTimeDiscountItemAdapter(DCTimeslotsModel times, DCTimeDiscountItemAdapterListener listener) {
        this.timeslots = times;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DCTimeDiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_discount, parent, false);
        return new DCTimeDiscountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DCTimeDiscountViewHolder holder, int position) {
        // No null check is needed here: getItemCount returns zero for a null model or null list,
        // so RecyclerView never asks to bind a row in that case.
        holder.bindData(timeslots.getTimeSlots().get(position));
    }

    @Override
    public int getItemCount() {
        // A null model and a null slot list both count as empty; for example, a model whose slots
        // are null shows zero rows.
        if (timeslots != null) {
            if (timeslots.getTimeSlots() != null) {
                return timeslots.getTimeSlots().size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public class DCTimeDiscountViewHolder extends RecyclerView.ViewHolder {
        private CFTextView timeTextView;
        private CFTextView discountTextView;

        public DCTimeDiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            discountTextView = itemView.findViewById(R.id.discountTextView);
        }

        public void bindData(DCTimeslotNewModel timeSlot) {
            if (timeSlot.getFormatedTime() != null) {
                // Puts the localized time label in front of the time with a colon and a space
                // between them.
                String timeText = String.format("%s: %s", itemView.getResources().getString(R.string.restaurant_menu_time), timeSlot.getFormatedTime());
                timeTextView.setText(timeText);
            } else {
                // Clearing the text matters because recycled holders still show the previous row's
                // text.
                timeTextView.setText("");
            }

            if (timeSlot.getFormatedDiscount() != null) {
                discountTextView.setText(timeSlot.getFormatedDiscount());
            } else {
                discountTextView.setText("");
            }

            // A new listener is set on every bind and captures this row's slot, so a recycled view
            // reports the slot it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (listener != null) {
                        listener.onTimeDiscountSelected(timeSlot);
                    }
                }
            });
        }
    }
}
