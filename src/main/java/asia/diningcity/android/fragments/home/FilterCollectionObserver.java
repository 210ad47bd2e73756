/*
 * Receives a collection's filter options and rebuilds the fragment's filter sections from them
 * when the stream completes. Locations and landmarks go into tagFilters, cuisine categories
 * replace cuisineList, and tags, price ranges, distances and extras go into filterList. Each
 * section is a DCFilterModel holding a titled list of tag chips. Sections are built only while the
 * fragment has a context, but selectDefaultSort and updateHeader run afterwards in every case. An
 * error ends the stream without any of this.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCTagModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;

class FilterCollectionObserver extends DisposableObserver {
    public final DCCollectionFragment collectionFragment;

    public FilterCollectionObserver(DCCollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public final void onNext(Object o) {
        DCFilterCollectionModel filterCollection = (DCFilterCollectionModel) o;
        // Only stores the filter set; completion reads it back from the fragment, so the last
        // emission wins.
        this.collectionFragment.filterModel = filterCollection;
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.d("DCBrowseBaseFragment", String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
        // tagFilters is cleared before rebuilding, so sections from an earlier load do not pile
        // up.
        if (this.collectionFragment.getContext() != null) {
            this.collectionFragment.tagFilters.clear();
            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getLocations() != null) {
                // Unlike the sections below, locations and landmarks need only a non-null list, so
                // an empty list still adds a section with no chips.
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_filter_location));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (DCFilterBaseModel location : this.collectionFragment.filterModel.getLocations()) {
                    // Each chip keeps the server id and name, the section title as its group, no
                    // icon, and all three flags false.
                    tagFilters.add(new CFTagViewGroup.TagModel(location.id, location.name, filterModel.getSectionName(), null, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.tagFilters.add(filterModel);
            }
            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getLandmarks() != null) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_filter_landmarks));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (DCFilterBaseModel landmark : this.collectionFragment.filterModel.getLandmarks()) {
                    tagFilters.add(new CFTagViewGroup.TagModel(landmark.id, landmark.name, filterModel.getSectionName(), null, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.tagFilters.add(filterModel);
            }
        }

        // Without cuisine data, cuisineList keeps its earlier contents.
        if (this.collectionFragment.getContext() != null && this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getCuisineCategories() != null) {
            this.collectionFragment.cuisineList.clear();
            // The old list object is emptied first, and the field then points at the filter
            // model's own list rather than a copy.
            this.collectionFragment.cuisineList = this.collectionFragment.filterModel.getCuisineCategories();
        }

        if (this.collectionFragment.getContext() != null) {
            // filterList is cleared only while a context exists; otherwise it keeps its previous
            // sections.
            this.collectionFragment.filterList.clear();
            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getTags() != null && this.collectionFragment.filterModel.getTags().size() > 0) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_filter_tags));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (DCTagModel tag : this.collectionFragment.filterModel.getTags()) {
                    // Tag chips are the only ones given an icon URL.
                    tagFilters.add(new CFTagViewGroup.TagModel(tag.id, tag.name, filterModel.getSectionName(), tag.iconUrl, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.filterList.add(filterModel);
            }

            // Price ranges and distances share one running id
            int index = 0;
            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getPriceRanges() != null && this.collectionFragment.filterModel.getPriceRanges().size() > 0) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_filter_price_range));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (DCPriceRangeModel priceRange : this.collectionFragment.filterModel.getPriceRanges()) {
                    // Ids are 1-based and continue across the two sections. With three price
                    // ranges and two distances, prices get ids 1 to 3 and distances get 4 and 5,
                    // so these ids are positions, not server ids.
                    int i = index+=1;
                    // The chip title is the price range's display text.
                    tagFilters.add(new CFTagViewGroup.TagModel(i, priceRange.getViewPrice(), filterModel.getSectionName(), null, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.filterList.add(filterModel);
            }

            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getDistances() != null && this.collectionFragment.filterModel.getDistances().size() > 0) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_explore_filter_distance));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (Integer distance : this.collectionFragment.filterModel.getDistances()) {
                    int i = index+=1;
                    // The label is built from the raw number; for example, 500 becomes "<500m".
                    tagFilters.add(new CFTagViewGroup.TagModel(i, "<" + distance + "m", filterModel.getSectionName(), null, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.filterList.add(filterModel);
            }


            if (this.collectionFragment.filterModel != null && this.collectionFragment.filterModel.getExtras() != null && this.collectionFragment.filterModel.getExtras().size() > 0) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(this.collectionFragment.getString(R.string.dc_filter_extras));
                ArrayList<CFTagViewGroup.TagModel> tagFilters = new ArrayList<>();
                for (DCFilterBaseModel extra : this.collectionFragment.filterModel.getExtras()) {
                    // Extras keep their server ids, unlike the price and distance chips above.
                    tagFilters.add(new CFTagViewGroup.TagModel(extra.id, extra.name, filterModel.getSectionName(), null, false, false, false));
                }
                filterModel.setTags(tagFilters);
                this.collectionFragment.filterList.add(filterModel);
            }
        }

        // Runs even without a context or filter data, after every list has been rebuilt.
        this.collectionFragment.selectDefaultSort();
        DCCollectionFragment.updateHeader(this.collectionFragment);
    }
}
