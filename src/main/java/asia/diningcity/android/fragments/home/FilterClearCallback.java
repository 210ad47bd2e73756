/*
 * Clears every filter on DCCollectionFragment when the clear action fires. Date, seats and keyword
 * go to null and the sort returns to its default. Every cuisine, filter tag and tag filter in the
 * three option lists is then marked unselected. Only after the models are cleared are the
 * selected-tag chips emptied, the header updated and the list reset.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.adapters.ActionViewHolder2;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterModel;

import java.util.Iterator;
import java.util.List;

final class FilterClearCallback implements ActionViewHolder2.ActionCallback {
    public final DCCollectionFragment fragment;

    @Override
    public final void onAction() {
        final DCCollectionFragment fragment = this.fragment;
        fragment.date = null;
        fragment.seats = null;
        fragment.selectDefaultSort();
        fragment.keyword = null;
        // Each of the three lists may be null, in which case it is skipped; they are raw Lists, so
        // elements are cast to their model types.
        final List list = fragment.cuisineList;
        if (list != null) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final DCCuisineCategoryModel dcCuisineCategoryModel = (DCCuisineCategoryModel)iterator.next();
                // A category without a cuisine list is skipped instead of being iterated.
                if (dcCuisineCategoryModel.getCuisines() == null) {
                    continue;
                }
                final Iterator<DCCuisineModel> iterator2 = dcCuisineCategoryModel.getCuisines().iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().setSelected(Boolean.FALSE);
                }
            }
        }
        // Same pass over the filter sections: every tag of every section is unselected, and
        // sections with null tags are skipped.
        final List filterList = fragment.filterList;
        if (filterList != null) {
            final Iterator<DCFilterModel> iterator3 = (Iterator<DCFilterModel>)filterList.iterator();
            while (iterator3.hasNext()) {
                final DCFilterModel dcFilterModel = iterator3.next();
                if (dcFilterModel.getTags() == null) {
                    continue;
                }
                final Iterator<CFTagViewGroup.TagModel> iterator4 = dcFilterModel.getTags().iterator();
                while (iterator4.hasNext()) {
                    iterator4.next().setSelected(Boolean.FALSE);
                }
            }
        }
        // Same pass again over tagFilters, the list that TagSelectionListener pairs with the
        // location entry type.
        final List tagFilters = fragment.tagFilters;
        if (tagFilters != null) {
            final Iterator<DCFilterModel> iterator5 = (Iterator<DCFilterModel>)tagFilters.iterator();
            while (iterator5.hasNext()) {
                final DCFilterModel dcFilterModel2 = iterator5.next();
                if (dcFilterModel2.getTags() == null) {
                    continue;
                }
                final Iterator<CFTagViewGroup.TagModel> iterator6 = dcFilterModel2.getTags().iterator();
                while (iterator6.hasNext()) {
                    iterator6.next().setSelected(Boolean.FALSE);
                }
            }
        }
        // Clearing selectedTags alone would leave the option models marked selected; here both the
        // models and the chips are reset before the header update.
        fragment.selectedTags.clear();
        DCCollectionFragment.updateHeader(fragment);
        fragment.resetList();
    }

    public FilterClearCallback(final DCCollectionFragment fragment) {
        this.fragment = fragment;
    }
}
