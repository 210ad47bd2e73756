/*
 * Lets a single Observer class serve several LiveData sources by choosing its behaviour from the
 * kind code passed at construction. Each kind fixes what type target must be: kind 0 updates
 * MainActivity's settings badge, kind 1 feeds search suggestions to a RestaurantSearchFragment,
 * and the remaining kinds forward the value to a callback object's invoke method.
 */
package asia.diningcity.android.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.common.RestaurantSearchFragment;
import asia.diningcity.android.ui.common.search.RestaurantSearchResults;

import functions.ValueHandler;
import observers.ChallengeAction;
import observers.ChallengeStateAction;
import observers.ResultAction;

public final class ActivityCallback implements Observer {
    /**
     * Selects the branch in onChanged. Codes 0 to 8 are handled explicitly, and every other value
     * goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActivityCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        Object target = this.target;
        switch (i) {
            // The value is a count. The badge view inside the settings tab is shown when the count
            // is above zero and hidden (GONE) for zero or negative counts, so a value of 3 shows
            // it and 0 removes it.
            case 0:
                final int intValue = ((Integer) obj).intValue();
                MainActivity mainActivity = (MainActivity) target;
                View findViewById = mainActivity.bottomNavigationView.findViewById(R.id.navigation_settings);
                View findViewById2 = findViewById != null ? findViewById.findViewById(R.id.count) : null;
                // If the settings tab or its count view cannot be found, the update is dropped
                // silently.
                if (findViewById2 != null) {
                    findViewById2.setVisibility(intValue > 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 1:
                final RestaurantSearchResults suggestions = (RestaurantSearchResults) obj;
                RestaurantSearchFragment restaurantSearchFragment = (RestaurantSearchFragment) target;
                // Suggestions are shown only while the search input still has focus, so results
                // that arrive after the user leaves the field, or null results, are ignored. The
                // current input text is passed along with them.
                if (restaurantSearchFragment.searchView.inputField.hasFocus() && suggestions != null) {
                    restaurantSearchFragment.showSuggestions(restaurantSearchFragment.searchView.getInputText(), suggestions, true);
                    return;
                }
                return;
            case 2:
            // Kinds 2 and 3 share one path; likewise 4 and 5, and 6 to 8. Any unlisted kind,
            // negatives included, falls to ValueHandler.
            case 3:
                ((ChallengeAction) target).invoke(obj);
                return;
            case 4:
            case 5:
                ((ChallengeStateAction) target).invoke(obj);
                return;
            case 6:
            case 7:
            case 8:
                ((ResultAction) target).invoke(obj);
                return;
            default:
                ((ValueHandler) target).invoke(obj);
                return;
        }
    }
}
