/*
 * Swipe-to-refresh listener for DCMyCollectionFragment; each pull reruns the fragment's
 * onLoadData.
 */
package asia.diningcity.android.fragments.me;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DCMyCollectionFragment fragment;

    public MyCollectionRefreshListener(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.onLoadData();
    }
}
