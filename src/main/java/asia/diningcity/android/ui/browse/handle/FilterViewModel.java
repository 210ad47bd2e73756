/*
 * Keeps the browse filter state (seven option lists, a quick-pick option, the header query and map
 * bounds) and builds a SearchRequest from it. fetchPage loads the filter collection for the
 * requested region on an IO thread and hands the result, on the main thread, to
 * FilterOptionsSubscriber and then FilterCollectionCallback. snapshotFilters copies the seven
 * lists into a FilterStore, which buildRequest takes as its selection source. Callers can
 * therefore build a request from pending selections, or compare an old snapshot with a new one,
 * without touching the live lists. hasActiveFilters and clearFilters only look at the live lists
 * and selectedOption.
 */
package asia.diningcity.android.ui.browse.handle;

import app.enums.AppState;




import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.common.header.SearchQuery;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lombok.Data;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class FilterViewModel extends PageViewModel<RegionQuery, FilterCollectionData> {
    /**
     * Chosen quick option from the header dropdown; its key becomes searchText in buildRequest,
     * and clearFilters resets it to null.
     */
    public FilterOption selectedOption;
    public SearchQuery header;
    /**
     * Passed to the request as bounds only when buildRequest is called with its flag set to true.
     */
    public MapBounds sortOption;
    public final BrowseDataSource service;
    /**
     * Raw lists whose elements are treated as FilterOption. buildRequest and the apply handler
     * cast them, so anything else stored here fails with ClassCastException.
     */
    public ArrayList recommendOptions = new ArrayList<>();
    public ArrayList priceRangeOptions = new ArrayList<>();
    public ArrayList distanceOptions = new ArrayList<>();
    public ArrayList districtOptions = new ArrayList<>();
    public ArrayList landmarkOptions = new ArrayList<>();
    public ArrayList cuisineOptions = new ArrayList<>();
    public ArrayList tagsOptions = new ArrayList<>();

    public FilterViewModel(BrowseDataSource service) {
        this.service = service;
    }

    @Override
    public final void fetchPage(PageRequest pageRequest) {
        // Assumes the page request carries a RegionQuery; any other query type throws here.
        RegionQuery query = (RegionQuery) pageRequest.query;
        FilterCollectionCallback callback = new FilterCollectionCallback(this, pageRequest);
        BrowseDataSource dataSource = service;
        Integer regionId = query.regionId;
        // Network work runs on Schedulers.io(), and results are observed on the Android main
        // thread so the callback can update view state.
        DisposableObserver subscription = dataSource.locationService.getFilterCollection(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new FilterOptionsSubscriber(callback));
        // The subscription is handed to the data source's dispatcher rather than kept on this view
        // model.
        dataSource.dispatcher.add(subscription);
    }

    /**
     * Shallow copies: clearing or replacing the live lists later leaves the snapshot intact, but
     * the FilterOption elements are shared.
     */
    public final FilterStore snapshotFilters() {
        FilterStore store = new FilterStore();
        store.recommendOptions = new ArrayList(recommendOptions);
        store.priceRangeOptions = new ArrayList(priceRangeOptions);
        store.distanceOptions = new ArrayList(distanceOptions);
        store.districtOptions = new ArrayList(districtOptions);
        store.landmarkOptions = new ArrayList(landmarkOptions);
        store.cuisineOptions = new ArrayList(cuisineOptions);
        store.tagsOptions = new ArrayList(tagsOptions);
        return store;
    }

    /**
     * Location comes from CurrentLocation and the region keyword from AppState.region. Everything
     * else is read from filterSource, the header, selectedOption and sortOption; fields whose
     * source is empty stay unset.
     */
    public final SearchRequest buildRequest(FilterViewModel.FilterStore filterSource, boolean includeSteamSize) {
        SearchRequest request = new SearchRequest();
        request.latitude = CurrentLocation.latitude;
        request.longitude = CurrentLocation.longitude;
        DCRegionModel region = AppState.region;
        // Falls back to "shanghai" when there is no region or the region has no keyword.
        if (region != null && region.getKeyword() != null) request.keyword = region.getKeyword();
        else request.keyword = "shanghai";
        // Without a header, sortOrder, radius and amenities are left unset. With a header but no
        // date, amenities is the only one left unset.
        if (header != null) {
            request.sortOrder = header.keyword;
            request.radius = header.seats;
            Date header_date = header.date;
            if (header_date != null) {
                // Whole selected day, from its first to its last moment
                LocalDate targetDate = header_date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                // Spans the whole local day. For example, a date on 5 March gives 00:00 to
                // 23:59:59.999999999 of that day, formatted by AppUtils2.dateTimeFormatter.
                String startDateTime = (targetDate.atTime(LocalTime.MIN)).format(AppUtils2.dateTimeFormatter);
                String endDateTime = targetDate.atTime(LocalTime.MAX).format(AppUtils2.dateTimeFormatter);
                // Amenities always gets exactly two strings: the start of the day, then its end.
                request.amenities = Arrays.asList(startDateTime, endDateTime);
            }
        }
        Collection sortList = filterSource.recommendOptions;
        // Only option values are kept, and null values are dropped. For example, three recommend
        // options where one value is null give a two-element categories list.
        if (!AppUtils2.isEmptyCollection(sortList)) request.categories = (List) sortList.stream()
                .map(filterOptions -> ((FilterOption) filterOptions).value).filter(Objects::nonNull).collect(Collectors.toList());
        ArrayList list_price = filterSource.priceRangeOptions;
        // Only the first price option counts. Its value must be a DCPriceRangeModel, which yields
        // tags = [startPrice, endPrice]; any other value leaves tags unset.
        if (!AppUtils2.isEmptyCollection(list_price)) {
            Object priceOption = ((FilterOption) list_price.get(0)).value;
            if (priceOption instanceof DCPriceRangeModel) {
                DCPriceRangeModel priceRangeModel = (DCPriceRangeModel) priceOption;
                ArrayList intList = new ArrayList();
                intList.add(priceRangeModel.getStartPrice());
                intList.add(priceRangeModel.getEndPrice());
                request.tags = intList;
            }
        }
        ArrayList distanceSource = filterSource.distanceOptions;
        if (!AppUtils2.isEmptyCollection(distanceSource)) {
            Object distance = ((FilterOption) distanceSource.get(0)).value;
            // Only the first distance option counts, and only an Integer value is used. For
            // example, 500 becomes "500m" in cityName.
            if (distance instanceof Integer) request.cityName = AppUtils2.formatWithLocale("%dm", (Integer) distance);
        }
        // The same value-only, null-dropping mapping is used for the remaining groups: districts
        // go to cuisines, landmarks to features, cuisines to priceRanges and tags to districts.
        Collection districtSource = filterSource.districtOptions;
        if (!AppUtils2.isEmptyCollection(districtSource)) request.cuisines = (List) districtSource.stream()
                .map(districtOption -> ((FilterOption) districtOption).value).filter(Objects::nonNull).collect(Collectors.toList());
        Collection landMarkSource = filterSource.landmarkOptions;
        if (!AppUtils2.isEmptyCollection(landMarkSource)) request.features = (List) landMarkSource.stream()
                .map(landMarkOption -> ((FilterOption) landMarkOption).value).filter(Objects::nonNull).collect(Collectors.toList());
        Collection cuisineSource = filterSource.cuisineOptions;
        if (!AppUtils2.isEmptyCollection(cuisineSource)) request.priceRanges = (List) cuisineSource.stream()
                .map(cuisineOption -> ((FilterOption) cuisineOption).value).filter(Objects::nonNull).collect(Collectors.toList());
        Collection tagsSource = filterSource.tagsOptions;
        if (!AppUtils2.isEmptyCollection(tagsSource)) request.districts = (List) tagsSource.stream()
                .map(tagOption -> ((FilterOption) tagOption).value).filter(Objects::nonNull).collect(Collectors.toList());
        if (selectedOption != null) request.searchText = selectedOption.key;
        if (includeSteamSize) request.bounds = sortOption;
        return request;
    }

    /**
     * True as soon as any of the seven lists is non-empty. selectedOption, header and sortOption
     * are not considered.
     */
    public final boolean hasActiveFilters() {
        if (!AppUtils2.isEmptyCollection(recommendOptions)) return true;
        if (!AppUtils2.isEmptyCollection(priceRangeOptions)) return true;
        if (!AppUtils2.isEmptyCollection(distanceOptions)) return true;
        if (!AppUtils2.isEmptyCollection(districtOptions)) return true;
        if (!AppUtils2.isEmptyCollection(landmarkOptions)) return true;
        if (!AppUtils2.isEmptyCollection(cuisineOptions)) return true;
        return !AppUtils2.isEmptyCollection(tagsOptions);
    }

    /**
     * Empties the lists in place, so any other holder of these same list objects also sees them
     * emptied. Copies taken by snapshotFilters keep their contents. header and sortOption are left
     * as they are.
     */
    public final void clearFilters() {
        recommendOptions.clear();
        priceRangeOptions.clear();
        distanceOptions.clear();
        districtOptions.clear();
        landmarkOptions.clear();
        cuisineOptions.clear();
        tagsOptions.clear();
        selectedOption = null;
    }

    @Data
    public static class FilterStore {
        public ArrayList recommendOptions;
        public ArrayList priceRangeOptions;
        public ArrayList distanceOptions;
        public ArrayList districtOptions;
        public ArrayList landmarkOptions;
        public ArrayList cuisineOptions;
        public ArrayList tagsOptions;
    }
}
