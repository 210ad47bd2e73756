/*
 * Handles the collection header's actions: tag chips selected or removed, search submit, the
 * filter buttons and layout changes. A tag's section name, compared with string resources, picks
 * the option list of DCCollectionFragment that holds it: filterList, cuisineList or tagFilters,
 * and on removal also dateOptions and seatOptions. Matching option models are marked, and the
 * whole list is passed to applyFilterSelection with the matching entry type. Button clicks open
 * the tag dialog or the sorting dialog at a given tab. The fragment's lists and selectedTags are
 * shared with the other filter listeners.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterModel;

import callbacks.HeaderCallback;
import app.enums.SearchEntryType;

import java.util.Iterator;
import java.util.List;

final class TagSelectionListener implements HeaderCallback {

    @Override
    public final void onTagSelected(CFTagViewGroup.TagModel tagModel) {
        // A show-more tag is not recorded; any other tag gets its button shown and is appended to
        // selectedTags before its section is looked at.
        boolean equals = tagModel.isShowMoreTag();
        DCCollectionFragment dcCollectionFragment = fragment;
        if (!equals) {
            tagModel.setShowButton(Boolean.valueOf(true));
            dcCollectionFragment.selectedTags.add(tagModel);
        }
        // A tag without a section name only has its button hidden, which undoes the true set just
        // above, while it stays in selectedTags.
        if (tagModel.getSectionName() != null) {
            boolean equals1 = tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.equals1));
            int i = 0;
            // Five section names map to filterList. The variable i is shared by all three
            // branches: the filterList loop resets it, the cuisine branch uses it as a found flag
            // starting at 0, and the tagFilters loop starts from its value of 0.
            if (equals1 || tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_6)) || tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_4)) || tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_5)) || tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name))) {
                // Every filterList section with the tag's section name is scanned, and each tag
                // there whose id equals the chosen id is marked selected, so a repeated id in that
                // section is marked each time.
                for (i = 0; i < dcCollectionFragment.filterList.size(); i++) {
                    Object obj = dcCollectionFragment.filterList.get(i);
                    if (((DCFilterModel) obj).getSectionName().equals(tagModel.getSectionName())) {
                        for (Object tagModel1 : ((DCFilterModel) obj).getTags()) {
                            if (((CFTagViewGroup.TagModel) tagModel1).getTagId().equals(tagModel.getTagId())) {
                                ((CFTagViewGroup.TagModel) tagModel1).setSelected(Boolean.valueOf(true));
                            }
                        }
                    }
                }
                // The whole filterList is passed, carrying the selected state of every option, not
                // just the chosen tag.
                DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.filter, (List) dcCollectionFragment.filterList);
            } else if (tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.title_view))) {
                // The title_view section is the cuisine list: categories are scanned in order and
                // the search stops at the first cuisine whose id equals the tag id, so only that
                // one is marked even if a later category holds the same id.
                Iterator iterator = dcCollectionFragment.cuisineList.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    for (DCCuisineModel dcCuisineModel : ((DCCuisineCategoryModel) obj).getCuisines()) {
                        if (tagModel.getTagId().equals(dcCuisineModel.id)) {
                            dcCuisineModel.setSelected(Boolean.valueOf(true));
                            i = 1;
                            break;
                        }
                    }
                    // i is set to 1 on a match so the outer loop stops as well.
                    if (i != 0) {
                        break;
                    }
                }
                DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.cuisine, (List) dcCollectionFragment.cuisineList);
            } else if (tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_3)) || tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_2))) {
                // The remaining two sections map to tagFilters and the location entry type; i is
                // still 0 here because only the cuisine branch changes it. A section matching none
                // of the names is left unmarked and nothing is applied.
                for (; i < dcCollectionFragment.tagFilters.size(); i++) {
                    DCFilterModel dcFilterModel = (DCFilterModel) dcCollectionFragment.tagFilters.get(i);
                    if (dcFilterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel tagModel2 : dcFilterModel.getTags()) {
                            if (tagModel2.getTagId().equals(tagModel.getTagId())) {
                                tagModel2.setSelected(Boolean.valueOf(true));
                            }
                        }
                    }
                }
                DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.location, (List) dcCollectionFragment.tagFilters);
            }
        } else {
            // Note that selection never updates the header or resets the list, whichever branch
            // runs.
            tagModel.setShowButton(Boolean.valueOf(false));
        }
    }

    @Override
    public final void onTagRemoved(CFTagViewGroup.TagModel tagModel) {
        // The removed chip itself is unselected and its button hidden first, before its option
        // model is looked up.
        tagModel.setSelected(Boolean.valueOf(false));
        tagModel.setShowButton(Boolean.valueOf(false));
        DCCollectionFragment dcCollectionFragment = fragment;
        // A missing or empty section name skips the model lookup; otherwise the header is updated
        // and the list reset after whichever branch runs.
        if (tagModel.getSectionName() != null && !tagModel.getSectionName().isEmpty()) {
            boolean equals = tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.equals1));
            int l = 0;
            // The test is the negation of the one in onTagSelected: tags outside the five
            // filterList sections go through the inner branches, and the filterList case is the
            // final else.
            if (!equals && !tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_6)) && !tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_4)) && !tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_5)) && !tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name))) {
                // Cuisine removal mirrors selection: the first cuisine in category order with a
                // matching id is unselected, and l set to 1 ends both loops.
                if (tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.title_view))) {
                    Iterator iterator = dcCollectionFragment.cuisineList.iterator();
                    l = 0;
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        for (DCCuisineModel dcCuisineModel : ((DCCuisineCategoryModel) obj).getCuisines()) {
                            if (tagModel.getTagId().equals(dcCuisineModel.id)) {
                                dcCuisineModel.setSelected(Boolean.valueOf(false));
                                l = 1;
                                break;
                            }
                        }
                        if (l != 0) {
                            break;
                        }
                    }
                    DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.cuisine, (List) dcCollectionFragment.cuisineList);
                } else if (!tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_3)) && !tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.set_section_name_2))) {
                    // Date options are matched on id here, while onDateSelected matches them on
                    // name; the fragment's date is cleared whether or not an option matched.
                    if (tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.equals))) {
                        for (Object dcFilterBaseModel : dcCollectionFragment.dateOptions) {
                            if (((DCFilterBaseModel) dcFilterBaseModel).getId().equals(tagModel.getTagId())) {
                                ((DCFilterBaseModel) dcFilterBaseModel).setSelected(Boolean.valueOf(false));
                            }
                        }
                        dcCollectionFragment.date = null;
                        DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.date, dcCollectionFragment.dateOptions);
                    } else if (tagModel.getSectionName().equals(dcCollectionFragment.getString(R.string.equals_2))) {
                        for (Object dcFilterBaseModel : dcCollectionFragment.seatOptions) {
                            if (((DCFilterBaseModel) dcFilterBaseModel).getId().equals(tagModel.getTagId())) {
                                ((DCFilterBaseModel) dcFilterBaseModel).setSelected(Boolean.valueOf(false));
                            }
                        }
                        dcCollectionFragment.seats = null;
                        DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.seats, dcCollectionFragment.seatOptions);
                    }
                } else {
                    // l is still 0 on this path, so every tagFilters section with the tag's name
                    // has its matching tags unselected.
                    for (; l < dcCollectionFragment.tagFilters.size(); l++) {
                        DCFilterModel dcFilterModel = (DCFilterModel) dcCollectionFragment.tagFilters.get(l);
                        if (dcFilterModel.getSectionName().equals(tagModel.getSectionName())) {
                            for (CFTagViewGroup.TagModel model : dcFilterModel.getTags()) {
                                if (model.getTagId().equals(tagModel.getTagId())) {
                                    model.setSelected(Boolean.valueOf(false));
                                }
                            }
                        }
                    }
                    DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.location, (List) dcCollectionFragment.tagFilters);
                }
            } else {
                // On the filterList path l is also 0, so every section with the tag's name is
                // scanned and each tag with a matching id unselected.
                for (; l < dcCollectionFragment.filterList.size(); l++) {
                    DCFilterModel dcFilterModel = (DCFilterModel) dcCollectionFragment.filterList.get(l);
                    if (dcFilterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel tagModel2 : dcFilterModel.getTags()) {
                            if (tagModel2.getTagId().equals(tagModel.getTagId())) {
                                tagModel2.setSelected(Boolean.valueOf(false));
                            }
                        }
                    }
                }
                DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.filter, (List) dcCollectionFragment.filterList);
            }
            DCCollectionFragment.updateHeader(dcCollectionFragment);
            dcCollectionFragment.resetList();
        } else {
            // This branch is the only one that removes the tag from selectedTags, and it applies a
            // none-type selection with no list, without a header update or list reset.
            dcCollectionFragment.selectedTags.remove(tagModel);
            DCCollectionFragment.applyFilterSelection(dcCollectionFragment, SearchEntryType.none, null);
        }
    }

    @Override
    public final void onSearchSubmit(String s) {
        // A null query is ignored; otherwise the hud is shown and the text goes to fetchDeepLink
        // with a null first argument.
        if (s == null) return;
        fragment.showHud(true);
        fragment.filterViewModel.fetchDeepLink(null, s);
    }

    @Override
    public final void onCuisineClick() {
        // The three tag dialog handlers set filterType first and then open the dialog with the
        // list that matches the type: cuisineList here, filterList and tagFilters below.
        fragment.filterType = SearchEntryType.cuisine;
        DCCollectionFragment.showTagDialog(fragment, SearchEntryType.cuisine, (List) fragment.cuisineList);
    }

    @Override
    public final void onDateClick() {
        // Date, seats and sorting share the sorting dialog, each opened at its own tab, and leave
        // filterType unchanged.
        DCCollectionFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.date);
    }

    @Override
    public final void onHeaderLayoutChanged(int i) {
        // Layout changes are only logged with the new value.
        Log.d("DCCollectionFragment", "onCollectionHeaderActionLayoutChanged = " + i);
    }

    @Override
    public final void onFilterClick() {
        fragment.filterType = SearchEntryType.filter;
        DCCollectionFragment.showTagDialog(fragment, SearchEntryType.filter, (List) fragment.filterList);
    }

    @Override
    public final void onLocationClick() {
        fragment.filterType = SearchEntryType.location;
        DCCollectionFragment.showTagDialog(fragment, SearchEntryType.location, (List) fragment.tagFilters);
    }

    @Override
    public final void onSeatsClick() {
        DCCollectionFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.seats);
    }

    @Override
    public final void onSortingClick() {
        DCCollectionFragment.showSortingDialog(fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab.sorting);
    }

    /**
     * The collection fragment whose lists, selectedTags and filter state every handler here reads
     * and changes.
     */
    public final DCCollectionFragment fragment;
    public TagSelectionListener(DCCollectionFragment dcCollectionFragment) {
        fragment = dcCollectionFragment;
    }
}
