/*
 * Builds the outer list that groups the time-slot and seat grids. In time-slot mode there is one
 * row per meal section, each with a header and a four-column grid driven by a new
 * DCTimeSlotAdapter; in seats or children-seats mode there is a single row holding the seat grid.
 * The section keys, section names and map work as parallel inputs: the name at a position labels
 * that row, and the key at the same position picks its slots from the map. Every bind builds a
 * fresh inner adapter and layout manager from the current fields. Neither setter notifies, so
 * their changes appear only after the caller refreshes the list.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCTimeSlotAdapterType;
import asia.diningcity.android.model.DCTimeSlotModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;

import java.util.List;
import java.util.Map;

public class DCTimeSlotCollectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private DCTimeSlotAdapter.DCTimeSlotListener listener;
    private DCTimeSlotAdapterType type;
    /**
     * Slots keyed by section; the keys come from timeSlotSections, not from the display names.
     */
    private Map<String, List<DCTimeSlotModel>> timeSlots;
    /**
     * Parallel lists: entry i of timeSlotSections is the map key for row i, and entry i of
     * timeSlotSectionNames is its header.
     */
    private List<String> timeSlotSections, timeSlotSectionNames;
    private List<Integer> seats;
    private DCReservationObjectType reservationType;
    /**
     * Passed unchanged to each new seat grid so it can mark the off-peak discount and the chosen
     * seat.
     */
    private DCTimeSlotModel selectedTimeSlot;
    private Integer selectedSeat;

    private class DCTimeSlotCollectionViewHolder extends RecyclerView.ViewHolder {
        TextView mealTypeTextView;
        RecyclerView timeSlotRecyclerView;

        public DCTimeSlotCollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            mealTypeTextView = itemView.findViewById(R.id.mealTypeTextView);
            timeSlotRecyclerView = itemView.findViewById(R.id.timeSlotRecyclerView);
        }
    }

    /**
     * Time-slot constructor; the seat list and the selection stay null.
     */
    public DCTimeSlotCollectionAdapter(Context context, DCTimeSlotAdapterType type, Map<String, List<DCTimeSlotModel>> timeSlots, List<String> timeSlotSections,
                                       List<String>  timeSlotSectionNames, DCTimeSlotAdapter.DCTimeSlotListener listener) {
        this.context = context;
        this.timeSlots = timeSlots;
        this.timeSlotSectionNames = timeSlotSectionNames;
        this.timeSlotSections = timeSlotSections;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.type = type;
    }

    /**
     * Seat constructor; the section fields stay null, and only the types other than timeSlots,
     * which show one row, leave them unread.
     */
    public DCTimeSlotCollectionAdapter(Context context, DCReservationObjectType reservationType, DCTimeSlotAdapterType type, List<Integer> seats, DCTimeSlotModel selectedTimeSlot, Integer selectedSeat, DCTimeSlotAdapter.DCTimeSlotListener listener) {
        this.context = context;
        this.reservationType = reservationType;
        this.seats = seats;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.type = type;
        this.selectedSeat = selectedSeat;
        this.selectedTimeSlot = selectedTimeSlot;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCTimeSlotCollectionViewHolder(inflater.inflate(R.layout.item_time_slot_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DCTimeSlotCollectionViewHolder viewHolder = (DCTimeSlotCollectionViewHolder) holder;

        switch (type ) {
            case timeSlots:
                // The header uses the display name, upper-cased; the section key at the same
                // position picks the slot list.
                viewHolder.mealTypeTextView.setText(timeSlotSectionNames.get(position).toUpperCase());
                viewHolder.mealTypeTextView.setVisibility(View.VISIBLE);
                DCGridLayoutManager layoutManager = new DCGridLayoutManager(context, 4);
                viewHolder.timeSlotRecyclerView.setLayoutManager(layoutManager);
                viewHolder.timeSlotRecyclerView.setHasFixedSize(true);
                // A key missing from the map gives null, which the inner adapter counts as zero
                // cells, so that section shows only its header.
                DCTimeSlotAdapter adapter = new DCTimeSlotAdapter(context, type, timeSlots.get(timeSlotSections.get(position)), listener);
                viewHolder.timeSlotRecyclerView.setAdapter(adapter);

                break;

            case seats:
            case childrenSeats:
                viewHolder.mealTypeTextView.setVisibility(View.GONE);
                DCGridLayoutManager seatLayoutManager = new DCGridLayoutManager(context, 4);
                viewHolder.timeSlotRecyclerView.setLayoutManager(seatLayoutManager);
                viewHolder.timeSlotRecyclerView.setHasFixedSize(true);
                // Built from the current seats and selection, so a rebind after setSelectedSeat
                // redraws the highlight.
                DCTimeSlotAdapter seatAdapter = new DCTimeSlotAdapter(context, reservationType, type, seats, selectedTimeSlot, selectedSeat, listener);
                viewHolder.timeSlotRecyclerView.setAdapter(seatAdapter);

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (type == DCTimeSlotAdapterType.timeSlots) {
            // One row per section name; timeSlotSections needs at least as many entries, since it
            // is indexed by the same position.
            return timeSlotSectionNames.size();
        } else {
            // Seat modes always show a single row holding the whole grid.
            return 1;
        }
    }

    /**
     * Replaces the seat data used by the next bind; it does not notify the adapter.
     */
    public void setSelectedSeat(List<Integer> seats, Integer selectedSeat) {
        this.seats = seats;
        this.selectedSeat = selectedSeat;
    }

    /**
     * Replaces all three parallel inputs together so keys, names and map stay aligned; it does not
     * notify the adapter.
     */
    public void setTimeSlots(Map<String, List<DCTimeSlotModel>> timeSlots, List<String> timeSlotSections, List<String> timeSlotSectionNames) {
        this.timeSlots = timeSlots;
        this.timeSlotSections = timeSlotSections;
        this.timeSlotSectionNames = timeSlotSectionNames;
    }
}
