/*
 * Handles values sent back by the restaurant search screen, with the value's type chosen by the
 * kind code. Kind 0 takes a picked keyword. Kind 1 takes a picked restaurant. Kind 2 takes a
 * people count. Kind 3 takes a search-failure flag. Every other kind takes a date. Each branch
 * casts the incoming Object to the type its kind expects, so a value of the wrong type throws
 * ClassCastException. Each branch then updates the fragment's views or navigates away.
 */
package asia.diningcity.android.ui.common;

import android.content.Context;

import app.ui3.IntCallback;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsDispatchRunnable;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.ui.event.EventListFragment;
import asia.diningcity.android.ui.event.EventListFragmentCallbacks;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.Date;

public final class SearchFragmentConsumer implements IntCallback {

    public final int kind;

    public final RestaurantSearchFragment fragment;

    public SearchFragmentConsumer(RestaurantSearchFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                String keyword = (String) o;

                // The text watcher is switched off while the keyword is set from code. This makes
                // SearchTextWatcher return early instead of showing suggestions and starting a
                // search for the picked keyword. The watcher is switched on again right after.
                fragment.textWatcherEnabled = false;
                fragment.searchView.setInputText(keyword);
                fragment.textWatcherEnabled = true;

                fragment.suggestionPopup.dismiss();

                // A search is submitted only when hintFallback holds a non-empty string. Otherwise
                // the keyword is just filled in.
                if (!AppUtils2.isEmptyString(fragment.hintFallback)) {
                    fragment.submitSearch();
                }

                break;
            }

            case 1: {
                DCRestaurantModel restaurant = (DCRestaurantModel) o;

                SearchFragmentConsumer.handleRestaurantSelected(fragment, restaurant);
                break;
            }

            case 2:
                // The value is unboxed, so a null value throws NullPointerException.
                int size = (int) o;

                SearchFragmentConsumer.handlePeopleCountChanged(fragment, size);
                break;

            case 3: {
                Boolean i = (Boolean) o;

                SearchFragmentConsumer.handleSearchFailed(fragment, i);
                break;
            }

            // The value is treated as a Date for kind 4 and any higher kind.
            default: {
                Date date = (Date) o;

                fragment.updateDate(date);
                break;
            }
        }
    }

    private static void handleRestaurantSelected(RestaurantSearchFragment fragment, DCRestaurantModel restaurant) {
        fragment.suggestionPopup.dismiss();

        EventListFragmentCallbacks callbacks = fragment.eventHandler;
        // When eventHandler is null, the popup is dismissed but no navigation happens.
        if (callbacks != null) {
            // The event list fragment is read before popping, so it can still be used after the
            // search fragment leaves the stack.
            EventListFragment eventListFragment = callbacks.fragment;
            DCBaseFragment.popFragment();
            eventListFragment.openRestaurant(restaurant);
        }
    }

    private static void handlePeopleCountChanged(RestaurantSearchFragment fragment, int size) {
        // A count of 3 gives the person_with_count plural with 3 as its argument, in the primary
        // text color. A count of 0 or less gives the "any people count" placeholder in the hint
        // color.
        if (size > 0) {
            fragment.stepperLabel.setText(ViewResourcesKt.getViewQuantityString(fragment.rootView, R.plurals.person_with_count, size, new Object[]{size}));
            fragment.stepperLabel.setTextColor(ViewResourcesKt.getViewColor(fragment.rootView, R.color.textColorPrimary));
        } else {
            fragment.stepperLabel.setText(R.string.placeholder_search_any_people_count);
            fragment.stepperLabel.setTextColor(ViewResourcesKt.getViewColor(fragment.rootView, R.color.hintColor));
        }

        // The apply button state is refreshed after each count change.
        fragment.updateApplyButton();
    }

    private static void handleSearchFailed(RestaurantSearchFragment fragment, Boolean failed) {
        Context context = fragment.getContext();
        String message = ViewResourcesKt.getViewString(fragment.rootView, R.string.placeholder_error_try_again_later);
        // The error message is posted to the main handler, so it is dispatched on the main thread
        // after the current work finishes.
        AppUtils2.getMainHandler().post(new DsDispatchRunnable(0, 0, context, message, null));
    }
}
