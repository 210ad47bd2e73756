/*
 * Removes every child view from the coordinator layout shared through AppGlobals when run.
 */
package asia.diningcity.android.activities;

import state.AppGlobals;

class ClearViewsRunnable implements Runnable {
    @Override
    public final void run() {
        AppGlobals.coordinatorLayout.removeAllViews();
    }

    public ClearViewsRunnable() {}
}
