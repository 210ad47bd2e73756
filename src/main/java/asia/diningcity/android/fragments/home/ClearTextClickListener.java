/*
 * Click handler that empties the collection fragment's search input by setting its text to an
 * empty string.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    public final DCCollectionFragment fragment;

    public ClearTextClickListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchInput.setText("");
    }
}
