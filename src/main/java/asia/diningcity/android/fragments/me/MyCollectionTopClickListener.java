/*
 * Click listener that resets the fragment's lastPosition to -1 and then calls deleteSelectedItems,
 * so the deletion runs with no remembered position.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class MyCollectionTopClickListener implements View.OnClickListener {

    public final DCMyCollectionFragment fragment;

    public MyCollectionTopClickListener(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.lastPosition = -1;
        fragment.deleteSelectedItems();
    }
}
