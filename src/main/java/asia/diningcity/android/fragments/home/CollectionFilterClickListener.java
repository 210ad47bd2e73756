/*
 * Click listener tied to a DCCollectionFilterFragment whose onClick does nothing, so clicks on the
 * view it is attached to have no effect.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class CollectionFilterClickListener implements View.OnClickListener {
    public final DCCollectionFilterFragment fragment;

    public CollectionFilterClickListener(DCCollectionFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are consumed without further action.
    }
}
