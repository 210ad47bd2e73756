/*
 * Counts a countdown view down by one second per run. Each run redraws the text before
 * decrementing, then reposts itself on the view's handler until remainingSeconds reaches zero.
 */
package asia.diningcity.android.ui.event.landing;

public final class CountDownTicker implements Runnable {

    public final EventLandingCountDownView target;

    public CountDownTicker(EventLandingCountDownView target) {
        this.target = target;
    }

    @Override
    public void run() {
        EventLandingCountDownView v = target;
        // Starting at 3, successive runs show 3, 2, 1 and then 0, and nothing is reposted after
        // that.
        if (v.remainingSeconds <= 0L) {
            v.updateCountdownText();
            return;
        }

        v.updateCountdownText();
        long current = v.remainingSeconds;
        v.remainingSeconds = current - 1L;
        v.handler.postDelayed(this, 1000L);
    }
}
