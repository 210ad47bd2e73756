/*
 * Timer task that works out how long remains until the end of the day named by dateString. It
 * shows the countdown panel only when that deadline falls within seven days from now, and pushes
 * the remaining days, hours and minutes to the fragment's text views. Every view change is posted
 * with runOnUiThread and skipped when the fragment has no activity.
 */
package asia.diningcity.android.fragments.deals;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
    public final DCDealFragment fragment;
    public final SimpleDateFormat format;
    public final String dateString;
    public final Calendar calendar;

    public CountdownTask(DCDealFragment fragment, SimpleDateFormat format, String dateString, Calendar calendar) {
        this.fragment = fragment;
        this.format = format;
        this.dateString = dateString;
        this.calendar = calendar;
    }

    @Override
    public void run() {
        Fragment fragment = this.fragment;
        try {
            // The parsed date plus one day is the deadline; the shared calendar is overwritten on
            // each run, so its earlier contents never matter.
            calendar.setTime(format.parse(dateString));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date until = calendar.getTime();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            // The same calendar now holds now plus seven days, and a deadline later than that
            // hides the panel.
            if (until.compareTo(calendar.getTime()) > 0) {
                /*
                 * time interval larger than a week, hide timer panel
                 */
                if (fragment.getActivity() != null)
                    fragment.getActivity().runOnUiThread(new HideTimerRunnable(CountdownTask.this));
            } else {
                /*
                 * time interval within a week, show timer panel
                 */
                if (fragment.getActivity() != null)
                    fragment.getActivity().runOnUiThread(new ShowTimerRunnable(CountdownTask.this));
            }
            // Each unit is a truncated total: 2 days, 5 h, 30 min and 10 s left gives 192610 s,
            // 3210 min, 53 h and 2 days, which CountdownUpdateRunnable reduces for display.
            long second = (until.getTime() - new Date().getTime()) / 1000;
            long minute = second / 60;
            long hour = minute / 60;
            long day = hour / 24;
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new CountdownUpdateRunnable(CountdownTask.this, day, hour, minute));
            }
        } catch (ParseException exception) {
            // An unparseable date hides the panel, and no countdown values are posted.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new HideTimerOnErrorRunnable(CountdownTask.this));
            }
            exception.printStackTrace();
        }
    }
}
