package asia.diningcity.android.fragments.home;

import java.util.List;

/**
 * Receives the signed-in member's bookings for today and hands them to the home list, whose event
 * card shows them with their check-in code.
 */
class TodayBookingsObserver extends X8.a_2 {
    public final DCHomeFragment homeFragment;

    public TodayBookingsObserver(DCHomeFragment context) {
        homeFragment = context;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object bookings) {
        if (!homeFragment.isAdded() || homeFragment.homeAdapter == null) {
            return;
        }
        homeFragment.homeAdapter.reservations = (List) bookings;
        homeFragment.homeAdapter.notifyDataSetChanged();
    }
}
