/*
 * Button handler for the dialog that shows a booking response in DCMakeReservationFragment. A
 * seat-number or available-times rejection, and any other key that is not a booking or update
 * success, dismisses the dialog and restarts the request at date selection. The new request keeps
 * only the restaurant id and reservation code, and the name comes from the logged-in member. The
 * two failure cases differ afterwards: the first reloads restaurant data, the second only redraws
 * the step icons.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCBookingResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.BookingResult;

class BookingResponseClickListener implements View.OnClickListener
{
    public final DCMakeReservationFragment makeReservationFragment;
    public final DCBookingResponseModel bookingResponse;
    public final Dialog dialog;

    public BookingResponseClickListener(final DCMakeReservationFragment fragment, final DCBookingResponseModel bResponse, final Dialog mDialog)
    {
        makeReservationFragment = fragment;
        bookingResponse = bResponse;
        dialog = mDialog;
    }

    @Override
    public final void onClick(final View view)
    {
        final DCMakeReservationFragment fragment = makeReservationFragment;

        // Without a context the logged-in member cannot be read from preferences, so the click is
        // ignored.
        if (fragment.getContext() == null) {
            return;
        }

        // Tested first, so these two keys take the reload path and not the general failure branch
        // below.
        if (bookingResponse.getKey() != null && (bookingResponse.getKey().equals(BookingResult.invalidSeatNumber.id()) || bookingResponse.getKey().equals(BookingResult.invalidAvailableTimes.id()))) {

            dialog.dismiss();

            // Saved before bookingRequest is replaced, because the new request starts empty.
            Integer restaurantId = fragment.bookingRequest.getId();
            String reservationCode = fragment.bookingRequest.getReservationCode();

            // The fresh request drops every other choice the old one held.
            fragment.bookingRequest = new DCBookingRequestModel();
            fragment.bookingRequest.setId(restaurantId);

            DCMemberModel member = PreferenceUtils.getLoggedInUser(fragment.getContext());
            fragment.bookingRequest.setFirstName(member.getFirstName());
            fragment.bookingRequest.setLastName(member.getLastName());
            fragment.bookingRequest.setReservationCode(reservationCode);

            fragment.currentStep = DCMakeReservationFragment.BookingStep.selectDate;
            fragment.loadRestaurantData();

        } else if (bookingResponse.getKey() == null || (!bookingResponse.getKey().equals(BookingResult.bookSuccess.id()) && !bookingResponse.getKey().equals(BookingResult.bookUpdateSuccess.id()))) {

            // Reached for a null key or any key other than bookSuccess and bookUpdateSuccess. A
            // success key passes both branches and leaves the dialog open.
            dialog.dismiss();

            Integer restaurantId = fragment.bookingRequest.getId();
            String reservationCode = fragment.bookingRequest.getReservationCode();

            fragment.bookingRequest = new DCBookingRequestModel();
            fragment.bookingRequest.setId(restaurantId);

            DCMemberModel member = PreferenceUtils.getLoggedInUser(fragment.getContext());
            fragment.bookingRequest.setFirstName(member.getFirstName());
            fragment.bookingRequest.setLastName(member.getLastName());
            fragment.bookingRequest.setReservationCode(reservationCode);

            fragment.currentStep = DCMakeReservationFragment.BookingStep.selectDate;
            // Unlike the branch above, restaurant data is not reloaded; only the step icons are
            // redrawn for selectDate.
            fragment.updateStepIcons();
        }
    }
}
