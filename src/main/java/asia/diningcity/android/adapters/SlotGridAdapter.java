/*
 * Grid adapter with two modes, chosen by type. In timeSlots mode each cell is a time with its seat
 * availability or off-peak discount; otherwise each cell is a seat count from seatCounts. Every
 * field, including the cell size, is public and set by the caller, and each cell is sized before
 * it is styled. Selected cells get a green background with white text, the rest a gray one.
 * Time-slot clicks go through a ClickDispatcher, while seat clicks record the count and report it
 * to the reservation fragment.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.global.DCTimeSlotAdapterType;
import asia.diningcity.android.model.DCTimeSlotModel;

import app.enums.SearchResultType;
import app.enums.SeatType;

import java.util.ArrayList;
import java.util.List;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import app.platform.util.CompatUtils;

public class SlotGridAdapter extends RecyclerAdapterBase {
    // region INTERFACE

    public interface SlotListener {

    }

    // endregion

    // region VARIABLES
    public Context context;
    public LayoutInflater inflater;

    public ArrayList seatCounts;
    public DCTimeSlotModel timeSlot;

    public SeatType type;
    public List slots;

    public DCMakeReservationFragment fragment;

    /**
     * Cell width and height in pixels, applied to every cell's layout params on bind.
     */
    public int itemWidth;
    public int itemHeight;

    /**
     * The chosen seat count; when null, no seat cell is highlighted, since equals against null is
     * false.
     */
    public Integer selectedSeats;
    public SearchResultType reservationType;
    // endregion

    // region OVERRIDE

    @Override
    public final int getItemCount() {
        // Only the list for the current mode counts, and a null list gives an empty grid.
        if (type == SeatType.timeSlots) {
            return slots != null ? slots.size() : 0;
        }
        return seatCounts == null ? 0 : seatCounts.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        SlotViewHolder slotViewHolder = (SlotViewHolder) holder;

        // The layout params are changed in place, so the cell takes this size at its next layout.
        slotViewHolder.container.getLayoutParams().width = itemWidth;
        slotViewHolder.container.getLayoutParams().height = itemHeight;

        if (type == SeatType.timeSlots) {

            DCTimeSlotModel slot = (DCTimeSlotModel) slots.get(position);
            slotViewHolder.container.setOnClickListener(new ClickDispatcher(this, 0, slot));
            slotViewHolder.timeText.setText(slot.getTime());

            if (slot.getSeats() != null && slot.getSeats().getAvailable() != null) {
                // Clickability and alpha are set on every path because a recycled cell may still
                // carry the dimmed state of an earlier slot.
                slotViewHolder.container.setClickable(true);
                if (slot.getSeats().getAvailable().size() == 0) {
                    // There is no seats available
                    slotViewHolder.seatsText.setText(context.getString(R.string.none));
                    slotViewHolder.container.setAlpha(0.5f);
                    slotViewHolder.container.setClickable(false);

                } else if (slot.getSeats().getAvailable().size() > 0) {
                    // The cell shows the largest available seat count, never below 1. Available
                    // [2, 4, 6] gives 6 with the plural label, and [0] gives "1" with the singular
                    // label.
                    int maxSeats = 1;
                    // There are seats available
                    for (int seats : slot.getSeats().getAvailable()) {
                        maxSeats = Math.max(maxSeats, seats);
                    }
                    slotViewHolder.container.setAlpha(1);

                    // An off-peak discount replaces the seat count text and is drawn in red.
                    if (slot.getOffPeak() != null && slot.getOffPeak().getDiscount() != null) {
                        slotViewHolder.seatsText.setTextColor(context.getColor(R.color.red));
                        slotViewHolder.seatsText.setText(slot.getOffPeak().getDiscount());

                    } else {
                        slotViewHolder.timeText.setTextColor(context.getColor(R.color.slot_text));

                        if (maxSeats == 1) {
                            slotViewHolder.seatsText.setText("1 " + context.getString(R.string.available_singular));

                        } else {
                            slotViewHolder.seatsText.setText(String.valueOf(maxSeats) + " " + context.getString(R.string.available_plural));
                        }
                    }
                }

            } else {
                slotViewHolder.seatsText.setText(context.getString(R.string.none));
                slotViewHolder.container.setAlpha(0.5f);
                slotViewHolder.container.setClickable(false);
            }

            if (slot.getSelected()) {
                slotViewHolder.container.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_green_rounded_sm, context));
                slotViewHolder.timeText.setTextColor(context.getColor(R.color.white));
                slotViewHolder.seatsText.setTextColor(context.getColor(R.color.white));

            } else {
                slotViewHolder.container.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_gray_rounded_sm, context));
                slotViewHolder.timeText.setTextColor(context.getColor(R.color.slot_text));

                // An unselected slot with no seats uses the plain text colour, one with a discount
                // stays red, and all others use the plain colour.
                if (slot.getSeats() == null || slot.getSeats().getAvailable() == null || slot.getSeats().getAvailable().size() == 0) {
                    slotViewHolder.seatsText.setTextColor(context.getColor(R.color.slot_text));

                } else if (slot.getOffPeak() != null && slot.getOffPeak().getDiscount() != null) {
                    slotViewHolder.seatsText.setTextColor(context.getColor(R.color.red));

                } else {
                    slotViewHolder.seatsText.setTextColor(context.getColor(R.color.slot_text));
                }
            }
            slotViewHolder.seatsText.setVisibility(View.VISIBLE);

        } else {
            Integer seats = (Integer) seatCounts.get(position);
            slotViewHolder.timeText.setText(String.valueOf(seats));

            // In the seat modes seatsText starts hidden and appears only for an off-peak discount;
            // childrenSeats mode skips both labels below.
            slotViewHolder.seatsText.setVisibility(View.GONE);
            if (type == SeatType.seats) {
                // Outside event reservations, the count 9 is labelled "+" instead of its number,
                // and because of the else-if that cell never shows a discount.
                if (reservationType != SearchResultType.event && seats.equals(9)) {
                    slotViewHolder.timeText.setText("+");

                } else if (timeSlot != null && timeSlot.getOffPeak() != null && timeSlot.getOffPeak().getDiscount() != null && timeSlot.getOffPeak().getSeats() != null && timeSlot.getOffPeak().getSeats() >= seats) {
                    slotViewHolder.seatsText.setText(timeSlot.getOffPeak().getDiscount());
                    slotViewHolder.seatsText.setVisibility(View.VISIBLE);
                    slotViewHolder.seatsText.setTextColor(context.getColor(R.color.red));

                }
            }

            if (seats.equals(selectedSeats)) {
                slotViewHolder.container.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_green_rounded_sm, context));
                slotViewHolder.timeText.setTextColor(context.getColor(R.color.white));
                slotViewHolder.seatsText.setTextColor(context.getColor(R.color.white));

            } else {
                slotViewHolder.container.setBackground(CompatUtils.loadDrawableById(R.drawable.bg_gray_rounded_sm, context));
                slotViewHolder.timeText.setTextColor(context.getColor(R.color.slot_text));
                slotViewHolder.seatsText.setTextColor(context.getColor(R.color.red));
            }

            // The lambda captures this cell's count. It is stored as the selection before the
            // fragment is told, and the highlight changes when cells are next bound.
            slotViewHolder.container.setOnClickListener(view -> {
                selectedSeats = seats;
                fragment.onSeatClicked(DCTimeSlotAdapterType.seats, seats);
            });
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_time_slot, parent, false);

        SlotViewHolder holder = new SlotViewHolder(view);
        holder.timeText = (TextView) view.findViewById(R.id.slot_time);
        holder.seatsText = (TextView) view.findViewById(R.id.seats_text);
        holder.container = (RelativeLayout) view.findViewById(R.id.slot_container);

        return holder;
    }

    // endregion

    // region VIEW HOLDER
    public class SlotViewHolder extends BaseViewHolder {
        public TextView timeText;
        public TextView seatsText;
        public RelativeLayout container;

        public SlotViewHolder(View itemView) {
            super(itemView);
        }
    }
    // endregion

}
