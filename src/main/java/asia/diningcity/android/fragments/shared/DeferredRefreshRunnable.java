/*
 * Dismisses the reservation fragment's progress HUD, then schedules a card-number keyboard check
 * 100 ms later on the main thread.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Handler;
import android.os.Looper;

class DeferredRefreshRunnable implements Runnable {
    public final ReservationSubscriber owner;

    public DeferredRefreshRunnable(ReservationSubscriber owner) {
        this.owner = owner;
    }
    @Override public final void run() {
        owner.fragment.dismissHud();
        // The short delay lets the HUD go away before the keyboard check runs.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedCardCheckRunnable(this), 100L);
    }
}
