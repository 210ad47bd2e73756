/*
 * Shows a collection's restaurants or deals on a map with a bottom-sheet list, filtered by date,
 * seats, sorting, location, cuisine and other tag filters. createContentView builds the views once
 * and caches them, fills the date and seat options, and starts loading the region's filter
 * collection. loadCollectionMap turns the selected filter state into one search request, and its
 * result feeds the shared items list that both the adapter and the header map read. The static
 * helpers open the filter and sorting dialogs, and they rebuild selectedTags whenever a dialog
 * returns new entries. The lifecycle overrides pass each event on to the embedded map view and
 * clear pending Rx subscriptions when the fragment pauses.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.DCCollectionMapItemAdapter;
import asia.diningcity.android.adapters.DCCollectionMapHeaderView;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCCollectionMapView;
import asia.diningcity.android.customs.amap_cluster.AMapClusterManager;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;
import app.enums.ContentType2;
import app.enums.AppState;
import app.enums.SearchEntryType;

import com.amap.api.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCCollectionMapFragment extends DCBaseFragment {
	/**
	 * The collection whose items are searched; loadCollectionMap reads its id and skips the
	 * request when that id is 0.
	 */
	public DCCollectionModel collection;

	public ContentType2 itemType;
	/**
	 * The same list instance is handed to the adapter and to the header view, so clearing or
	 * refilling it changes what both of them show.
	 */
	public ArrayList items;
	public DCCollectionMapItemAdapter adapter;

	public DCFilterCollectionModel filterModel;
	public SearchEntryType entryType;
	public String selectedDate = null;
	public Integer seats = null;
	/**
	 * Chips for the active selections, each grouped by section name; updateSelectedTags replaces
	 * one section at a time rather than rebuilding the whole list.
	 */
	public ArrayList selectedTags = new ArrayList<>();
	public List<DCFilterModel> filters = new ArrayList<>();
	public List<DCCuisineCategoryModel> cuisines = new ArrayList<>();
	public List<DCFilterModel> locations = new ArrayList<>();
	public DCSortModel sortModel;

	/**
	 * Built by onReady: today plus the next 42 days, with ids 1 to 43.
	 */
	public final ArrayList<DCFilterBaseModel> dates = new ArrayList<>();
	/**
	 * Built by onReady: options for 1 to 8 seats, with ids equal to the seat count.
	 */
	public final ArrayList<DCFilterBaseModel> seatOptions = new ArrayList<>();

	public BaseActivity activity;
	public View rootView18;
	public RelativeLayout mapContainer;
	public Toolbar toolbar;
	public CFTextView countText;
	public DCCollectionMapHeaderView headerView;
	public LinearLayout bottomSheetView;
	public BottomSheetBehavior bottomSheetBehavior;
	public RecyclerView recyclerView;
	public LinearLayout emptyView;

	public DiningCityRestClient restaurantApi;
	public ApiClient collectionApi;
	public DCTimeslotNewModel pendingTimeslot;
	public Object pendingItem;

	/**
	 * The four bounds go into the search request exactly as stored and stay null until something
	 * assigns them.
	 */
	public Double minLatitude = null;
	public Double minLongitude = null;
	public Double maxLatitude = null;
	public Double maxLongitude = null;

	/**
	 * Guards loadCollectionMap so only one search can run at a time; onPause resets it after
	 * cancelling subscriptions, so a cancelled search cannot leave it stuck at true.
	 */
	public Boolean loading = false;
	public CompositeDisposable disposables14 = new CompositeDisposable();
	public Integer count = 0;

	/**
	 * Filter and location entries share the tag-filters dialog, and its last argument is true only
	 * for filter; cuisine entries use the cuisines dialog; every other type opens nothing. Any
	 * dialog already shown under the same tag is removed in the same transaction, so two copies
	 * never stack. Exceptions such as the IllegalStateException from getParentFragmentManager on a
	 * detached fragment are printed and swallowed.
	 */
	public static void showFilterDialog(DCCollectionMapFragment fragment, SearchEntryType type, List entries) {
		if (fragment.getContext() != null) {
			try {
				FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
				FragmentTransaction transaction = parentFragmentManager.beginTransaction();
				switch (type) {
					case filter:
					case location: {
						Fragment previous = parentFragmentManager.findFragmentByTag("DCTagFiltersDialogFragment");
						if (previous != null) {
							transaction.remove(previous);
						}
						transaction.addToBackStack(null);
						DCTagFiltersDialogFragment.newInstance(fragment.entryType, entries, new CollectionTagFilterListener(fragment), type == SearchEntryType.filter)
								.show(transaction, "DCTagFiltersDialogFragment");
						break;
					}
					case cuisine: {
						Fragment previous = parentFragmentManager.findFragmentByTag("DCCuisinesDialogFragment");
						if (previous != null) {
							transaction.remove(previous);
						}
						transaction.addToBackStack(null);
						DCCuisinesDialogFragment.newInstance(entries, new CuisineSelectListener(fragment))
								.show(transaction, "DCCuisinesDialogFragment");
						break;
					}
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the options and the current selection for one tab, then shows the sorting dialog with
	 * both selectedValue and initialValue set to that selection. Date and seats pass an empty
	 * options list. The sorting tab lists the names of filterModel's orderBy entries, and it
	 * returns without showing anything when there are no such entries.
	 */
	public static void showSortingDialog(DCCollectionMapFragment fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab tab) {
		ArrayList options = new ArrayList<>();
		String selected;
		switch (tab) {
			case date:
				selected = fragment.selectedDate;
				break;
			case seats:
				// Seats are passed as text, so 4 becomes "4", and an unset value stays null.
				selected = fragment.seats == null ? null : String.valueOf(fragment.seats);
				break;
			case sorting: {
				DCFilterCollectionModel filterModel = fragment.filterModel;
				if (filterModel != null && filterModel.getOrderBy() != null && !fragment.filterModel.getOrderBy().isEmpty()) {
					DCSortModel sortModel = fragment.sortModel;
					if (sortModel != null) {
						selected = sortModel.getName();
					} else {
						selected = null;
					}
					for (int i = 0; i < fragment.filterModel.getOrderBy().size(); i++) {
						options.add(((DCSortModel) fragment.filterModel.getOrderBy().get(i)).getName());
					}
					break;
				}
				return;
			}
			default:
				selected = null;
				break;
		}
		// The listener holds the fragment, so the dialog's result can be written back into this
		// fragment's fields.
		CollectionFilterListener listener = new CollectionFilterListener(fragment);
		DCCollectionBaseFilterSortingDialogFragment dialog = new DCCollectionBaseFilterSortingDialogFragment();
		dialog.filterTab = tab;
		dialog.selectedItems = options;
		dialog.selectedValue = selected;
		dialog.initialValue = selected;
		dialog.listener = listener;
		try {
			FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
			FragmentTransaction transaction = parentFragmentManager.beginTransaction();
			Fragment previous = parentFragmentManager.findFragmentByTag("DCCollectionBaseFilterSortingDialogFragment");
			if (previous != null) {
				transaction.remove(previous);
			}
			transaction.addToBackStack(null);
			dialog.show(transaction, "DCCollectionBaseFilterSortingDialogFragment");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the entries returned by a dialog in the matching field and then rebuilds the chips in
	 * selectedTags for the affected sections. The branch for date and seats only rebuilds chips;
	 * selectedDate and seats are not set here.
	 */
	public static void updateSelectedTags(DCCollectionMapFragment fragment, SearchEntryType type, List entries) {
		if (fragment.selectedTags == null) {
			fragment.selectedTags = new ArrayList<>();
		}

		switch (type) {
			case filter:
				fragment.filters = entries;
				break;
			case location:
			case landmark:
				fragment.locations = entries;
				break;
			case cuisine:
				fragment.cuisines = entries;
				break;
			default:
				break;
		}

		// The chips for each returned section are removed first and then re-added from its
		// selected tags, so a section with nothing selected ends up with no chips and the other
		// sections are left alone.
		if (type == SearchEntryType.filter || type == SearchEntryType.location || type == SearchEntryType.landmark) {
			for (DCFilterModel filterModel : (List<DCFilterModel>) entries) {
				for (Iterator<CFTagViewGroup.TagModel> itr = fragment.selectedTags.iterator(); itr.hasNext(); ) {
					CFTagViewGroup.TagModel filterTag = itr.next();
					if (filterTag.getSectionName() != null && filterTag.getSectionName().equals(filterModel.getSectionName())) {
						itr.remove();
					}
				}

				for (CFTagViewGroup.TagModel filterTag : filterModel.getTags()) {
					if (filterTag.getSelected()) {
						CFTagViewGroup.TagModel cp = filterTag.copy();
						// The copy gets a visible button, which sets chips apart from the tags
						// inside the dialog.
						cp.setShowButton(true);
						fragment.selectedTags.add(cp);
					}
				}
			}
		} else if (type == SearchEntryType.cuisine) {
			// Every cuisine chip uses the section name from R.string.title_view, so one removal
			// pass clears them all before they are rebuilt from fragment.cuisines, which was set
			// to entries just above.
			for (Iterator<CFTagViewGroup.TagModel> itr = fragment.selectedTags.iterator(); itr.hasNext(); ) {
				CFTagViewGroup.TagModel filterTag = itr.next();
				if (filterTag.getSectionName().equals(fragment.getString(R.string.title_view))) {
					itr.remove();
				}
			}

			for (DCCuisineCategoryModel category : (List<DCCuisineCategoryModel>) fragment.cuisines) {
				for (DCCuisineModel cuisine : category.getCuisines()) {
					if (cuisine.getSelected()) {
						CFTagViewGroup.TagModel cp = new CFTagViewGroup.TagModel(cuisine.id, cuisine.name, fragment.getString(R.string.title_view), null, true, true, false);
						fragment.selectedTags.add(cp);
					}
				}
			}
		} else if (type == SearchEntryType.date || type == SearchEntryType.seats) {
			for (Iterator<CFTagViewGroup.TagModel> itr = fragment.selectedTags.iterator(); itr.hasNext(); ) {
				CFTagViewGroup.TagModel filterTag = itr.next();
				if (type == SearchEntryType.date) {
					if (filterTag.getSectionName().equals(fragment.getString(R.string.equals))) {
						itr.remove();
					}
				} else if (type == SearchEntryType.seats) {
					if (filterTag.getSectionName().equals(fragment.getString(R.string.equals_2))) {
						itr.remove();
					}
				}
			}

			// Only the first selected option becomes a tag
			for (DCFilterBaseModel option : (List<DCFilterBaseModel>) entries) {
				if (option.getSelected()) {
					if (type == SearchEntryType.date) {
						CFTagViewGroup.TagModel cp = new CFTagViewGroup.TagModel(option.id, option.name, fragment.getString(R.string.equals), null, true, true, false);
						fragment.selectedTags.add(cp);
					} else if (type == SearchEntryType.seats) {
						CFTagViewGroup.TagModel cp = new CFTagViewGroup.TagModel(option.id, option.name, fragment.getString(R.string.equals_2), null, true, true, false);
						fragment.selectedTags.add(cp);
					}
					break;
				}
			}
		}
	}

	/**
	 * Rebuilds the date and seat option lists from scratch, so calling it again does not add
	 * duplicates.
	 */
	@Override
	public final void onReady() {
		// Date -----
		this.dates.clear();
		Date date = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today is formatted as yyyy-MM-dd with id 1, and each day after it gets the loop index
		// plus 2.
		this.dates.add(new DCFilterBaseModel(1, sdf.format(date), null, null, false));
		boolean go = true;
		for (int i = 0;i < 42 && go;i++)
		{
			try
			{
				// Calendar is lenient by default, so a day-of-year past the year's end rolls into
				// the next year: day 366 in a non-leap year becomes 1 January.
				c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
				String d = sdf.format(c.getTime());
				this.dates.add(new DCFilterBaseModel(i + 2, d, null, null, false));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				go = false;
			}
		}

		// Seats ---
		this.seatOptions.clear();
		for (int i = 1;i < 9;i++) {
			// One seat uses the get_seats string and 2 to 8 use get_seats_2, so i = 3 gives "3 "
			// followed by that text.
			int str = i == 1 ? R.string.get_seats : R.string.get_seats_2;
			this.seatOptions.add(new DCFilterBaseModel(i, String.format("%d %s", i, getString(str)), null, null, false));
		}
	}

	/**
	 * The root view is inflated only once and cached across view recreations, so the map, bottom
	 * sheet and API clients are set up a single time.
	 */
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.createContentView(inflater, container, savedInstanceState);

		if (this.rootView18 == null) {
			// Inflate the layout for this fragment
			this.rootView18 = inflater.inflate(R.layout.layout_dccollection_map_fragment, container, false);
			CoordinatorLayout v = (CoordinatorLayout) this.rootView18.findViewById(R.id.message_area);
			this.mapContainer = (RelativeLayout) this.rootView18.findViewById(R.id.mapContainer);
			this.toolbar = (Toolbar) this.rootView18.findViewById(R.id.toolbar);

			this.activity = (BaseActivity) getActivity();
			if (this.activity != null) {
				this.activity.setSupportActionBar(this.toolbar);
				if (this.activity.getSupportActionBar() != null) {
					this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					this.toolbar.setNavigationOnClickListener(null);
				}
			}
			this.toolbar.setTitle(null);

			this.countText = (CFTextView) this.rootView18.findViewById(R.id.countText);

			this.headerView = (DCCollectionMapHeaderView) this.rootView18.findViewById(R.id.collectionMapHeaderView);
			// The map view has to be given onCreate with the saved state before any other
			// lifecycle call is passed on to it.
			this.headerView.mapView.mapView.onCreate(savedInstanceState);
			// The map is laid out only after the header has been measured, which is when
			// MapLayoutListener fires.
			this.headerView.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));

			this.bottomSheetView = (LinearLayout) this.rootView18.findViewById(R.id.bottomSheetView);
			this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetView);
			this.bottomSheetBehavior.setHideable(false);
			// The sheet cannot be hidden and stays collapsed with a peek of 150 pixels; its
			// visibility is controlled by updateViews.
			this.bottomSheetBehavior.setPeekHeight(150);
			this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			BottomSheetBehavior bottomSheetBehavior1 = this.bottomSheetBehavior;
			MapSheetCallback bottomSheetCallback = new MapSheetCallback(this);
			bottomSheetBehavior1.addBottomSheetCallback(bottomSheetCallback);

			this.recyclerView = (RecyclerView) this.rootView18.findViewById(R.id.recyclerView);
			this.emptyView = (LinearLayout) this.rootView18.findViewById(R.id.emptyView);

			this.restaurantApi = DiningCityRestClient.getInstance(getContext());
			this.collectionApi = ApiClient.getInstance(getContext());

			// Everything that depends on results starts hidden until updateViews decides what to
			// show.
			this.countText.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.GONE);
			this.bottomSheetView.setVisibility(View.GONE);

			// The option lists must exist before the header is bound, and the filter collection
			// loads at the same time.
			this.onReady();

			this.loadRegions();

			this.updateHeaderView();

		} else {
			// The cached root view may still be attached to a previous parent
			if (this.rootView18.getParent() != null) {
				ViewGroup parent = ((ViewGroup) this.rootView18.getParent());
				parent.removeView(this.rootView18);
			}
		}
		Log.i("DCCollectionMapFragment", "XXXXXXXXX-START-MESSAGE => DCCollectionMapFragment");

		return this.rootView18;
	}

	/**
	 * Requests the filter collection for the stored region, or for region id 31 when none is
	 * stored. The request runs on the io scheduler and is delivered on the main thread to
	 * FilterLoadObserver. It is added to disposables14, so onPause cancels it.
	 */
	public final void loadRegions() {
		DCRegionModel region = PreferenceUtils.getCurrentRegion(getContext());
		Integer regionId = region != null ? region.getId() : 31;
		DisposableObserver disposableAlias = (DisposableObserver) this.collectionApi.getFilterCollection(regionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new FilterLoadObserver(this));
		this.disposables14.add(disposableAlias);
	}

	/**
	 * Clears the current items and refreshes the views first, so the list and the header empty out
	 * before the new results come in. The request only goes out when the fragment has a context,
	 * the collection id is not 0 and no search is already running.
	 */
	public final void loadCollectionMap() {
		if (this.items == null) {
			this.items = new ArrayList<>();
		}
		this.items.clear();
		this.updateViews();

		Integer collectionId = this.collection.getId();
		int collectionIdValue = collectionId;

		if (this.getContext() != null && collectionIdValue != 0 && !this.loading) {
			this.loading = Boolean.TRUE;

			// Cuisine ids come from every selected cuisine in every category and are sent as
			// strings.
			ArrayList cuisineIds = new ArrayList<>();
			for (DCCuisineCategoryModel category : (List<DCCuisineCategoryModel>) this.cuisines) {
				for (DCCuisineModel cuisine : category.getCuisines()) {
					if (cuisine.getSelected()) {
						cuisineIds.add(cuisine.id.toString());
					}
				}
			}

			ArrayList districtIds = new ArrayList<>();
			ArrayList cityIds = new ArrayList<>();
			// Location sections are matched by their localized section names; districts and cities
			// go into separate id lists, and sections with any other name are ignored.
			for (int i = 0; i < this.locations.size(); i++) {
				DCFilterModel location = (DCFilterModel) this.locations.get(i);
				if (location.getSectionName().equals(getString(R.string.set_section_name_3))) {
					for (CFTagViewGroup.TagModel option : location.getTags()) {
						if (option.getSelected()) {
							districtIds.add(option.getTagId().toString());
						}
					}
				} else if (location.getSectionName().equals(getString(R.string.set_section_name_2))) {
					for (CFTagViewGroup.TagModel option : location.getTags()) {
						if (option.getSelected()) {
							cityIds.add(option.getTagId().toString());
						}
					}
				}
			}

			Double lat = CurrentLocation.latitude;
			Double lon = CurrentLocation.longitude;
			ArrayList categoryIds = new ArrayList<>();
			ArrayList facilityIds = new ArrayList<>();
			String distance = null;
			ArrayList priceRange = new ArrayList<>();
			if (this.filters.size() > 0) {
				for (DCFilterModel filter : (List<DCFilterModel>) this.filters) {
					if (filter.getSectionName().equals(getString(R.string.set_section_name_6))) {
						for (CFTagViewGroup.TagModel option : filter.getTags()) {
							if (option.getSelected()) {
								categoryIds.add(option.getTagId().toString());
							}
						}
					} else if (filter.getSectionName().equals(getString(R.string.set_section_name_4))) {
						for (CFTagViewGroup.TagModel option : filter.getTags()) {
							if (option.getSelected()) {
								facilityIds.add(option.getTagId().toString());
							}
						}
					} else if (filter.getSectionName().equals(getString(R.string.set_section_name))) {
						// The position of the first selected distance tag picks the value at the
						// same index in filterModel.getDistances(), so the tag order has to match
						// that list. Selecting the second tag sends getDistances().get(1).
						int i = 0;
						for (CFTagViewGroup.TagModel option : filter.getTags()) {
							if (option.getSelected()) {
								distance = String.valueOf(this.filterModel.getDistances().get(i));
								break;
							}
							i++;
						}
					} else if (filter.getSectionName().equals(getString(R.string.set_section_name_5))) {

						// For the first selected price tag, both the start price and the end price
						// of the price range at the same index are added. Selecting the third tag
						// sends priceRanges.get(2) as two values, start and then end.
						int i = 0;
						for (CFTagViewGroup.TagModel option : filter.getTags()) {
							if (option.getSelected()) {
								priceRange.add(((DCPriceRangeModel) this.filterModel.getPriceRanges().get(i)).getStartPrice());
								priceRange.add(((DCPriceRangeModel) this.filterModel.getPriceRanges().get(i)).getEndPrice());
								break;
							}
							i++;
						}
					}
				}
			}

			// Page 1 with a page size of 9999 asks for all matching items in one response, so the
			// map and the list can show the whole collection.
			DisposableObserver disposableAlias = (DisposableObserver) this.collectionApi.searchCollectionItems(collectionId, this.sortModel == null ? null : this.sortModel.getValue(), 1, 9999, lat, lon, this.selectedDate, this.seats, cityIds, districtIds, cuisineIds, categoryIds, facilityIds, priceRange, distance, this.minLatitude, this.minLongitude, this.maxLatitude, this.maxLongitude, null)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CollectionMapLoadSubscriber(this));
			this.disposables14.add(disposableAlias);
		}
	}

	/**
	 * Does nothing once the fragment is detached, because getString and the views need a context.
	 */
	public final void updateViews() {
		if (this.getContext() == null || !this.isAdded()) {
			return;
		}
		if (this.count != null) {
			// The count is followed by the deal text or the restaurant text; a null count is shown
			// as "0" with the same text.
			String v = String.format("%d%s", this.count, getString(this.itemType == ContentType2.deal ? R.string.concat : R.string.concat_2));
			this.countText.setText(v);
		} else {
			String v = AdapterUtils.concat("0", getString(this.itemType == ContentType2.deal ? R.string.concat : R.string.concat_2));
			this.countText.setText(v);
		}

		// The empty view and the bottom sheet take turns: once loading has finished, an empty or
		// null list shows the empty view and any items show the sheet. While loading, the sheet
		// stays visible and the count is hidden.
		this.emptyView.setVisibility(!this.loading && (this.items == null || this.items.isEmpty()) ? View.VISIBLE : View.GONE);
		this.bottomSheetView.setVisibility(!this.loading && (this.items == null || this.items.isEmpty()) ? View.GONE : View.VISIBLE);
		this.countText.setVisibility(this.loading ? View.GONE : View.VISIBLE);

		this.updateHeaderView();

		// Set our custom adapter as the RecyclerView's adapter.
		if (this.adapter == null) {
			Context context = this.getContext();
			CollectionMapItemListener itemListener = new CollectionMapItemListener(this);
			CollectionMapDealListener dealListener = new CollectionMapDealListener(this);
			DCCollectionMapItemAdapter newAdapter = new DCCollectionMapItemAdapter();
			newAdapter.itemType = this.itemType;
			newAdapter.items = this.items;
			newAdapter.restaurantListener = itemListener;
			newAdapter.dealListener = dealListener;
			newAdapter.inflater = LayoutInflater.from(context);
			this.adapter = newAdapter;
			this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
			this.recyclerView.setAdapter(this.adapter);
		} else {
			this.adapter.itemType = this.itemType;
			this.adapter.items = this.items;
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Without a logged-in member, the item and timeslot are stored and a login is requested.
	 * onResume calls this method again once the member exists and the previous fragment class is
	 * DCMakeReservationFragment.
	 */
	public final void makeReservation(Object item, DCTimeslotNewModel timeslot) {
		if (AppState.member == null) {
			this.pendingItem = item;
			this.pendingTimeslot = timeslot;

			AppState.setCurrentFragmentState(this, null, DCMakeReservationFragment.class, null);
			this.navigationViewModel.setNeedLogin();
			return;
		}
		
		DCBookingRequestModel data = new DCBookingRequestModel();
		data.setTime(timeslot.getFormatedTime());
		try {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			// When the timeslot date cannot be parsed as yyyy-MM-dd, the error is logged and the
			// booking request continues without a date.
			data.setDate(fmt.parse(timeslot.getDate()));
		} catch(Exception e) {
			Log.e(DCCollectionMapFragment.class.getSimpleName(), String.valueOf(e.getLocalizedMessage()));
		}

		data.setSeats(this.seats);
		
		if(item instanceof DCRestaurantItemModel) {
			Integer id = ((DCRestaurantItemModel) item).getId();
			// A restaurant with a null or 0 id returns here, before the pending fields and the
			// fragment state are reset.
			if (id == null || id == 0) {
				return;
			}
			this.restaurantApi.fetchRestaurant(id, new CollectionRestaurantBookingCallback(this, data));
		} else if (item instanceof DCDealItemModel) {
			Integer id = ((DCDealItemModel) item).getId();
			this.restaurantApi.fetchDealInformation(id, new CollectionDealBookingCallback(this, data));
		}

		// Clearing the fragment state and the pending fields stops onResume from starting the same
		// booking a second time.
		AppState.setCurrentFragmentState(null, null, null, null);
		this.pendingItem = null;
		this.pendingTimeslot = null;
	}

	/**
	 * Works out which header buttons have a value and binds the header to the current items and
	 * chips.
	 */
	public final void updateHeaderView() {
		DCCollectionMapHeaderView headerView = this.headerView;
		boolean dateHasValue = this.selectedDate != null && !this.selectedDate.isEmpty();
		// A seat count of 0 counts as unset, the same as null.
		boolean seatsHasValue = this.seats != null && this.seats != 0;
		DCSortModel sortModel = this.sortModel;

		boolean locationHasValue = false;
		for (DCFilterModel location : (List<DCFilterModel>) this.locations) {
			for (CFTagViewGroup.TagModel tag : (List<CFTagViewGroup.TagModel>) location.getTags()) {
				// The flag takes each tag's value and the loops stop at the first true one, so it
				// ends true only when some tag is selected and false when the lists are empty.
				locationHasValue = tag.getSelected();
				if (locationHasValue) {
					break;
				}
			}
			if (locationHasValue) {
				break;
			}
		}
		boolean cuisineHasValue = false;
		for (DCCuisineCategoryModel category : (List<DCCuisineCategoryModel>) this.cuisines) {
			for (DCCuisineModel cuisine : category.getCuisines()) {
				cuisineHasValue = cuisine.getSelected();
				if (cuisineHasValue) {
					break;
				}
			}
			if (cuisineHasValue) {
				break;
			}
		}
		boolean otherFilterHasValue = false;
		for (DCFilterModel filter : (List<DCFilterModel>) this.filters) {
			for (CFTagViewGroup.TagModel tag : (List<CFTagViewGroup.TagModel>) filter.getTags()) {
				otherFilterHasValue = tag.getSelected();
				if (otherFilterHasValue) {
					break;
				}
			}
			if (otherFilterHasValue) {
				break;
			}
		}
		headerView.bind(dateHasValue, seatsHasValue, sortModel, locationHasValue, cuisineHasValue, otherFilterHasValue, this.itemType, this.items, this.selectedTags, new CollectionMapFilterListener(this), new CollectionMapBoundsListener(this));
	}

	/**
	 * Reloads the filter collection and the collection items; while an earlier search is still
	 * running, the items are cleared but no new request is sent.
	 */
	@Override
	public final void onLoadData() {
		this.loadRegions();

		this.loadCollectionMap();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Replaces disposables14 when it is missing or disposed, mirroring the clear() call
		// in onPause.
		if (this.disposables14 == null || this.disposables14.isDisposed()) {
			this.disposables14 = new CompositeDisposable();
		}

		MatomoTracker.getInstance().trackLabel(DCCollectionMapFragment.class.getSimpleName(), AnalyticsEvent.screenCollectionMapView.id());
		// The event carries the collection id when one is known; otherwise only a screen view is
		// tracked.
		if (this.collection != null && this.collection.getId() != null) {
			MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenCollectionMapView.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", this.collection.getId()), null);
		} else {
			MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenCollectionMapView.id());
		}

		DCCollectionMapHeaderView headerView = this.headerView;
		if (headerView != null) {
			DCCollectionMapView collectionMapView = headerView.mapView;
			if (collectionMapView != null) {
				MapView mapView = collectionMapView.mapView;
				if (mapView != null) {
					// The map view only draws while resumed, so the fragment's resume is passed on
					// to it.
					mapView.onResume();
				}
			}
		}

		this.setStatusBarColor2(R.color.color_set_status_bar_color, false, false);

		this.hideMainTabBar();

		// Continues a booking that was put on hold for login, but only when this fragment is still
		// the one recorded in AppState.
		if (AppState.member != null && AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
			if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCMakeReservationFragment.class)) {
				this.makeReservation(this.pendingItem, this.pendingTimeslot);
			}
		}
	}

	/**
	 * Releases the cluster manager and the map view's native resources when the fragment is
	 * destroyed.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		DCCollectionMapHeaderView headerView = this.headerView;
		if (headerView != null) {
			DCCollectionMapView collectionMapView = headerView.mapView;
			if (collectionMapView != null) {
				AMapClusterManager clusterManager = collectionMapView.clusterManager;
				if (clusterManager != null) {
					clusterManager.destroy();
				}
				MapView mapView = collectionMapView.mapView;
				if (mapView != null) {
					mapView.onDestroy();
				}
			}
			DCCollectionMapView collectionMapView1 = headerView.mapView;
			if (collectionMapView1 != null) {
				AMapClusterManager clusterManager = collectionMapView1.clusterManager;
				if (clusterManager != null) {
					clusterManager.destroy();
				}
				MapView mapView = collectionMapView1.mapView;
				if (mapView != null) {
					mapView.onDestroy();
				}
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);

		DCCollectionMapHeaderView headerView = this.headerView;
		if (headerView != null) {
			DCCollectionMapView collectionMapView = headerView.mapView;
			if (collectionMapView != null) {
				MapView mapView = collectionMapView.mapView;
				if (mapView != null) {
					// Lets the map view store its own state next to the fragment's, to go with the
					// onCreate call in createContentView.
					mapView.onSaveInstanceState(savedInstanceState);
				}
			}
		}
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();

		DCCollectionMapHeaderView headerView = this.headerView;
		if (headerView != null) {
			DCCollectionMapView collectionMapView = headerView.mapView;
			if (collectionMapView != null) {
				MapView mapView = collectionMapView.mapView;
				if (mapView != null) {
					mapView.onLowMemory();
				}
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();

		DCCollectionMapHeaderView headerView = this.headerView;
		if (headerView != null) {
			DCCollectionMapView collectionMapView = headerView.mapView;
			if (collectionMapView != null) {
				MapView mapView = collectionMapView.mapView;
				if (mapView != null) {
					mapView.onPause();
				}
			}
		}

		// Clearing cancels any search or region load still in flight, so its result cannot reach
		// paused views, and loading is reset so the next loadCollectionMap is not blocked.
		if (this.disposables14 != null && !this.disposables14.isDisposed()) {
			this.disposables14.clear();
			this.loading = false;
		}

	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Detaches the cached root from its container so the next createContentView can reuse it.
		if (this.rootView18.getParent() != null)
			((ViewGroup) this.rootView18.getParent()).removeView(rootView18);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Toolbar setup runs 500 ms after start on the main looper, inside the
		// CollectionMapToolbarSetupRunnable that holds this fragment.
		new Handler(Looper.getMainLooper()).postDelayed(new CollectionMapToolbarSetupRunnable(this), 500L);
	}

}
