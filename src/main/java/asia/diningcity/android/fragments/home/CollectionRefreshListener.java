/*
 * Swipe-to-refresh handler for the collection screen; each pull calls the fragment's onLoadData
 * and does nothing else.
 */
package asia.diningcity.android.fragments.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DCCollectionFragment fragment;

    public CollectionRefreshListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.onLoadData();
    }
}
