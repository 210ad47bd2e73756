package asia.diningcity.android.fragments.deals;

import android.view.View;

/**
 * time interval larger than a week, hide timer panel
 */

class HideTimerRunnable implements Runnable {
    public final CountdownTask task;

    public HideTimerRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Must run on the UI thread, so CountdownTask posts it through runOnUiThread.
        task.fragment.countdownLayout.setVisibility(View.GONE);
    }
}
