/*
 * Click listener that saves the searchView's current query text into the fragment's search
 * history, reaching DCEventSearchFragment through the SearchToolbarSetup it was given.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {

    public final SearchToolbarSetup presenter;

    public SearchSubmitClickListener(SearchToolbarSetup presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        DCEventSearchFragment fragment = presenter.fragment;
        fragment.saveSearchHistory(fragment.searchView.getQuery().toString());
    }
}
