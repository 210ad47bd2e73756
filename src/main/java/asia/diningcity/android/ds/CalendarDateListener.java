/*
 * Bridges calendar widget events to a DsCalendarView. A date selection redraws the view's
 * decorators, then passes the chosen date to the view's own callback if one is set. A per-day
 * check decides whether a day is disabled, using the view's past-date flag and its optional white
 * list of day keys.
 */
package asia.diningcity.android.ds;

import app.ui3.IntCallback;

import asia.diningcity.android.utilities.AppUtils2;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class CalendarDateListener implements DsCalendarView.DateChangedListener, OnDateSelectedListener {

	public final DsCalendarView view;

	public CalendarDateListener(DsCalendarView view) {
		this.view = view;
	}

	@Override
	public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		var calendar = view;
		// Decorators are redrawn before the callback runs, and even when no callback is set.
		calendar.invalidateDecorators();

		IntCallback listener = calendar.getOnDateSelectedListener();
		if (null != listener)
			listener.accept(date.getDate());
	}

	// Returns true for days that are in the past (when enabled) or missing from the white list
	public boolean isDateDisabled(CalendarDay day, CalendarDay current) {
		var calendar = view;
		if (calendar.getDisablePastDates() && day.isBefore(current))
			return true;
		if (null != calendar.getEnabledDatesWhiteList()) {
			// The key is the zero-padded year, month plus one, and day. For example, year 123 with
			// month index 4 and day 9 gives "0123-05-09", which must appear in the white list
			// exactly in that form.
			String key = AppUtils2.formatWithLocale(
					"%04d-%02d-%02d", day.getYear(), day.getMonth() + 1, day.getDay());
			return !calendar.getEnabledDatesWhiteList().contains(key);
		} else
			return false;
	}
}
