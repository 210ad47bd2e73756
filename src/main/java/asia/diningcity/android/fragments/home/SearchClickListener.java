/*
 * On a tap of the search area, shows the clear layout and focuses the input.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    public final DCCollectionFragment fragment;

    public SearchClickListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.clearLayout.setVisibility(View.VISIBLE);
        // Empty input shows emptyText and hides clearButton, and any text does the opposite.
        if (fragment.searchInput.getText().length() == 0) {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);
        }
        fragment.searchInput.requestFocus();
    }
}
