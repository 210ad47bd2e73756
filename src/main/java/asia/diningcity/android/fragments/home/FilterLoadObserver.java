/*
 * Turns the filter response of an RxJava stream into the lists the collection map fragment shows:
 * location and landmark sections, cuisine categories, filter sections, and the default sort entry.
 * onNext only stores the latest response on fragment.filterModel, and all building happens in
 * onComplete from that stored model. A stream that completes without emitting therefore rebuilds
 * from whatever model the fragment already held. Each section is a DCFilterModel whose TagModel
 * entries carry the section name as their group and start with all flags false. Errors are only
 * logged, and nothing is rebuilt.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTagModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * Observer for loading filter data from the API.
 * Processes filter model response and builds the filter/sort lists.
 */
class FilterLoadObserver extends DisposableObserver {

    public final DCCollectionMapFragment fragment;

    public FilterLoadObserver(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The cast expects a DCFilterCollectionModel. A later emission replaces an earlier one.
        fragment.filterModel = (DCFilterCollectionModel) o;
    }

    @Override
    public void onError(Throwable e) {
        // The message is logged only when present, but the stack trace is printed in every case.
        if (e.getLocalizedMessage() != null) {
            Log.d("DCBrowseBaseFragment", e.getLocalizedMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        // getString fails on a detached fragment, so each of the three building blocks checks the
        // context on its own.
        if (fragment.getContext() != null) {
            // The list is cleared before the null checks, so a missing model leaves it empty.
            // Unlike the filter sections, location and landmark sections are added even when their
            // source list is empty.
            fragment.locations.clear();
            if (fragment.filterModel != null && fragment.filterModel.getLocations() != null) {
                DCFilterModel locations = new DCFilterModel();
                locations.setSectionName(fragment.getString(R.string.locations));
                ArrayList<CFTagViewGroup.TagModel> locationTags = new ArrayList<>();
                for (DCFilterBaseModel location : fragment.filterModel.getLocations()) {
                    // Id and name come from the API item, the section name becomes the group,
                    // there is no icon, and the three flags start false.
                    locationTags.add(new CFTagViewGroup.TagModel(location.id, location.name, locations.getSectionName(), null, false, false, false));
                }
                locations.setTags(locationTags);
                fragment.locations.add(locations);
            }
            if (fragment.filterModel != null && fragment.filterModel.getLandmarks() != null) {
                DCFilterModel landmarks = new DCFilterModel();
                landmarks.setSectionName(fragment.getString(R.string.landmarks));
                ArrayList<CFTagViewGroup.TagModel> landmarkTags = new ArrayList<>();
                for (DCFilterBaseModel landmark : fragment.filterModel.getLandmarks()) {
                    landmarkTags.add(new CFTagViewGroup.TagModel(landmark.id, landmark.name, landmarks.getSectionName(), null, false, false, false));
                }
                landmarks.setTags(landmarkTags);
                fragment.locations.add(landmarks);
            }
        }
        if (fragment.getContext() != null) {
            // Cuisines are replaced only when the model has categories; otherwise the previous
            // list stays. clear() empties the old list object before the reference is swapped, so
            // any other holder of that object sees it empty.
            if (fragment.filterModel != null && fragment.filterModel.getCuisineCategories() != null) {
                fragment.cuisines.clear();
                fragment.cuisines = fragment.filterModel.getCuisineCategories();
            }
        }
        if (fragment.getContext() != null) {
            // Sections are added only for non-empty source lists, in the order tags, extras, price
            // range, distance.
            fragment.filters.clear();
            if (fragment.filterModel != null && fragment.filterModel.getTags() != null && fragment.filterModel.getTags().size() > 0) {
                DCFilterModel tag = new DCFilterModel();
                tag.setSectionName(fragment.getString(R.string.tags));
                ArrayList<CFTagViewGroup.TagModel> tags = new ArrayList<>();
                for (DCTagModel t : fragment.filterModel.getTags()) {
                    // Tag entries are the only ones that keep an icon URL.
                    tags.add(new CFTagViewGroup.TagModel(t.id, t.name, tag.getSectionName(), t.iconUrl, false, false, false));
                }
                tag.setTags(tags);
                fragment.filters.add(tag);
            }

            if (fragment.filterModel != null && fragment.filterModel.getExtras() != null && fragment.filterModel.getExtras().size() > 0) {
                DCFilterModel extra = new DCFilterModel();
                extra.setSectionName(fragment.getString(R.string.extras));
                ArrayList<CFTagViewGroup.TagModel> extras = new ArrayList<>();
                for (DCFilterBaseModel e : fragment.filterModel.getExtras()) {
                    extras.add(new CFTagViewGroup.TagModel(e.id, e.name, extra.getSectionName(), null, false, false, false));
                }
                extra.setTags(extras);
                fragment.filters.add(extra);
            }

            // Price range and distance tags share one running id
            int tagId = 0;
            // These ids are positions, not API ids. For example, three price ranges get 1, 2 and
            // 3, and two distances then get 4 and 5. With no price ranges, the distances start at
            // 1.
            if (fragment.filterModel != null && fragment.filterModel.getPriceRanges() != null && fragment.filterModel.getPriceRanges().size() > 0) {
                DCFilterModel price = new DCFilterModel();
                price.setSectionName(fragment.getString(R.string.price_range));
                ArrayList<CFTagViewGroup.TagModel> prices = new ArrayList<>();
                for (DCPriceRangeModel p : fragment.filterModel.getPriceRanges()) {
                    tagId++;
                    prices.add(new CFTagViewGroup.TagModel(tagId, p.getViewPrice(), price.getSectionName(), null, false, false, false));
                }
                price.setTags(prices);
                fragment.filters.add(price);
            }

            if (fragment.filterModel != null && fragment.filterModel.getDistances() != null && fragment.filterModel.getDistances().size() > 0) {
                DCFilterModel distance = new DCFilterModel();
                distance.setSectionName(fragment.getString(R.string.distance));
                ArrayList<CFTagViewGroup.TagModel> distances = new ArrayList<>();
                for (Integer d : fragment.filterModel.getDistances()) {
                    tagId++;
                    // A distance of 500 becomes the label "<500m".
                    distances.add(new CFTagViewGroup.TagModel(tagId, "<" + d + "m", distance.getSectionName(), null, false, false, false));
                }
                distance.setTags(distances);
                fragment.filters.add(distance);
            }
        }
        // This step needs no context, so it also runs when the fragment is detached. The first
        // entry whose value is "default" is marked selected and stored as sortModel. If no entry
        // matches, sortModel keeps its previous value.
        if (fragment.filterModel != null && fragment.filterModel.getOrderBy() != null && !fragment.filterModel.getOrderBy().isEmpty()) {
            for (DCSortModel sortModel : fragment.filterModel.getOrderBy()) {
                if (sortModel.getValue().equals("default")) {
                    sortModel.setSelected(true);
                    fragment.sortModel = sortModel;
                    break;
                }
            }
        }
        // Runs after every list has been rebuilt, so the header reads the new state.
        fragment.updateHeaderView();
    }
}
