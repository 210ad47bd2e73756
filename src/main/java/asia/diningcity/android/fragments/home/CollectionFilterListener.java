/*
 * Applies the date, seat and sort choices from the collection filter dialog to the map fragment.
 * Each method acts only when the choice differs from the fragment's current value. It then updates
 * the selected flags in the matching option list, refreshes the selected tags and header for dates
 * and seats, and reloads the map.
 */
package asia.diningcity.android.fragments.home;

import app.enums.SearchEntryType;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCSortModel;

import java.util.ArrayList;

class CollectionFilterListener implements DCCollectionBaseFilterSortingDialogFragment.SelectionListener {
    public final DCCollectionMapFragment mapFragment;

    public CollectionFilterListener(DCCollectionMapFragment fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public final void onDateSelected(String selected) {
        // A change means a set date differs from the new one, or no date was set and a non-null
        // one arrives. Clearing a set date to null also counts, and then every date is deselected
        // because no name equals null.
        if (mapFragment.selectedDate != null && !mapFragment.selectedDate.equals(selected) || mapFragment.selectedDate == null && selected != null) {
            mapFragment.selectedDate = selected;
            for (DCFilterBaseModel filterBase : (ArrayList<DCFilterBaseModel>) mapFragment.dates) {
                filterBase.setSelected(false);
                if (filterBase.getName().equals(selected)) {
                    filterBase.setSelected(true);
                }
            }
            DCCollectionMapFragment.updateSelectedTags(mapFragment, SearchEntryType.date, mapFragment.dates);
            mapFragment.updateHeaderView();
            mapFragment.loadCollectionMap();
        }
    }

    @Override
    public final void onSortingSelected(String name) {
        // This uses the same change test as dates. The sort model is reset first, so it ends null
        // if no option's name matches, and the last matching option wins. Sorting reloads the map
        // without touching tags or header.
        if ((mapFragment.sortModel != null && !mapFragment.sortModel.getName().equals(name))
                || (mapFragment.sortModel == null && name != null)) {
            mapFragment.sortModel = null;
            for (DCSortModel sortModel : mapFragment.filterModel.getOrderBy()) {
                sortModel.setSelected(false);
                if (sortModel.getName().equals(name)) {
                    sortModel.setSelected(true);
                    mapFragment.sortModel = sortModel;
                }
            }
            mapFragment.loadCollectionMap();
        }
    }

    @Override
    public final void onSeatsSelected(Integer selected) {
        if (mapFragment.seats != null && !mapFragment.seats.equals(selected) || mapFragment.seats == null && selected != null) {
            mapFragment.seats = selected;
            try {
                for (DCFilterBaseModel filterBase : (ArrayList<DCFilterBaseModel>) mapFragment.seatOptions) {
                    filterBase.setSelected(false);
                    Integer seat = 0;
                    // Option names are reduced to their digits, so a label like "4 seats" compares
                    // as 4, and a name with no digits counts as 0. Digits too long for an int
                    // throw; the catch then leaves the remaining options unmarked but still
                    // updates tags and reloads.
                    String digits = filterBase.getName().replaceAll("[^0-9]", "");
                    if (!digits.isEmpty()) {
                        seat = Integer.parseInt(digits);
                    }
                    if (seat.equals(selected)) {
                        filterBase.setSelected(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DCCollectionMapFragment.updateSelectedTags(mapFragment, SearchEntryType.seats, mapFragment.seatOptions);
            mapFragment.updateHeaderView();
            mapFragment.loadCollectionMap();
        }
    }
}
