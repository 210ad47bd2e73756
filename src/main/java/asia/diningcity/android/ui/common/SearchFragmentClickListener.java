/*
 * Turns clicks on the restaurant search screen into one of four actions, chosen by the kind code
 * fixed at construction. Kind 0 resets the keyword, people stepper, calendar selection and date.
 * Kind 1 records a cancel event and leaves the screen. Kind 2 hides the keyboard and shows or
 * hides the calendar. Every other kind submits the search. The listener reads the fragment's view
 * fields directly, so those views must already exist when a click arrives.
 */
package asia.diningcity.android.ui.common;

import android.view.View;

import app.enums.AnalyticsEvent;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

import java.util.Calendar;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final RestaurantSearchFragment fragment;

    public SearchFragmentClickListener(RestaurantSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.searchView.setInputText("");
                fragment.stepper.setCount(0);
                fragment.calendarView.setSelectedDate((Calendar) null);
                fragment.updateDate(null);
                break;

            case 1:
                SearchFragmentClickListener.onCancelClick(fragment, v);
                break;

            case 2:
                fragment.hideKeyboard(fragment.rootView);
                fragment.searchView.inputField.clearFocus();

                // A visible calendar becomes GONE, and any other state, GONE or INVISIBLE, becomes
                // VISIBLE.
                if (fragment.calendarView.getVisibility() == View.VISIBLE) {
                    fragment.calendarView.setVisibility(View.GONE);
                } else {
                    fragment.calendarView.setVisibility(View.VISIBLE);
                }
                break;

            // Any code other than 0, 1 or 2 lands here, so a mistyped kind still submits.
            default:
                fragment.submitSearch();
                break;
        }
    }

    private static void onCancelClick(RestaurantSearchFragment fragment, View view) {
        // The event is tracked before the keyboard is hidden and the fragment is popped.
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.keywordSearch.id(), AnalyticsEvent.tapCancel.id(), (String) null, (Float) null);
        fragment.hideKeyboard(fragment.rootView);
        DCBaseFragment.popFragment();
    }
}
