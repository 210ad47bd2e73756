/*
 * Handles the collection map header. Tapping a tag flags it in the fragment's filter, cuisine or
 * location models; closing a tag unflags it there, or in the date and seat models, and reloads the
 * map. The header buttons open the filter or sorting dialogs. A tag is matched to its list by
 * comparing its section name with string resources, then by its tag id. After each change,
 * updateSelectedTags is called with the matching SearchEntryType and list, so the fragment works
 * from the models this listener has just flagged.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup.TagModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterModel;

import asia.diningcity.android.callbacks.DCCollectionMapHeaderActionListener;
import app.enums.SearchEntryType;

class CollectionMapFilterListener implements DCCollectionMapHeaderActionListener {
    public final DCCollectionMapFragment fragment;

    public CollectionMapFilterListener(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCollectionMapHeaderActionTagViewClicked(TagModel viewModel) {
        // Show-more tags are not selections, so they are neither added to selectedTags nor given a
        // close button.
        if (!viewModel.isShowMoreTag()) {
            viewModel.setShowButton(true);
            fragment.selectedTags.add(viewModel);
        }

        // Five section resources map to filters, title_view maps to cuisines, and two resources
        // map to locations. A sectioned tag that matches none of these is only added to
        // selectedTags, and no list is updated.
        if (viewModel.getSectionName() != null) {
            // Sections that belong to the general filter list
            if (viewModel.getSectionName().equals(fragment.getString(R.string.equals1))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_6))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_4))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_5))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name))) {
                // Every tag with the same section name and id is flagged, not only the first. Each
                // filter model's section name and each tag id must be non-null, because equals is
                // called on them.
                for (int i = 0; i < fragment.filters.size(); i++) {
                    DCFilterModel modelIterable = fragment.filters.get(i);
                    if (modelIterable.getSectionName().equals(viewModel.getSectionName())) {
                        for (TagModel subViewModel : modelIterable.getTags()) {
                            if (subViewModel.getTagId().equals(viewModel.getTagId())) {
                                subViewModel.setSelected(true);
                            }
                        }
                    }
                }
                // This runs once after the scan even when no tag matched, so updateSelectedTags is
                // called on every tap in these sections.
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.filter, fragment.filters);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.title_view))) {
                // The search stops at the first cuisine whose id equals the tag id. The inner
                // break leaves that category, then cuisineSelected breaks the outer loop, so a
                // duplicate id in a later category stays unselected.
                boolean cuisineSelected = false;
                for (DCCuisineCategoryModel categoryModel : fragment.cuisines) {
                    for (DCCuisineModel model : categoryModel.getCuisines()) {
                        if (viewModel.getTagId().equals(model.id)) {
                            model.setSelected(true);
                            cuisineSelected = true;
                            break;
                        }
                    }

                    if (cuisineSelected) {
                        break;
                    }
                }

                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.cuisine, fragment.cuisines);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_3))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_2))
            ) {
                // Locations are scanned the same way as filters, across the two location section
                // names.
                for (int i = 0; i < fragment.locations.size(); i++) {
                    DCFilterModel modelIterable = fragment.locations.get(i);
                    if (modelIterable.getSectionName().equals(viewModel.getSectionName())) {
                        for (TagModel subViewModel : modelIterable.getTags()) {
                            if (subViewModel.getTagId().equals(viewModel.getTagId())) {
                                subViewModel.setSelected(true);
                            }
                        }
                    }
                }
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.location, fragment.locations);
            }
        } else {
            // A tag without a section name gets no close button. A tap on it changes no list and
            // does not reload the map.
            viewModel.setShowButton(false);
        }
    }

    @Override
    public final void onCollectionMapHeaderActionTagViewCloseButtonClicked(TagModel viewModel) {
        // The tag itself is cleared first, so it leaves the selected state even when no section
        // branch below matches it.
        viewModel.setSelected(false);
        viewModel.setShowButton(false);
        // Unlike the tap path, an empty section name counts as missing here and goes to the else
        // branch.
        if (viewModel.getSectionName() != null && !viewModel.getSectionName().isEmpty()) {
            // Sections that belong to the general filter list
            if (viewModel.getSectionName().equals(fragment.getString(R.string.equals1))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_6))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_4))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_5))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name))) {
                for (int i = 0; i < fragment.filters.size(); i++) {
                    DCFilterModel modelIterable = fragment.filters.get(i);
                    if (modelIterable.getSectionName().equals(viewModel.getSectionName())) {
                        for (TagModel subViewModel : modelIterable.getTags()) {
                            if (subViewModel.getTagId().equals(viewModel.getTagId())) {
                                subViewModel.setSelected(false);
                            }
                        }
                    }
                }
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.filter, fragment.filters);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.title_view))) {
                boolean cuisineSelected = false;
                for (DCCuisineCategoryModel categoryModel : fragment.cuisines) {
                    for (DCCuisineModel model : categoryModel.getCuisines()) {
                        if (viewModel.getTagId().equals(model.id)) {
                            model.setSelected(false);
                            cuisineSelected = true;
                            break;
                        }
                    }

                    if (cuisineSelected) {
                        break;
                    }
                }

                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.cuisine, fragment.cuisines);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_3))
                    || viewModel.getSectionName().equals(fragment.getString(R.string.set_section_name_2))
            ) {
                for (int i = 0; i < fragment.locations.size(); i++) {
                    DCFilterModel modelIterable = fragment.locations.get(i);
                    if (modelIterable.getSectionName().equals(viewModel.getSectionName())) {
                        for (TagModel subViewModel : modelIterable.getTags()) {
                            if (subViewModel.getTagId().equals(viewModel.getTagId())) {
                                subViewModel.setSelected(false);
                            }
                        }
                    }
                }
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.location, fragment.locations);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.equals))) {
                // Date and seat models are matched by getId on DCFilterBaseModel rather than
                // getTagId, and every model with that id is unflagged.
                for (DCFilterBaseModel dateModel : fragment.dates) {
                    if (dateModel.getId().equals(viewModel.getTagId())) {
                        dateModel.setSelected(false);
                    }
                }
                fragment.selectedDate = null;
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.date, fragment.dates);
            } else if (viewModel.getSectionName().equals(fragment.getString(R.string.equals_2))) {
                for (DCFilterBaseModel seatModel : fragment.seatOptions) {
                    if (seatModel.getId().equals(viewModel.getTagId())) {
                        seatModel.setSelected(false);
                    }
                }
                fragment.seats = null;
                DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.seats, fragment.seatOptions);
            }

            // Any sectioned close refreshes the header and reloads the map, even when no branch
            // matched the section name. A tap never reloads.
            fragment.updateHeaderView();
            fragment.loadCollectionMap();
        } else {
            // A tag without a section is only removed from selectedTags, and updateSelectedTags
            // gets SearchEntryType.none with no list. The header is not refreshed and the map is
            // not reloaded.
            fragment.selectedTags.remove(viewModel);
            DCCollectionMapFragment.updateSelectedTags(fragment, SearchEntryType.none, null);
        }
    }

    @Override
    public final void onCollectionMapHeaderActionLocationClicked() {
        // entryType is set before the dialog opens so the fragment knows which list is being
        // edited. Sorting, date and seats below leave it unchanged.
        fragment.entryType = SearchEntryType.location;

        // entryType and the list passed always name the same kind, here location and locations.
        DCCollectionMapFragment.showFilterDialog(fragment, SearchEntryType.location, fragment.locations);

    }

    @Override
    public final void onCollectionMapHeaderActionCuisineClicked() {
        fragment.entryType = SearchEntryType.cuisine;

        DCCollectionMapFragment.showFilterDialog(fragment, SearchEntryType.cuisine, fragment.cuisines);

    }

    @Override
    public final void onCollectionMapHeaderActionFiltersClicked() {
        fragment.entryType = SearchEntryType.filter;
        DCCollectionMapFragment.showFilterDialog(fragment, SearchEntryType.filter, fragment.filters);
    }

    @Override
    public final void onCollectionMapHeaderActionSortingFilterClicked() {
        // Sorting, date and seat all go through showSortingDialog; only the FilterTab passed
        // differs between them.
        DCCollectionMapFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.sorting);

    }

    @Override
    public final void onCollectionMapHeaderActionDateFilterClicked() {
        DCCollectionMapFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.date);

    }

    @Override
    public final void onCollectionMapHeaderActionSeatFilterClicked() {
        DCCollectionMapFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.seats);
    }
}
