/*
 * TimerTask whose run throws a NullPointerException whenever it executes.
 */
package asia.diningcity.android.adapters;

import java.util.TimerTask;

class UnusedTimerTask extends TimerTask {
    @Override
    public void run() {
        throw null;
    }
}
