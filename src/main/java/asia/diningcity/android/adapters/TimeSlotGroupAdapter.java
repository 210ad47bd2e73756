/*
 * Outer list for the reservation picker. In timeSlots mode it shows one titled group per key, each
 * a four-column SlotGridAdapter of that group's slots; in the seat modes it shows a single
 * untitled group of seat counts. Each bind computes a cell size from the screen width and passes
 * it, with the context, fragment and mode, to a new nested adapter.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCTimeSlotModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCGridLayoutManager;

import app.enums.SearchResultType;
import app.enums.SeatType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class TimeSlotGroupAdapter extends RecyclerAdapterBase {
    // region VARIABLES
    public Context context;
    public LayoutInflater inflater;

    public ArrayList seatCounts;
    public ArrayList titles;
    public ArrayList keys;

    public SeatType type;
    public HashMap slotsByKey;

    public DCMakeReservationFragment fragment;

    public DCTimeSlotModel timeSlot;

    public Integer selectedSeats;
    public SearchResultType reservationType;
    // endregion

    // region INITIALIZER
    public TimeSlotGroupAdapter(Context context, SearchResultType type, SeatType seatType, ArrayList seatCounts, DCTimeSlotModel timeSlot, Integer selectedSeats, DCMakeReservationFragment fragment) {
        this.context = context;
        this.reservationType = type;
        this.seatCounts = seatCounts;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.type = seatType;
        this.selectedSeats = selectedSeats;
        this.timeSlot = timeSlot;
    }

    /**
     * Leaves every field unset, including context and inflater, so the caller must assign them
     * before the list uses the adapter.
     */
    public TimeSlotGroupAdapter() {}
    // endregion

    // region OVERRIDE
    @Override
    public final int getItemCount() {
        // titles must be non-null in timeSlots mode; every other mode is one group.
        if (type == SeatType.timeSlots) {
            return titles.size();
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;

        // The width holds four columns after 32 dp of padding on each side and three 24 dp gaps.
        // For example, if these come to 96 and 72 px on a 1080 px screen, the width is (1080 - 192
        // - 216) / 4 = 168 and the height is 168 * 4 / 5 = 134 after integer division.
        int gridCount = 4;
        int horizontalPadding = AppUtils.dpToPx(32, context);
        int gridPadding = AppUtils.dpToPx(24, context) * (gridCount - 1);
        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels - (horizontalPadding * 2) - gridPadding) / gridCount;
        int itemHeight = itemWidth * 4 / 5;

        switch (type) {
            case timeSlots:
                groupHolder.titleText.setText(((String) titles.get(position)).toUpperCase());
                groupHolder.titleText.setVisibility(View.VISIBLE);
                DCGridLayoutManager gridLayoutManager = new DCGridLayoutManager(gridCount);

                groupHolder.itemsView.setLayoutManager(gridLayoutManager);
                groupHolder.itemsView.setHasFixedSize(true);

                 // keys and titles must line up by position: the title comes from titles, and the
                 // slot list comes from slotsByKey under the key at the same index.
                 List times = (List) slotsByKey.get(keys.get(position));
                 // Only the slots, mode, context, fragment and cell size are passed; the time-slot
                 // grid gets no selectedSeats, timeSlot or reservationType.
                 SlotGridAdapter slotsAdapter = new SlotGridAdapter();
                 slotsAdapter.type = type;

                 slotsAdapter.slots = times;

                 slotsAdapter.context = context;
                 slotsAdapter.inflater = LayoutInflater.from(context);

                 slotsAdapter.fragment = fragment;

                 slotsAdapter.itemWidth = itemWidth;
                 slotsAdapter.itemHeight = itemHeight;

                groupHolder.itemsView.setAdapter(slotsAdapter);
                break;

            case seats:
            case childrenSeats:
                // Both seat modes show one grid with no title. It gets the full seat list, the
                // current selection, the time slot for off-peak pricing and the reservation type.
                groupHolder.titleText.setVisibility(View.GONE);

                DCGridLayoutManager gridLayoutManager1 = new DCGridLayoutManager(gridCount);

                groupHolder.itemsView.setLayoutManager(gridLayoutManager1);
                groupHolder.itemsView.setHasFixedSize(true);

                SlotGridAdapter seatsAdapter = new SlotGridAdapter();
                seatsAdapter.reservationType = reservationType;
                seatsAdapter.type = type;

                seatsAdapter.seatCounts = seatCounts;
                seatsAdapter.selectedSeats = selectedSeats;
                seatsAdapter.timeSlot = timeSlot;

                seatsAdapter.context = context;
                seatsAdapter.inflater = LayoutInflater.from(context);

                seatsAdapter.fragment = fragment;

                seatsAdapter.itemWidth = itemWidth;
                seatsAdapter.itemHeight = itemHeight;

                groupHolder.itemsView.setAdapter(seatsAdapter);
                
                break;

            default:
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_time_slot_group, parent, false);

        GroupViewHolder holder = new GroupViewHolder(view);
        holder.titleText = (TextView) view.findViewById(R.id.names);
        holder.itemsView = (RecyclerView) view.findViewById(R.id.list);

        return holder;
    }
    // endregion

    // region VIEW HOLDER
    public class GroupViewHolder extends BaseViewHolder {
        public TextView titleText;
        public RecyclerView itemsView;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }
    // endregion

}
