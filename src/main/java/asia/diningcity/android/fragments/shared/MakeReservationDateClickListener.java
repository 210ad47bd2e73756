/*
 * Next-step handler for the date step of the reservation flow: it moves to time selection and
 * redraws the step icons once a date has been chosen.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class MakeReservationDateClickListener implements View.OnClickListener
{
    public final DCMakeReservationFragment reservationFragment;

    public MakeReservationDateClickListener(final DCMakeReservationFragment fragment)
    {
        reservationFragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        final DCMakeReservationFragment fragment = reservationFragment;

        // Without a date the click does nothing and the step stays where it was.
        if (fragment.bookingRequest.getDate() != null) {
            fragment.currentStep = DCMakeReservationFragment.BookingStep.selectTime;
            fragment.updateStepIcons();
        }
    }
}
