/*
 * Refresh callback that reloads the deals list by calling onLoadData on the DCDealsFragment it was
 * built with, once for each refresh.
 */
package asia.diningcity.android.fragments.deals;

class DealsReloadListener implements listeners.RefreshCallback {
    public final DCDealsFragment fragment;
    public DealsReloadListener(DCDealsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh() {
        this.fragment.onLoadData();
    }
}
