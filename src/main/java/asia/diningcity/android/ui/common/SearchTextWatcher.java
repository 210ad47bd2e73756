/*
 * Keeps the search screen in step with typing. Every text change refreshes the apply button. While
 * textWatcherEnabled is true, non-empty text shows suggestions from the last cached results and
 * starts a new search. Clearing the text dismisses the suggestion popup.
 */
package asia.diningcity.android.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.ui.common.search.RestaurantSearchResults;

class SearchTextWatcher implements TextWatcher {

    public final RestaurantSearchFragment fragment;

    public SearchTextWatcher(RestaurantSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs before the enabled check, so the apply button also updates when text is set
        // from code.
        fragment.updateApplyButton();

        if (!fragment.textWatcherEnabled) {
            return;
        }

        if (s.length() > 0) {
            // The cached results may be null before any search returns, and then no stale
            // suggestions are shown.
            RestaurantSearchResults response = (RestaurantSearchResults) fragment.searchViewModel.results.getValue();
            if (response != null) {
                fragment.showSuggestions(s.toString(), response, false);
            }

            // The search is issued whether or not cached results existed.
            fragment.searchViewModel.search(s.toString(), fragment.hintFallback, fragment.hintPrimary);
        } else {
            fragment.suggestionPopup.dismiss();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
