/*
 * Int callback for EventListFragment with two roles chosen by mode. Mode 0 forwards a tapped item
 * to the fragment. Any other mode handles a reload request whose value says whether to reset all
 * filters first; a reset clears the filter view model, the header and the filter page view before
 * the list is refreshed.
 */
package asia.diningcity.android.ui.event;

import app.ui3.IntCallback;

import asia.diningcity.android.ui.event.component.EventFilterPageView;
import asia.diningcity.android.ui.event.data.EventFilterViewModel;

import java.util.ArrayList;

public final class EventListAcceptor implements IntCallback {
    public final int mode;
    public final EventListFragment fragment;

    public EventListAcceptor(EventListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0:
                // The value is passed through unchanged as the clicked item.
                fragment.onItemClicked(value);
                break;
            default: {
                // The value must be a Boolean; a null value fails on unboxing with
                // NullPointerException.
                Boolean reset = (Boolean) value;
                if (reset) {
                    // Clear every selected filter before reloading
                    EventFilterViewModel state = fragment.filterState;
                    state.getCuisineOptions().clear();
                    state.getDistrictOptions().clear();
                    state.getPriceOptions().clear();
                    state.getMealTypeOptions().clear();
                    state.getRecommendOptions().clear();
                    state.getTagsOptions().clear();
                    state.getLandmarkOptions().clear();
                    state.setSelectedDistrictFilter(null);
                    fragment.filterState.setHeaderFilter(null);
                    fragment.headerView.clearFilters();
                    EventFilterPageView view = fragment.filterPageView;
                    // This is the view side of the reset: each of the seven filter views gets an
                    // empty selection, matching the seven option lists cleared in the view model
                    // above.
                    view.getCuisineFilter().setSelectedOptions(new ArrayList<>());
                    view.getLocationFilter().setSelectedOptions(new ArrayList<>());
                    view.getMealGroupFilter().setSelectedOptions(new ArrayList<>());
                    view.getMealTypeFilter().setSelectedOptions(new ArrayList<>());
                    view.getTagFilter().setSelectedOptions(new ArrayList<>());
                    view.getExtrasFilter().setSelectedOptions(new ArrayList<>());
                    view.getLandmarkFilter().setSelectedOptions(new ArrayList<>());
                    // dispatchFilterChange is called once, only after all seven filters are
                    // emptied, so it reports the fully cleared selection.
                    view.dispatchFilterChange();
                    fragment.headerView.setQuery(null);
                    // The count is read after the selections are cleared, so the header's filter
                    // count reflects the reset state.
                    fragment.headerView.setFilterCount(fragment.filterPageView.getAllSelectedFiltersCount());
                    fragment.setHeader(null);
                }
                // Both true and false refresh with true; false only skips the reset.
                fragment.refreshItems(true);
                break;
            }
        }
    }
}
