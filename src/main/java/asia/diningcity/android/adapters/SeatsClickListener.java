/*
 * Stores a tapped seat count on the owning slot grid and applies it to the reservation of the
 * grid's fragment, reading and writing that fragment's public state directly. The grid's type
 * decides whether the count sets adult seats, which also rebuilds the children options, or sets
 * children seats. Off-peak id and discount are reset on every ordinary tap and set again only when
 * the slot's off-peak allows the chosen count. Finally, if kids are allowed, the seat views
 * refresh and the children seats show; otherwise the fragment's next button is clicked
 * programmatically.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import app.enums.SearchResultType;
import app.enums.SeatType;

import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCRestaurantBookingConditionModel;
import asia.diningcity.android.model.DCTimeSlotModel;

import java.util.ArrayList;

class SeatsClickListener implements View.OnClickListener {

    public final SlotGridAdapter owner;
    public final Integer seats;

    public SeatsClickListener(SlotGridAdapter owner, Integer seats) {
        this.owner = owner;
        this.seats = seats;
    }

    @Override
    public final void onClick(View v) {

        // This is recorded first, whichever branch follows.
        this.owner.selectedSeats = seats;

        DCMakeReservationFragment fragment = owner.fragment;
        SeatType type = this.owner.type;
        // 9 seats on a new, non-event booking clears the seat count and keeps only the off-peak discount
        if (type == SeatType.seats && !fragment.resultType.equals(SearchResultType.event)
                && fragment.reservation.getId() == null && seats.equals(9)) {
            fragment.moreSeatsSelected = Boolean.TRUE;
            DCTimeSlotModel timeSlot = fragment.selectedTimeSlot;
            // The discount is copied only when the slot has an off-peak with a discount. offPeakId
            // is then set to 0, whereas the other branch uses null.
            if (timeSlot != null && timeSlot.getOffPeak() != null && fragment.selectedTimeSlot.getOffPeak().getDiscount() != null) {
                fragment.reservation.setDiscount(fragment.selectedTimeSlot.getOffPeak().getDiscount());
                fragment.reservation.setOffPeakId(0);
            }
            fragment.reservation.setSeats(0);
            fragment.reservation.setChildrenSeats(null);
            fragment.reservation.setVouchers(null);
        } else {
            fragment.moreSeatsSelected = Boolean.FALSE;
            fragment.reservation.setDiscount(null);
            fragment.reservation.setOffPeakId(null);
            if (type == SeatType.seats) {
                // Seats are reapplied only when the count changes, so tapping the same count again
                // keeps the chosen children seats and options.
                if (fragment.reservation.getSeats() == null || !fragment.reservation.getSeats().equals(seats)) {
                    fragment.reservation.setSeats(seats);
                    fragment.reservation.setChildrenSeats(null);
                    if (fragment.childrenSeatOptions == null) {
                        fragment.childrenSeatOptions = new ArrayList<>();
                    }
                    fragment.childrenSeatOptions.clear();
                    // The children options run from 1 to seats − 1. Example: 4 seats gives [1, 2,
                    // 3], and 1 seat gives an empty list.
                    for (int count = 1; count < seats.intValue(); count++) {
                        fragment.childrenSeatOptions.add(Integer.valueOf(count));
                    }
                }
            } else {
                // For the children type, only the children seats change; the adult count stays as
                // it was.
                fragment.reservation.setChildrenSeats(seats);
            }
            fragment.reservation.setVouchers(null);
            // selectedTimeSlot is dereferenced directly here, so an ordinary tap requires a
            // selected slot. The off-peak applies when its seat cap is at least the count: with a
            // cap of 6, tapping 4 sets offPeakId, while tapping 8 leaves it null.
            if (fragment.selectedTimeSlot.getOffPeak() != null && fragment.selectedTimeSlot.getOffPeak().getId() != null
                    && fragment.selectedTimeSlot.getOffPeak().getSeats() != null
                    && fragment.selectedTimeSlot.getOffPeak().getSeats().intValue() >= seats.intValue()) {
                fragment.reservation.setOffPeakId(fragment.selectedTimeSlot.getOffPeak().getId());
                fragment.reservation.setDiscount(null);
            }
        }
        DCRestaurantBookingConditionModel condition = fragment.bookingCondition;
        // getAllowKids is a Boolean, and null is treated the same as false.
        if (condition != null && condition.getAllowKids() != null && fragment.bookingCondition.getAllowKids()) {
            fragment.updateSeatViews();
            fragment.showChildrenSeats();
        } else {
            // callOnClick runs the next button's listener as if the user had tapped it.
            fragment.nextButton.callOnClick();
        }
    }
}
