/*
 * Fills a four-column grid of equal cells in one of two modes, chosen by the type given to the
 * constructor: time-slot cells that show a time and a seat or discount label, or seat cells that
 * show a party size. The first constructor supplies the time-slot list, and the second supplies
 * the seat list plus the chosen slot and seat; each mode reads only its own list. Both
 * constructors work out the cell size once from the screen width, and every bind applies that size
 * first. Each bind then styles availability and discount, and finally selection, so the selection
 * colours win. Taps go to the shared listener, and a seat tap also records the seat in
 * selectedSeat.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCTimeSlotAdapterType;
import asia.diningcity.android.model.DCTimeSlotModel;
import asia.diningcity.android.utilities.DCUtils;

import java.util.List;

public class DCTimeSlotAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks raised by cell taps: a time-slot cell passes its model, and a seat cell passes its
     * number along with this adapter's type, so one listener can tell the seats grid from the
     * children-seats grid.
     */
    public interface DCTimeSlotListener {
        void onTimeSlotClicked(DCTimeSlotModel timeSlot);
        void onSeatClicked(DCTimeSlotAdapterType type, Integer seat);
    }

    /**
     * Set only by the seat constructor; outside events it makes the group-booking threshold value
     * show as "+".
     */
    private DCReservationObjectType reservationType;
    private DCTimeSlotAdapterType type;
    private List<DCTimeSlotModel> timeSlots;
    /**
     * Slot the user already chose; in seat mode its off-peak data decides which seat cells show
     * the discount label.
     */
    private DCTimeSlotModel selectedTimeSlot;
    private List<Integer> seats;
    /**
     * Seat drawn highlighted; each seat tap replaces it.
     */
    private Integer selectedSeat;
    private Context context;
    private LayoutInflater inflater;
    private DCTimeSlotListener listener;
    /**
     * Cell size in pixels, fixed at construction and applied to every cell on bind.
     */
    private int pxWidth, pxHeight;

    private class DCTimeSlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeTextView, seatTextView;
        RelativeLayout timeSlotLayout;

        public DCTimeSlotViewHolder(@NonNull View itemView) {
            super(itemView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            seatTextView = itemView.findViewById(R.id.seatTextView);
            timeSlotLayout = itemView.findViewById(R.id.timeSlotLayout);
        }
    }

    /**
     * Time-slot mode; the seat list stays null, so with any other type this instance shows no
     * cells.
     */
    public DCTimeSlotAdapter(Context context, DCTimeSlotAdapterType type, List<DCTimeSlotModel> timeSlots, DCTimeSlotListener listener) {
        this.type = type;
        this.timeSlots = timeSlots;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Screen width minus two outer margins and three gaps, split over four cells: if the
        // screen is 1080 px and the helper returns 96 and 72, the width is (1080 - 192 - 216) / 4
        // = 168.
        pxWidth = screenWidth - DCUtils.getPixelSize(context ,32)*2 - DCUtils.getPixelSize(context ,24)*3;
        pxWidth /= 4;
        // Height is four fifths of the width in integer maths, so a 168 px width gives 672 / 5 =
        // 134 px.
        pxHeight = pxWidth*4/5;
    }

    /**
     * Seat mode; the time-slot list stays null, so with the timeSlots type this instance shows no
     * cells.
     */
    public DCTimeSlotAdapter(Context context, DCReservationObjectType reservationType, DCTimeSlotAdapterType type, List<Integer> seats, DCTimeSlotModel selectedTimeSlot, Integer selectedSeat, DCTimeSlotListener listener) {
        this.reservationType = reservationType;
        this.type = type;
        this.seats = seats;
        this.selectedSeat = selectedSeat;
        this.selectedTimeSlot = selectedTimeSlot;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        pxWidth = screenWidth - DCUtils.getPixelSize(context ,32)*2 - DCUtils.getPixelSize(context ,24)*3;
        pxWidth /= 4;
        pxHeight = pxWidth*4/5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCTimeSlotViewHolder(inflater.inflate(R.layout.item_time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DCTimeSlotViewHolder viewHolder = (DCTimeSlotViewHolder) holder;
        // Size is set again on every bind so that each recycled cell keeps the computed 5:4
        // width-to-height cell.
        viewHolder.timeSlotLayout.getLayoutParams().width = pxWidth;
        viewHolder.timeSlotLayout.getLayoutParams().height = pxHeight;

        if (type == DCTimeSlotAdapterType.timeSlots) {
            DCTimeSlotModel timeSlot = timeSlots.get(position);
            // The listener is attached before clickable is set below, because setOnClickListener
            // makes the view clickable again and would undo the disabling of full slots.
            viewHolder.timeSlotLayout.setOnClickListener( view -> {
                listener.onTimeSlotClicked(timeSlot);
            });

            viewHolder.timeTextView.setText(timeSlot.getTime());

            // A slot with no seat data or no available list is drawn like a full one: "no seat",
            // half opacity and not clickable.
            if (timeSlot.getSeats() != null && timeSlot.getSeats().getAvailable() != null) {
                viewHolder.timeSlotLayout.setClickable(true);
                if (timeSlot.getSeats().getAvailable().size() == 0) {
                    viewHolder.seatTextView.setText(context.getString(R.string.no_seat));
                    viewHolder.timeSlotLayout.setAlpha((float)0.5);
                    viewHolder.timeSlotLayout.setClickable(false);
                } else if (timeSlot.getSeats().getAvailable().size() > 0) {
                    // Largest offered party size, with a floor of 1: for available [2, 4, 6] the
                    // label reads "6 seats", and for [0] it stays 1 and reads "1 seat".
                    int maxSeats = 1;
                    for (Integer seat : timeSlot.getSeats().getAvailable() ) {
                        if (maxSeats <= seat) {
                            maxSeats = seat;
                        }
                    }
                    // Full opacity is restored because a recycled cell may still carry the 0.5
                    // alpha of a full slot.
                    viewHolder.timeSlotLayout.setAlpha((float)1);
                    // An off-peak discount replaces the seat count as the label and is drawn in
                    // the accent colour.
                    if (timeSlot.getOffPeak() != null && timeSlot.getOffPeak().getDiscount() != null) {
                        viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                        viewHolder.seatTextView.setText(timeSlot.getOffPeak().getDiscount());
                    } else {
                        viewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText));
                        if (maxSeats == 1) {
                            viewHolder.seatTextView.setText("1 " + context.getString(R.string.seat));
                        } else {
                            viewHolder.seatTextView.setText(String.valueOf(maxSeats) + " " + context.getString(R.string.seats));
                        }
                    }
                }
            } else {
                viewHolder.seatTextView.setText(context.getString(R.string.no_seat));
                viewHolder.timeSlotLayout.setAlpha((float)0.5);
                viewHolder.timeSlotLayout.setClickable(false);
            }

            // Selection styling runs last, so its white text overrides the colours set above;
            // unselected cells take the label colour from the same availability and discount
            // checks.
            if (timeSlot.getSelected()) {
                viewHolder.timeSlotLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_selected));
                viewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                viewHolder.timeSlotLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_border));
                viewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText));
                if (timeSlot.getSeats() == null || timeSlot.getSeats().getAvailable() == null || timeSlot.getSeats().getAvailable().size() == 0) {
                    viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText));
                } else if (timeSlot.getOffPeak() != null && timeSlot.getOffPeak().getDiscount() != null) {
                    viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                } else {
                    viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText));
                }
            }
            viewHolder.seatTextView.setVisibility(View.VISIBLE);

        } else {
            // In seat mode the number goes in the main text view, and the secondary label stays
            // hidden unless a discount applies.
            Integer seat = seats.get(position);
            viewHolder.timeTextView.setText(String.valueOf(seat));
            viewHolder.seatTextView.setVisibility(View.GONE);

            if (type == DCTimeSlotAdapterType.seats) {
                // Outside events, the group-booking threshold value is shown as "+" in place of
                // its number and never gets a discount label.
                if (reservationType != DCReservationObjectType.event && seat.equals(DCDefine.groupBookingThreshold)) {
                    viewHolder.timeTextView.setText("+");
                } else {
                    DCTimeSlotModel timeSlot = selectedTimeSlot;
                    // The discount shows only for party sizes the off-peak offer covers: with an
                    // offer of 4 seats, cells 1 to 4 show it and cell 5 does not.
                    if (timeSlot != null && timeSlot.getOffPeak() != null && timeSlot.getOffPeak().getDiscount() != null && timeSlot.getOffPeak().getSeats() != null && timeSlot.getOffPeak().getSeats() >= seat) {
                        viewHolder.seatTextView.setText(timeSlot.getOffPeak().getDiscount());
                        viewHolder.seatTextView.setVisibility(View.VISIBLE);
                        viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    }
                }
            }

            // Compared by value, so a boxed seat matches the selected one even when the two
            // Integer objects differ.
            if (seat.equals(selectedSeat)) {
                viewHolder.timeSlotLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_selected));
                viewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

            } else {
                viewHolder.timeSlotLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_time_slot_border));
                viewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNormalText));
                // The accent colour is only seen when the discount label is visible; otherwise the
                // label is gone.
                viewHolder.seatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }


            viewHolder.timeSlotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice is stored here, but this adapter does not rebind its cells, so
                    // the new highlight appears only once the cells are bound again.
                    selectedSeat = seat;
                    listener.onSeatClicked(type, seat);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Each mode counts only its own list, and a null list counts as zero cells.
        if (type == DCTimeSlotAdapterType.timeSlots) {
            return timeSlots == null ? 0 : timeSlots.size();
        } else {
            return seats == null ? 0 : seats.size();
        }
    }
}
