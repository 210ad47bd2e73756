/*
 * Click handler for the filter page, with behaviour chosen by action. 0 clears all seven groups, 1
 * applies the page's selections to the view model and reports whether they changed, and 2 scrolls
 * to the top and activates the all-filters tab. 3 and 4 select the location and cuisine tabs, and
 * any other value closes the page without applying.
 */
package asia.diningcity.android.ui.browse.list;

import android.util.Pair;
import android.view.View;

import asia.diningcity.android.ui.browse.handle.FilterViewModel;

import java.util.ArrayList;

public final class BrowseFilterClickListener implements View.OnClickListener {
    public final int action;
    public final BrowseFilterPageView view;

    public BrowseFilterClickListener(BrowseFilterPageView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Each group is given a fresh empty list. notifyFilterChanged is called once,
                // after all seven are cleared.
                view.tagGroup.setSelectedOptions(new ArrayList<>());
                view.priceRangeGroup.setSelectedOptions(new ArrayList<>());
                view.distanceGroup.setSelectedOptions(new ArrayList<>());
                view.locationGroup.setSelectedOptions(new ArrayList<>());
                view.landmarkGroup.setSelectedOptions(new ArrayList<>());
                view.cuisineGroup.setSelectedOptions(new ArrayList<>());
                view.extraGroup.setSelectedOptions(new ArrayList<>());
                view.notifyFilterChanged();
                break;
            case 1:
                // Without a view model nothing happens, and the close listener is not called
                // either.
                if (view.filterViewModel != null) {
                    // The snapshot must be taken before the lists are replaced, so that
                    // hasFilterChanges compares the old selection with the new one.
                    FilterViewModel.FilterStore pre_filterStore = view.filterViewModel.snapshotFilters();
                    FilterViewModel.FilterStore filterStore = view.getSelectedFilters();
                    // Fresh copies are assigned, so the view model does not share list objects
                    // with the store returned by getSelectedFilters.
                    view.filterViewModel.recommendOptions = new ArrayList<>(filterStore.recommendOptions);
                    view.filterViewModel.priceRangeOptions = new ArrayList<>(filterStore.priceRangeOptions);
                    view.filterViewModel.distanceOptions = new ArrayList<>(filterStore.distanceOptions);
                    view.filterViewModel.districtOptions = new ArrayList<>(filterStore.districtOptions);
                    view.filterViewModel.landmarkOptions = new ArrayList<>(filterStore.landmarkOptions);
                    view.filterViewModel.cuisineOptions = new ArrayList<>(filterStore.cuisineOptions);
                    view.filterViewModel.tagsOptions = new ArrayList<>(filterStore.tagsOptions);
                    if (view.onFilterPageCloseListener != null) {
                        // The first value, true, marks the page as closed by applying. The second
                        // tells whether the applied selection differs from the previous one.
                        view.onFilterPageCloseListener.accept(new Pair<>(true, BrowseFilterPageView.hasFilterChanges(pre_filterStore, filterStore)));
                    }
                }
                break;
            case 2:
                view.scrollView.smoothScrollTo(0, 0);
                view.allFiltersTab.setActivated(true);
                view.locationTab.setActivated(false);
                view.cuisineTab.setActivated(false);
                break;
            case 3:
                view.selectLocationTab(true); break;
            case 4:
                view.selectCuisineTab(true); break;
            default:
                if (view.onFilterPageCloseListener != null) {
                    // Closing this way reports (false, false), meaning nothing was applied and
                    // nothing changed.
                    view.onFilterPageCloseListener.accept(new Pair<>(false, false));
                }
                break;
        }
    }
}
