/*
 * On click, expands the fragment's searchView by making it non-iconified, so that its text field
 * shows.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

class SearchIconClickListener implements View.OnClickListener {

    public final DCEventSearchFragment fragment;

    public SearchIconClickListener(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.searchView.setIconified(false);
    }
}
