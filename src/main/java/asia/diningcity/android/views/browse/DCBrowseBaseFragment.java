/*
 * Loads the current region's filter options from the server and turns them into the cuisine,
 * location, filter and sort lists that browse screens show and query. The API clients, the fetched
 * collection and the lists are static, so every instance of this class and its subclasses shares
 * them, and the latest fetch replaces them for all. The flow is onCreateView creating the clients,
 * then onLoadData calling initData, which empties the lists and calls getFilters. When the request
 * completes, the four make methods rebuild the lists, and the selection methods read the selected
 * state of their items.
 */
package asia.diningcity.android.views.browse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup.TagModel;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientLegacy;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCBrowseBaseFragment extends DCBaseFragment {

    /**
     * Static, so a rebuild by one fragment is seen by every other one.
     */
    protected static List<DCCuisineCategoryModel> cuisineList;
    protected static List<DCFilterModel> locationList;
    protected static List<DCFilterModel> filterList;
    protected static List<DCSortModel> orderBys;
    protected static List<String> filterTypes;
    protected DCFilterScreenType currentScreenType;
    protected String currentCityName;
    /**
     * Replaced as a whole by each successful fetch in getFilters, and read by every make method.
     */
    protected static DCFilterCollectionModel filterCollection;

    /**
     * Created lazily in onCreateView; getFilters needs apiClientRx, so it must run after
     * onCreateView has set it.
     */
    protected static ApiClient apiClient;
    protected static ApiClientLegacy apiClientLegacy;
    protected static ApiClientLegacyV2 apiClientLegacyV2;
    protected static ApiClientRx apiClientRx;

    /**
     * Holds the filter request so that onStop can cancel it while the fragment is not visible.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    public String keyword = "", oldKeyworkd = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each client is created only while its static field is null, so the first fragment's
        // context supplies the shared instances.
        if (apiClient == null) {
            apiClient = ApiClient.getInstance(getContext());
        }
        if (apiClientLegacy == null) {
            apiClientLegacy = ApiClientLegacy.getInstance(getContext());
        }
        if (apiClientLegacyV2 == null) {
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
        }
        if (apiClientRx == null) {
            apiClientRx = ApiClientRx.getInstance(getContext());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onStop only clears the container and keeps it usable, so a new one is made only if
        // something has fully disposed it.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (disposable != null && !disposable.isDisposed()) {
            // Clearing disposes a request still in flight, so its callbacks do not rebuild the
            // lists after the screen stops.
            disposable.clear();
        }
    }

    @Override
    public void onLoadData() {
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        // Lists are emptied rather than replaced, so references held elsewhere see the refresh;
        // the new data arrives later, in getFilters' onComplete.
        if (cuisineList == null) {
            cuisineList = new ArrayList<>();
        }
        else {
            cuisineList.clear();
        }

        if (locationList == null) {
            locationList = new ArrayList<>();
        }
        else {
            locationList.clear();
        }

        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        else {
            filterList.clear();
        }

        if (orderBys == null) {
            orderBys = new ArrayList<>();
        }
        else {
            orderBys.clear();
        }

        // Filled once and never cleared, so later calls keep the strings loaded by the first call.
        if (filterTypes == null) {
            filterTypes = new ArrayList<>();
            filterTypes.add(getString(R.string.browse_bookable));
            filterTypes.add(getString(R.string.browse_offpeak));
        }
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        // Without a saved region the city falls back to the fixed keyword "shanghai", matching the
        // shanghaiId fallback in getFilters.
        if (currentRegion == null) {
            currentCityName = "shanghai";
        }
        else {
            currentCityName = currentRegion.getKeyword();
        }

        getFilters();
    }

    public void makeCuisineList() {
        // A fragment without a context cannot read string resources, so it leaves the shared lists
        // unchanged.
        if (getContext() == null) {
            return;
        }
        if (filterCollection == null) {
            return;
        }

        if (filterCollection.getCuisineCategories() == null) {
            return;
        }

        // This empties the list object held before, then copies the collection's categories into
        // it, so a later initData clear leaves filterCollection's cuisine categories intact.
        cuisineList.clear();
        cuisineList.addAll(filterCollection.getCuisineCategories());
    }
    /**
     * Expects locationList to exist already, since initData creates it before getFilters can call
     * this.
     */
    public void makeLocationList() {
        if (getContext() == null) {
            return;
        }

        locationList.clear();

        // A section is added whenever its source list is non-null, even if that list is empty;
        // makeFilterList also skips empty lists.
        if (filterCollection != null && filterCollection.getLocations() != null) {
            DCFilterModel district = new DCFilterModel();
            district.setSectionName(getString(R.string.browse_location));

            List<TagModel> tagList = new ArrayList<>();
            for (DCFilterBaseModel location: filterCollection.getLocations()) {
                // All three flags start false, so a rebuild drops any selection the user had made.
                tagList.add(new TagModel(location.id, location.name, district.getSectionName(), null, false, false, false));
            }

            district.setTags(tagList);
            locationList.add(district);
        }

        if (filterCollection != null && filterCollection.getLandmarks() != null) {
            DCFilterModel landmark = new DCFilterModel();
            landmark.setSectionName(getString(R.string.browse_landmarks));

            List<TagModel> tagList = new ArrayList<>();
            for (DCFilterBaseModel location: filterCollection.getLandmarks()) {
                tagList.add(new TagModel(location.id, location.name, landmark.getSectionName(), null, false, false, false));
            }

            landmark.setTags(tagList);
            locationList.add(landmark);
        }
    }
    /**
     * Builds up to four sections, always in the order tags, other tags, price ranges, distances.
     */
    public void makeFilterList() {
        if (getContext() == null) {
            return;
        }

        filterList.clear();

        // Only the tag section carries an icon URL; the other sections pass null.
        if (filterCollection != null && filterCollection.getTags() != null && filterCollection.getTags().size() > 0) {
            DCFilterModel tagFilter = new DCFilterModel();
            tagFilter.setSectionName(getString(R.string.browse_tags));

            List<TagModel> tagList = new ArrayList<>();
            for (DCTagModel tag: filterCollection.getTags()) {
                tagList.add(new TagModel(tag.id, tag.name, tagFilter.getSectionName(), tag.iconUrl, false, false, false));
            }

            tagFilter.setTags(tagList);
            filterList.add(tagFilter);
        }

        if (filterCollection != null && filterCollection.getExtras() != null && filterCollection.getExtras().size() > 0) {
            DCFilterModel extraTagFilter = new DCFilterModel();
            extraTagFilter.setSectionName(getString(R.string.browse_other_tags));

            List<TagModel> tagList = new ArrayList<>();
            for (DCFilterBaseModel extraTag: filterCollection.getExtras()) {
                tagList.add(new TagModel(extraTag.id, extraTag.name, extraTagFilter.getSectionName(), null, false, false, false));
            }

            extraTagFilter.setTags(tagList);
            filterList.add(extraTagFilter);
        }

        // Price ranges and distances share one counter, so their ids do not collide: three price
        // ranges get ids 1, 2 and 3, and two distances that follow get 4 and 5.
        int tagId = 0; // Don't have id, so use index
        if (filterCollection != null && filterCollection.getPriceRanges() != null && filterCollection.getPriceRanges().size() > 0) {
            DCFilterModel priceFilter = new DCFilterModel();
            priceFilter.setSectionName(getString(R.string.browse_price_range));

            List<TagModel> tagList = new ArrayList<>();
            for (DCPriceRangeModel priceRange: filterCollection.getPriceRanges()) {
                tagId ++;
                tagList.add(new TagModel(tagId, priceRange.getViewPrice(), priceFilter.getSectionName(), null, false, false, false));
            }

            priceFilter.setTags(tagList);
            filterList.add(priceFilter);
        }

        if (filterCollection != null && filterCollection.getDistances() != null && filterCollection.getDistances().size() > 0) {
            DCFilterModel distanceFilter = new DCFilterModel();
            distanceFilter.setSectionName(getString(R.string.browse_distance));

            List<TagModel> tagList = new ArrayList<>();
            for (Integer distance: filterCollection.getDistances()) {
                tagId ++;
                // A distance of 500 gives the label "<500m".
                tagList.add(new TagModel(tagId, "<" + distance + "m", distanceFilter.getSectionName(), null, false, false, false));
            }

            distanceFilter.setTags(tagList);
            filterList.add(distanceFilter);
        }
    }

    public void makeSortingList() {
        if (getContext() == null) {
            return;
        }

        // Unlike the other lists, this one is created here if initData has not done so.
        if (orderBys == null) {
            orderBys = new ArrayList<>();
        }

        orderBys.clear();
        // The options are copied, so clearing orderBys leaves the order-by data in
        // filterCollection intact.
        if (filterCollection.getOrderBy() != null) {
            orderBys.addAll(filterCollection.getOrderBy());
        }
    }






    // APIs

    public void getFilters() {
        // The region id starts at DCDefine.shanghaiId and is replaced by the saved region's id
        // when one exists.
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        Integer regionId = DCDefine.shanghaiId;
        if (currentRegion != null) {
            regionId = currentRegion.getId();
        }

        // The request runs on the IO scheduler, and its callbacks run on the main thread, so the
        // shared lists change on the UI thread only.
        Disposable disposable2= apiClientRx.getFilterCollectionRx(regionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DCFilterCollectionModel>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull DCFilterCollectionModel dcFilterCollectionModel) {
                // Each emission replaces the shared collection; the lists are built only later, in
                // onComplete.
                filterCollection = dcFilterCollectionModel;
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // On failure the lists stay as initData emptied them, because onComplete is not
                // called.
                if (e.getLocalizedMessage() != null) {
                    Log.d("DCBrowseBaseFragment", e.getLocalizedMessage());
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Every make method reads the newly stored filterCollection; each one returns
                // early if the context is gone by then.
                makeLocationList();
                makeCuisineList();
                makeFilterList();
                makeSortingList();
            }
        });

        // Registered so that onStop can cancel the call.
        disposable.add(disposable2);
    }

    /**
     * Looks only at the first section of filterList, which is the tag section when tags exist;
     * otherwise it is whichever section makeFilterList added first. Returns the name of the first
     * selected tag, or null if no tag there is selected.
     */
    public String getSelectedFilter() {
        if (filterList.size() == 0) {
            return null;
        }
        else {
            for (TagModel tag: filterList.get(0).getTags()) {
                if (tag.getSelected())
                    return tag.getTagName();
            }
        }
        return null;
    }

    /**
     * True as soon as any cuisine in any category is selected; false for an empty list.
     */
    public boolean cuisineSelected() {
        for (DCCuisineCategoryModel category: cuisineList) {
            for (DCCuisineModel cuisine: category.getCuisines()) {
                if (cuisine.getSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Searches both district and landmark sections.
     */
    public boolean locationSelected() {
        for (DCFilterModel category: locationList) {
            for (TagModel tag: category.getTags()) {
                if (tag.getSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Covers every section, including price ranges and distances, not only tags.
     */
    public boolean filterSelected() {
        for (DCFilterModel categpry: filterList) {
            for (TagModel tag: categpry.getTags()) {
                if (tag.getSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the name of the first selected sort option, or null when none is selected or the
     * list is empty.
     */
    public String sortingSelected() {
        for (DCSortModel orderBy: orderBys) {
            if (orderBy.isSelected()) {
                return orderBy.getName();
            }
        }
        return null;
    }
}
