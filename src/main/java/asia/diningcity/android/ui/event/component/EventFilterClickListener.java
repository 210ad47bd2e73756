/*
 * Handles the buttons of the event filter page, chosen by kind. Kind 0 empties seven filter groups
 * and dispatches the change. Kind 1 copies the selections from the views into the filter view
 * model and tells the host whether the district or landmark choices changed. Kind 2 scrolls to the
 * top and activates the All tab badge. Kinds 3 and 4 scroll to the location and cuisine sections.
 * Any other kind passes the host two false flags under the same key kind 1 uses.
 */
package asia.diningcity.android.ui.event.component;

import android.util.Pair;
import android.view.View;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.ui.event.data.EventFilterViewModel;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.ArrayList;

public final class EventFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final EventFilterPageView view;

    public EventFilterClickListener(EventFilterPageView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        FragmentHost fragmentHostA;
        FragmentHost fragmentHostA2;
        EventFilterPageView eventFilterPageView = this.view;
        switch (this.kind) {
            case 0:
                // Each group gets its own new empty list, so no two filters share one mutable
                // list.
                eventFilterPageView.getMealTypeFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getMealGroupFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getTagFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getLocationFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getLandmarkFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getCuisineFilter().setSelectedOptions(new ArrayList<>());
                eventFilterPageView.getExtrasFilter().setSelectedOptions(new ArrayList<>());
                // The dispatch comes only after all seven resets, so it reports the fully cleared
                // state.
                eventFilterPageView.dispatchFilterChange();
                break;
            case 1:
                // With no view model, the click does nothing, and the host is not called either.
                if (eventFilterPageView.getFilterViewModel() != null) {
                    // This runs before the setters below write the new selections, so whatever it
                    // reads from the view model predates this click and serves as the baseline for
                    // the comparison further down.
                    EventFilterViewModel.FilterStore filterStoreCreateFilterStore = eventFilterPageView.getFilterViewModel().createFilterStore();
                    EventFilterViewModel.FilterStore filterStoreCollectSelectedFilters = eventFilterPageView.collectSelectedFilters();
                    EventFilterViewModel eventFilterViewModel = eventFilterPageView.getFilterViewModel();
                    // Each list is copied into a new ArrayList, so the view model does not hold
                    // the same list objects as the collected store.
                    eventFilterViewModel.setMealTypeOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getMealTypeOptions()));
                    eventFilterViewModel.setPriceOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getPriceOptions()));
                    eventFilterViewModel.setRecommendOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getRecommendOptions()));
                    eventFilterViewModel.setDistrictOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getDistrictOptions()));
                    eventFilterViewModel.setLandmarkOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getLandmarkOptions()));
                    eventFilterViewModel.setCuisineOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getCuisineOptions()));
                    eventFilterViewModel.setTagsOptions(new ArrayList<>(filterStoreCollectSelectedFilters.getTagsOptions()));
                    fragmentHostA2 = AppUtils2.INSTANCE.findPageContext(eventFilterPageView);
                    if (fragmentHostA2 != null) {
                        // Only districts and landmarks are compared; changes to meal type, price,
                        // cuisine or the other options do not affect the flag.
                        boolean sameDistricts = AppUtils2.INSTANCE.haveSameElements((ArrayList) filterStoreCreateFilterStore.getDistrictOptions(), (ArrayList) filterStoreCollectSelectedFilters.getDistrictOptions());
                        boolean sameLandmarks = AppUtils2.INSTANCE.haveSameElements((ArrayList) filterStoreCreateFilterStore.getLandmarkOptions(), (ArrayList) filterStoreCollectSelectedFilters.getLandmarkOptions());
                        // The second flag is true when either list differs. For example, equal
                        // districts with changed landmarks gives sameDistricts true and
                        // sameLandmarks false, so the pair is (true, true); both lists equal gives
                        // (true, false).
                        fragmentHostA2.showError(new Pair<>(Boolean.TRUE, Boolean.valueOf((sameDistricts && sameLandmarks) ? false : true)), "filter_page_close");
                    }
                }
                break;
            case 2:
                // Besides scrolling to the top, this sets the three tab badges so that only All is
                // activated.
                eventFilterPageView.getScrollView().smoothScrollTo(0, 0);
                eventFilterPageView.getAllTabBadge().setActivated(true);
                eventFilterPageView.getLocationTabBadge().setActivated(false);
                eventFilterPageView.getCuisineTabBadge().setActivated(false);
                break;
            case 3:
                EventFilterPageView.scrollToLocation(eventFilterPageView);
                break;
            case 4:
                EventFilterPageView.scrollToCuisine(eventFilterPageView);
                break;
            default:
                int i = EventFilterPageView.NO_SCROLL;
                fragmentHostA = AppUtils2.INSTANCE.findPageContext(eventFilterPageView);
                if (fragmentHostA != null) {
                    // Both flags are false, and they are sent under the same "filter_page_close"
                    // key that kind 1 uses.
                    Boolean bool = Boolean.FALSE;
                    fragmentHostA.showError(new Pair<>(bool, bool), "filter_page_close");
                }
                break;
        }
    }
}
