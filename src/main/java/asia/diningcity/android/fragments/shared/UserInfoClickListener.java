package asia.diningcity.android.fragments.shared;

import android.view.View;

// Handles clicks on the user info UI
class UserInfoClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;
    public UserInfoClickListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Moves on only when user info is required and, in addition, either this is a group booking or
     * at least one seat is chosen. A null seat count counts as none.
     */
    @Override
    public void onClick(View view) {
        // If we have a number of seats, move to user info section
        if ((fragment.isGroupBooking || (fragment.bookingRequest.getSeats() != null && fragment.bookingRequest.getSeats() > 0)) && fragment.requiresUserInfo) {
            fragment.currentStep = DCMakeReservationFragment.BookingStep.userInfo;
            fragment.updateStepIcons();
        }
    }
}
