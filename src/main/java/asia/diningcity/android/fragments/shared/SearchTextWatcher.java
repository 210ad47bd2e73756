/*
 * Re-runs the city search on every change to the search field, storing the trimmed text without
 * line breaks as the fragment's query; a line break typed at the end also hides the keyboard and
 * schedules the field to be rewritten without it.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.utilities.AppUtils2;

class SearchTextWatcher implements TextWatcher {
    public final DCSearchCityFragment searchFragment;

    public SearchTextWatcher(DCSearchCityFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Trimming runs first and line breaks are then removed, so sushi followed by a line break
        // gives sushi. Empty text still searches, with an empty query.
        final String input = s.toString().trim().replace("\n", "");
        searchFragment.query = input;
        // A typed line break submits the search and restores the text without it
        if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
            final String query = searchFragment.query;
            searchFragment.hideKeyboard(searchFragment.searchView);
            searchFragment.hasMore = true;
            searchFragment.search(query);
            // The rewrite is posted to the main handler because the text must not be changed from
            // inside onTextChanged.
            AppUtils2.getMainHandler().post(new DeferredActionRunnable(0, this));
        } else {
            searchFragment.hasMore = true;
            searchFragment.search(searchFragment.query);
        }
    }
}
