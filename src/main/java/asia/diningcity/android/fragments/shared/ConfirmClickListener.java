/*
 * Moves the reservation flow to the confirmation step only after the booking request passes two
 * checks: the user details when the fragment requires them, and a seat count unless it is a group
 * booking.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

// Handles UI actions to confirm the booking
class ConfirmClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;
    public ConfirmClickListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When user info is required, a null or empty first name, last name or email stops the
        // click without any message.
        if (fragment.requiresUserInfo &&
                (fragment.bookingRequest.getFirstName() == null || fragment.bookingRequest.getFirstName().isEmpty() ||
                        fragment.bookingRequest.getLastName() == null || fragment.bookingRequest.getLastName().isEmpty() ||
                        fragment.bookingRequest.getEmail() == null || fragment.bookingRequest.getEmail().isEmpty())) {
            return;
        }

        // Make sure we have a number of seats
        if ((fragment.bookingRequest.getSeats() == null || fragment.bookingRequest.getSeats() == 0) && !fragment.isGroupBooking) {
            // A null or zero seat count blocks a normal booking but not a group booking.
            return;
        }

        // Show the confirmation section
        fragment.currentStep = DCMakeReservationFragment.BookingStep.confirmation;
        fragment.updateStepIcons();
    }
}
