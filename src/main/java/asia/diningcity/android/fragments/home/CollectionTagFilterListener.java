/*
 * Applies tag choices from the tag filter dialog to the collection map: the values are recorded as
 * selected tags for the given filter type, then the map reloads. Unlike date, seat and sort
 * choices, no change check is made first.
 */
package asia.diningcity.android.fragments.home;

import app.enums.SearchEntryType;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;

import java.util.List;

class CollectionTagFilterListener implements DCTagFiltersDialogFragment.FilterSelectionListener {
    public final DCCollectionMapFragment mapFragment;

    public CollectionTagFilterListener(DCCollectionMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public final void onFiltersSelected(SearchEntryType filterType, List filterValues) {
        DCCollectionMapFragment.updateSelectedTags(mapFragment, filterType, filterValues);
        mapFragment.loadCollectionMap();
    }
}
