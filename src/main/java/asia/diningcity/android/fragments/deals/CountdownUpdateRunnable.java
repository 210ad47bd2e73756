/*
 * Writes one countdown tick to the fragment's text views on the UI thread. Days are shown as the
 * total, while hours and minutes arrive as totals and are shown modulo 24 and 60, so 2 days, 53
 * hours and 3210 minutes display as 2, 5 and 30.
 */
package asia.diningcity.android.fragments.deals;

/**
 * update countdown timer
 */

class CountdownUpdateRunnable implements Runnable {
    public final CountdownTask task;
    public final long days;
    public final long hours;
    public final long minutes;

    public CountdownUpdateRunnable(CountdownTask task, long days, long hours, long minutes) {
        this.task = task;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        task.fragment.countdownDaysTextView.setText(String.valueOf(days));
        task.fragment.countdownHoursTextView.setText(String.valueOf(hours % 24));
        task.fragment.countdownMinutesTextView.setText(String.valueOf(minutes % 60));
    }
}
