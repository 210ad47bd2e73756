/*
 * Opens the reservation form filled in from the reservation shown in the details fragment, so an
 * existing booking can be edited. It copies each non-null field it handles into a new
 * DCBookingRequestModel: date, time, id, code, seats, comment, off-peak id, deal id, channel,
 * benefits, children seats and a cloned payment. It then picks the form type: deal if the
 * reservation has a deal, otherwise event when the project type is "event", otherwise restaurant.
 * A reservation with neither a deal nor a restaurant opens nothing.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCPaymentModel;

import app.enums.ReservationAction;
import app.enums.SearchResultType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class EditReservationClickListener implements View.OnClickListener {

    private final DCReservationDetailsFragment fragment;

    public EditReservationClickListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        DCReservationDetailsFragment f = this.fragment;
        DCBookingRequestModel bookingRequest = new DCBookingRequestModel();
        if (f.reservation == null) {
            return;
        }
        if (f.reservation.getReservationDate() != null) {
            // The date must be year-month-day with dashes; a string that fails to parse is printed
            // and leaves the date unset, while the other fields are still copied.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                bookingRequest.setDate(dateFormat.parse(f.reservation.getReservationDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (f.reservation.getFormattedTime() != null) {
            bookingRequest.setTime(f.reservation.getFormattedTime());
        }
        if (f.reservation.getId() != null) {
            bookingRequest.setId(f.reservation.getId());
        }
        if (f.reservation.getReservationCode() != null) {
            bookingRequest.setReservationCode(f.reservation.getReservationCode());
        }
        if (f.reservation.getReservationSeats() != null) {
            bookingRequest.setSeats(f.reservation.getReservationSeats());
        }
        if (f.reservation.getReservationComment() != null) {
            bookingRequest.setComment(f.reservation.getReservationComment());
        }
        if (f.reservation.getOffPeakId() != null) {
            bookingRequest.setOffPeakId(f.reservation.getOffPeakId());
        }
        if (f.reservation.getDeal() != null) {
            bookingRequest.setDealId(f.reservation.getDeal().getId());
        }
        // The channel is copied only when it is a String; any other type, or null, leaves the
        // channel name unset.
        if ((f.reservation.getChannel() instanceof String)) {
            bookingRequest.setChannelName((String)f.reservation.getChannel());
        }
        if (f.reservation.getLoyaltyProgramBenefits() != null) {
            bookingRequest.setBenefits(f.reservation.getLoyaltyProgramBenefits());
        }
        if (f.reservation.getChildrenSeats() != null) {
            bookingRequest.setChildrenSeats(f.reservation.getChildrenSeats());
        }
        if (f.reservation.getPayment() != null) {
            try {
                // Cloning gives the request a separate payment object instead of sharing the
                // reservation's one; a clone failure ends the click with a RuntimeException.
                bookingRequest.setPayment((DCPaymentModel) f.reservation.getPayment().clone());
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }
        DCMakeReservationFragment frag;
        // A deal takes priority over the restaurant: this branch passes the deal wrapped by
        // DCDealModel.init, with no restaurant or event.
        if (f.reservation.getDeal() != null) {
            // When the details fragment has no reservationType, listReservations is passed as the
            // action.
            frag = DCMakeReservationFragment.newInstance(
                    SearchResultType.deal,
                    DCDealModel.init(f.reservation.getDeal()),
                    null,
                    null,
                    bookingRequest,
                    (f.reservationType == null) ? ReservationAction.listReservations : f.reservationType
            );
            f.replaceFragment(frag, null, Boolean.TRUE);
        } else if (f.reservation.getRestaurant() != null) {
            // Calling equalsIgnoreCase on the literal accepts a null project type, which falls
            // through to the restaurant form.
            if ((f.reservation.getProjectConfig() != null) && "event".equalsIgnoreCase(f.reservation.getProjectConfig().getProjectType())) {
                // The event carries the reservation's project, title and project type into the
                // form.
                DCEventModel event = new DCEventModel();
                event.setProject(f.reservation.getProject());
                if (f.reservation.getProjectConfig() != null) {
                    if (f.reservation.getProjectConfig().getTitle() != null) {
                        event.setTitle(f.reservation.getProjectConfig().getTitle());
                    }
                    if (f.reservation.getProjectConfig().getProjectType() != null) {
                        event.setEventType(f.reservation.getProjectConfig().getProjectType());
                    }
                }
                // The request also gets the project, so it is present on both the event and the
                // booking.
                bookingRequest.setProject(f.reservation.getProject());
                frag = DCMakeReservationFragment.newInstance(
                        SearchResultType.event,
                        null,
                        f.reservation.getRestaurant(),
                        event,
                        bookingRequest,
                        (f.reservationType == null) ? ReservationAction.listReservations : f.reservationType
                );
            } else {
                frag =  DCMakeReservationFragment.newInstance(
                        SearchResultType.restaurant,
                        null,
                        f.reservation.getRestaurant(),
                        null,
                        bookingRequest,
                        (f.reservationType == null) ? ReservationAction.listReservations : f.reservationType
                );
            }
            // A single replace call covers both the event and the restaurant branches.
            f.replaceFragment(frag, null, Boolean.TRUE);
        }
    }
}
