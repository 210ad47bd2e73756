package asia.diningcity.android.fragments.shared;

import android.view.View;

// Handles clicks on the number of seats UI
class SeatClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;
    public SeatClickListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clicks are ignored until a time has been picked. After that the seat step becomes current
     * and the step icons are redrawn.
     */
    @Override
    public void onClick(View view) {
        // Move to controlling seats UI
        if (fragment.bookingRequest.getTime() != null) {
            fragment.currentStep = DCMakeReservationFragment.BookingStep.selectSeat;
            fragment.updateStepIcons();
        }
    }
}
