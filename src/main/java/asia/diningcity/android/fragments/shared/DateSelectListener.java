package asia.diningcity.android.fragments.shared;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Handles selecting a booking date
class DateSelectListener implements com.prolificinteractive.materialcalendarview.w_2 {
    public final DCMakeReservationFragment fragment;
    public DateSelectListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.prolificinteractive.materialcalendarview.b date) {
        // Convert the date from calendar to date components without timestamp
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and then parsing with yyyy-MM-dd drops the time of day. A selection at
            // 18:30 becomes midnight of the same day in the default time zone.
            Date dateValue = format.parse(format.format(date.c()));

            // Set the date in the booking request
            if (fragment.bookingRequest.getDate() == null || (dateValue != null && !fragment.bookingRequest.getDate().equals(dateValue))) {
                // Picking a different day clears the chosen time. Reselecting the same day keeps
                // it.
                fragment.bookingRequest.setDate(dateValue);
                // Clear the time selection
                fragment.bookingRequest.setTime(null);
            }

            // Transition to the time selection section
            if (dateValue != null) {
                // The time step opens even when the day did not change.
                fragment.currentStep = DCMakeReservationFragment.BookingStep.selectTime;
                fragment.updateStepIcons();
            }
        } catch (ParseException e) {
            // A parse failure leaves the request and the current step unchanged.
            e.printStackTrace();
        }
    }
}
