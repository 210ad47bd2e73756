/*
 * Click handler that refetches restaurants for the map and hides the search button, leaving the
 * recorded map position unchanged.
 */
package asia.diningcity.android.fragments.browse;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    public final DCBrowseMapFragment fragment;

    public ClearClickListener(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fetchRestaurants();
        fragment.searchButton.setVisibility(View.GONE);
    }
}
