/*
 * Expands the fragment's searchView whenever the view it listens to gains focus; losing focus
 * leaves the search view as it is.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

    public final DCEventSearchFragment fragment;

    public SearchFocusListener(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            fragment.searchView.setIconified(false);
        }
    }
}
