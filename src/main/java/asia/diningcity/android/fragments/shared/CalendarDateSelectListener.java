package asia.diningcity.android.fragments.shared;

/**
 * Stores the value picked in the calendar on the fragment and refreshes its date adapter.
 */

class CalendarDateSelectListener implements com.prolificinteractive.materialcalendarview.x_2 {
    public final DCMakeReservationFragment fragment;

    public CalendarDateSelectListener(final DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.prolificinteractive.materialcalendarview.b date) {
        // Stored before the adapter refresh below, so the refresh already sees the newly picked
        // value.
        fragment.selectedDayIndex = date.b;
        fragment.dateAdapter.f();
    }
}
