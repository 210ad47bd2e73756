/*
 * LiveData observer whose action picks the target view. 0 renders filter-collection state into the
 * filter page and 1 updates the page's apply button from a search result. Any other value enables
 * the header's buttons and binds the loaded collection to the header.
 */
package asia.diningcity.android.ui.browse.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.browse.handle.FilterCollectionData;
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import asia.diningcity.android.utilities.ViewResourcesKt;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageLoadingState;
import asia.diningcity.android.vm.page.PageState;

public final class BrowseFilterObserver implements Observer {
    public final int action;
    public final ViewGroup view;

    public BrowseFilterObserver(ViewGroup view, int action){
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        PageLiveData event = (PageLiveData) o;
        switch (action) {
            case 0:
                BrowseFilterPageView rootView = (BrowseFilterPageView) view;
                // A page that is GONE ignores the update, so hidden pages are not re-rendered.
                if (rootView.getVisibility() != View.GONE) {
                    rootView.renderState(event);
                    rootView.notifyFilterChanged();
                }
                break;
            case 1:
                BrowseFilterPageView pageView = (BrowseFilterPageView) view;
                if (pageView.getVisibility() != View.GONE && pageView.filterViewModel != null) {
                    PageLiveData filterResultPageLiveData = (PageLiveData) pageView.filterViewModel.liveData.getValue();
                    // The apply button reacts only after the filter collection itself has loaded
                    // successfully.
                    if (filterResultPageLiveData != null && filterResultPageLiveData.state == PageState.LOAD_SUCCESS) {
                        // The button shows loading only for LOADING_FOR_REFRESH; other loading
                        // states clear it.
                        pageView.applyButton.setLoading(event.loading == PageLoadingState.LOADING_FOR_REFRESH);
                        // For any state other than LOAD_SUCCESS, the button keeps its previous
                        // text and enabled state.
                        if (event.state == PageState.LOAD_SUCCESS){
                            Integer offset = ((RestaurantSearchState) event.data).offset;
                            // The offset is used as the format argument, so an offset of 12 is
                            // formatted into see_amount_restaurants. A null or 0 offset disables
                            // the button and shows see_no_restaurants.
                            if (offset != null && offset > 0){
                                pageView.applyButton.setButtonText(ViewResourcesKt.getFormattedViewString(pageView, R.string.see_amount_restaurants, offset));
                                pageView.applyButton.setEnabled(true);
                                pageView.applyButton.setClickable(true);
                            } else {
                                pageView.applyButton.setButtonText(ViewExtensionsKt.getViewString(pageView, R.string.see_no_restaurants));
                                pageView.applyButton.setEnabled(false);
                                pageView.applyButton.setClickable(false);
                            }
                        }
                    }
                }
                break;
            default:
                HeaderView headerView = (HeaderView) view;
                // The four header buttons are clickable only while the last event succeeded;
                // loading or failure makes them unclickable. bindResult runs only on success, when
                // data is a FilterCollectionData.
                boolean hasResult = event.state == PageState.LOAD_SUCCESS;
                headerView.toggleButton.setClickable(hasResult);
                headerView.locationButton.setClickable(hasResult);
                headerView.priceButton.setClickable(hasResult);
                headerView.distanceButton.setClickable(hasResult);
                if (hasResult) headerView.bindResult((FilterCollectionData) event.data);
        }
    }
}
