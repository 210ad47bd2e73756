/*
 * A java.util.TimerTask subclass with no fields or constructor parameters.
 */
package asia.diningcity.android.adapters;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {

    @Override
    public final void run() {
        throw null;
    }
}
