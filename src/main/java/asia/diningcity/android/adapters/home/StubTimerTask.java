/*
 * A TimerTask whose run method always throws a NullPointerException.
 */
package asia.diningcity.android.adapters.home;

import java.util.TimerTask;

final class StubTimerTask extends TimerTask {

    @Override
    public void run() {
        throw null;
    }
}
