/*
 * Posted to the UI thread by CountdownTask when the date string cannot be parsed; it hides the
 * countdown panel.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

/**
 * hide timer panel when error occurs
 */

class HideTimerOnErrorRunnable implements Runnable {
    public final CountdownTask task;

    public HideTimerOnErrorRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.countdownLayout.setVisibility(View.GONE);
    }
}
