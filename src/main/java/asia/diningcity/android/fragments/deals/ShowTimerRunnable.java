package asia.diningcity.android.fragments.deals;

import android.view.View;

/**
 * time interval within a week, show timer panel
 */

class ShowTimerRunnable implements Runnable {
    public final CountdownTask task;

    public ShowTimerRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted to the UI thread by CountdownTask when the end falls within seven days.
        task.fragment.countdownLayout.setVisibility(View.VISIBLE);
    }
}
