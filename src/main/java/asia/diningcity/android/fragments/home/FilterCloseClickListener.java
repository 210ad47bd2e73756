/*
 * Click handler that closes the collection filter by dismissing the fragment it was given.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class FilterCloseClickListener implements View.OnClickListener {

    private final DCCollectionFilterFragment fragment;

    FilterCloseClickListener(final DCCollectionFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
