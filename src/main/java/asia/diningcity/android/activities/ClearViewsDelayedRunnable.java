/*
 * Empties the shared coordinator layout; it is posted 200 ms after an appeal's success message
 * appears.
 */
package asia.diningcity.android.activities;

import app.enums.AppState;

class ClearViewsDelayedRunnable implements Runnable {
    @Override
    public final void run() {
        AppState.coordinatorLayout.removeAllViews();
    }

    public ClearViewsDelayedRunnable() {}
}
