/*
 * LiveData observer for EventListFragment whose mode fixes the kind of value it watches: a page of
 * event collections, a pending request, shared or local deep links, a web link URL, or the
 * selected region. Each mode casts the value to its own type, so an observer must be registered
 * with the mode that matches its LiveData. Depending on the mode, it updates the header, reloads
 * the list, handles a deep link or starts a view intent for a URL.
 */
package asia.diningcity.android.ui.event;

import app.enums.AppState;
import app.enums.BusEvent;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.event.data.EventCollectionResult;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.vm.page.PageLiveData;
import timber.log.Timber;

public final class EventListObserver implements Observer {
    public final int mode;
    public final EventListFragment fragment;

    public EventListObserver(EventListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0: {
                PageLiveData state = (PageLiveData) value;
                if (state != null) {
                    Object data = state.data;
                    if (data != null) {
                        EventCollectionResult result = (EventCollectionResult) data;
                        // Only the first collection's title is shown in the header. Nothing
                        // changes when AppUtils2 judges the result's items empty.
                        if (!AppUtils2.isEmptyCollection(result.items)) {
                            fragment.headerView.setCollectionName(((DCEventCollectionModel) result.items.get(0)).getTitle());
                        }
                    }
                }
                break;
            }
            case 1:
                // Other pending requests are ignored. Only one whose source is
                // didGetCurrentLocation reloads the list and turns off the list view's refreshing
                // state.
                if (value instanceof PendingRequest && ((PendingRequest) value).source == BusEvent.didGetCurrentLocation) {
                    fragment.refreshItems(false);
                    fragment.listStyleView.setRefreshing(false);
                }
                break;
            case 2: {
                DCDeepLinkDataModel model = (DCDeepLinkDataModel) value;
                DCBaseFragment baseFragment = fragment;
                Timber.d("sharedDeepLinkViewModel - getDeepLinkLiveData - called");
                if (model != null) {
                    // Unlike mode 3, the shared deep link is handled without hiding the HUD here.
                    baseFragment.handleDeepLinkInternal(model, null);
                    Timber.d("sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
                }
                break;
            }
            case 3: {
                DCDeepLinkDataModel model = (DCDeepLinkDataModel) value;
                Timber.d("localDeepLinkViewModel - getDeepLinkLiveData - called");
                if (model != null) {
                    // The HUD shown for the local deep link is hidden before the link is handled.
                    fragment.hideHud();
                    fragment.handleDeepLinkInternal(model, null);
                    Timber.d("localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
                }
                break;
            }
            case 4: {
                String url = (String) value;
                Timber.d("localDeepLinkViewModel - getWebLinkLiveData - called with url: %s", url);
                // The HUD is hidden on every path, including null or empty URLs and a launch
                // that throws, which is only logged.
                if (url != null && !url.isEmpty()) {
                    try {
                        // Any exception from starting the activity, such as no app being able to
                        // handle the URI, is caught and logged, so the HUD is still hidden below.
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Timber.e(e, "Failed to open the web link: %s", url);
                    }
                    fragment.hideHud();
                    Timber.d("localDeepLinkViewModel - getWebLinkLiveData - proceeded");
                } else {
                    fragment.hideHud();
                }
                break;
            }
            default: {
                DCRegionModel model = (DCRegionModel) value;
                if (model != null) {
                    // Regions are compared by keyword. For example, if the current region has
                    // keyword "a", a new region with "a" does nothing, while one with "b" replaces
                    // the stored region and reloads the list.
                    DCRegionModel current = AppState.region;
                    // Reload only when the selected region actually changed
                    if (current == null || !current.getKeyword().equals(model.getKeyword())) {
                        // The new region is stored in AppState before refreshItems runs, so later
                        // changes are compared against it.
                        AppState.region = model;
                        fragment.refreshItems(false);
                    }
                }
                break;
            }
        }
    }
}
