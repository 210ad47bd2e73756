package asia.diningcity.android.ui.event;

import app.ui3.IntCallback;

import asia.diningcity.android.ui.event.component.EventFilterPageView;
import asia.diningcity.android.ui.event.data.EventFilterState;

import java.util.ArrayList;

/**
 * Mode 0 forwards item clicks. Any other mode takes a Boolean reset flag and reloads either way.
 */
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
                fragment.onItemClicked(value);
                break;
            default: {
                // Unboxing a null flag throws NullPointerException.
                Boolean reset = (Boolean) value;
                if (reset) {
                    // Clear every selected filter before reloading
                    EventFilterState state = fragment.filterState;
                    state.selectedCuisines.clear();
                    state.selectedLocations.clear();
                    state.selectedPrices.clear();
                    state.selectedMealTimes.clear();
                    state.selectedTags.clear();
                    state.selectedFeatures.clear();
                    state.selectedMenus.clear();
                    state.selectedSort = null;
                    fragment.filterState.headerFilter = null;
                    fragment.headerView.clearFilters();
                    EventFilterPageView view = fragment.filterPageView;
                    // Each filter view gets its own new empty list.
                    view.cuisineFilterView.setSelectedOptions(new ArrayList<>());
                    view.locationFilterView.setSelectedOptions(new ArrayList<>());
                    view.priceFilterView.setSelectedOptions(new ArrayList<>());
                    view.mealTimeFilterView.setSelectedOptions(new ArrayList<>());
                    view.tagFilterView.setSelectedOptions(new ArrayList<>());
                    view.featureFilterView.setSelectedOptions(new ArrayList<>());
                    view.menuFilterView.setSelectedOptions(new ArrayList<>());
                    view.refreshSelection();
                    fragment.headerView.setQuery(null);
                    // The count is read after the views are cleared and refreshed, so the header
                    // shows what the cleared views report.
                    fragment.headerView.setFilterCount(fragment.filterPageView.getAllSelectedFiltersCount());
                    fragment.header = null;
                }
                // Both true and false reach refreshItems(true). Other callers in this package pass
                // false.
                fragment.refreshItems(true);
                break;
            }
        }
    }
}
