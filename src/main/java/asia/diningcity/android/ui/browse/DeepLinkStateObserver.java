/*
 * Serves as one of several LiveData observers for DCBrowseListFragment, picked by the action code.
 * Codes 0 and 2 hand deep-link models to handleDeepLinkInternal after clearing the view model's
 * stored deep link. Code 1 reacts to pending location and city-change events by scheduling a
 * refresh. Code 3 opens a web link through an ACTION_VIEW intent. Any other code receives a
 * Boolean that can hide the HUD.
 */
package asia.diningcity.android.ui.browse;

import app.enums.BusEvent;

import logging.AppLogger;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.viewmodels.PendingRequest;

public final class DeepLinkStateObserver implements Observer {

    // Selects which of the fragment's observers this instance acts as.
    public final int action;
    public final DCBrowseListFragment listFragment;

    public DeepLinkStateObserver(DCBrowseListFragment fragment, int i) {
        this.action = i;
        this.listFragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                DCDeepLinkDataModel data = (DCDeepLinkDataModel) obj;
                DCBrowseListFragment fragment = this.listFragment;
                // This observer acts only while the fragment's view lifecycle is RESUMED. Values
                // that arrive in any other state are dropped here, not queued.
                if (fragment.getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    AppLogger.logger.log("sharedDeepLinkViewModel - getDeepLinkLiveData - called", new Object[0]);
                    // A null value is ignored; otherwise the stored deep link is set to null
                    // before the model is handled.
                    if (data != null) {
                        fragment.restaurantViewModel.setDeepLinkModel(null);
                        fragment.handleDeepLinkInternal(data, null);
                        AppLogger.logger.log("sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DCBrowseListFragment fragment2 = this.listFragment;
                // Values that are not PendingRequest are ignored. Only didGetCurrentLocation and
                // needUpdateByCityChanged lead to a refresh.
                if (obj instanceof PendingRequest) {
                    BusEvent busEvent = ((PendingRequest) obj).source;
                    if (busEvent == BusEvent.didGetCurrentLocation) {
                        // The pull-to-refresh indicator is stopped only when the list view is the
                        // one showing; the refresh is scheduled either way.
                        if (fragment2.listContainer == fragment2.listView) {
                            fragment2.listView.setRefreshing(false);
                        }
                        fragment2.scheduleRefresh();
                        return;
                    }
                    if (busEvent == BusEvent.needUpdateByCityChanged) {
                        fragment2.scheduleRefresh();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DCDeepLinkDataModel data2 = (DCDeepLinkDataModel) obj;
                DCBrowseListFragment fragment3 = this.listFragment;
                // Unlike action 0, there is no lifecycle check here, so the model is handled in
                // any state.
                AppLogger.logger.log("localDeepLinkViewModel - getDeepLinkLiveData - called", new Object[0]);
                if (data2 != null) {
                    fragment3.restaurantViewModel.setDeepLinkModel(null);
                    fragment3.handleDeepLinkInternal(data2, null);
                    AppLogger.logger.log("localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
                    return;
                }
                return;
            case 3:
                String webLink = (String) obj;
                DCBrowseListFragment fragment4 = this.listFragment;
                AppLogger.logger.log("localDeepLinkViewModel - getWebLinkLiveData - called", new Object[0]);
                // A null or empty link only hides the HUD.
                if (webLink == null || webLink.isEmpty()) {
                    fragment4.hideHud();
                    return;
                }
                try {
                    // startActivity throws, for example ActivityNotFoundException, when no app
                    // handles the URI. The exception is logged and the HUD is still hidden after
                    // the catch.
                    fragment4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webLink)));
                } catch (Exception e) {
                    AppLogger.logger.logException(e);
                }
                fragment4.hideHud();
                AppLogger.logger.log("localDeepLinkViewModel - getWebLinkLiveData - proceeded", new Object[0]);
                return;
            default:
                Boolean bool = (Boolean) obj;
                DCBaseFragment baseFragment = this.listFragment;
                // Only true hides the HUD; false leaves it as it is.
                if (bool.booleanValue()) {
                    baseFragment.hideHud();
                    return;
                }
                return;
        }
    }
}
