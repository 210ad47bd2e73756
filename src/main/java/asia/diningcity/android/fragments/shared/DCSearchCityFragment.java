/*
 * Lets the user search cities by name and pick one as the current region. Results come in pages:
 * search starts over at page 1 with an emptied list, and the footer action asks for the next page.
 * updateAdapter refreshes the list, and updateEmptyState switches between the results, the list
 * and the empty view. A picked city with no id yet is first sent to createRegion, while one with
 * an id goes straight to applyRegion. applyRegion stores the region, passes it to the view models
 * and pops two fragments.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.BusEvent;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.city.CityListWithFooterAdapter;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.RegionViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class DCSearchCityFragment extends DCBaseFragment implements CityListWithFooterAdapter.CityListListener, ActionViewHolder.ActionListener {
    /**
     * While non-null, createContentView reuses this view instead of inflating it again.
     */
    public View rootView49;
    public DsSearchView searchView;
    public DiningCityRestClient apiService5;
    public RecyclerView recyclerView;
    public View resultsContainer, emptyView;
    public CityListWithFooterAdapter cityAdapter;
    /**
     * Handed to the adapter as its regions; search clears it in place, so the reference never
     * changes.
     */
    public final ArrayList regions = new ArrayList();
    public String query;
    /**
     * While false, search and onActionClicked send nothing; onLoadData sets it back to true.
     */
    public Boolean hasMore = true;
    public Boolean loading = false;
    /**
     * Page sent to searchRegions: 1 for a new search, then raised by one for each footer request.
     */
    public int page = 1;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView49 == null) {
            rootView49 = inflater.inflate(R.layout.fragment_search_city, container, false);
            searchView = rootView49.findViewById(R.id.dc_search_view);
            recyclerView = (RecyclerView) rootView49.findViewById(R.id.dc_recycler_material);
            resultsContainer = rootView49.findViewById(R.id.layout_results);
            emptyView = rootView49.findViewById(R.id.layout_empty);
            apiService5 = DiningCityRestClient.getInstance(this.getContext());

            View buttonBack = rootView49.findViewById(R.id.button_back);
            buttonBack.setOnClickListener(new FragmentClickListener(this, 2));

            // Set search listener
            searchView.setInputOnKeyListener(new SearchKeyListener(this));
            searchView.inputField.addTextChangedListener(new SearchTextWatcher(this));

        } else {
            // Reuse the existing view; detach it from its old parent
            if ((rootView49.getParent()) != null) {
                ((ViewGroup) (rootView49.getParent())).removeView(rootView49);
            }
        }
        return rootView49;
    }

    @Override
    public final void onLoadData() {
        // search returns early once hasMore is false, so it is reset before a new search.
        hasMore = true;
        search(query);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView49 != null && rootView49.getParent() != null)
            ((ViewGroup) rootView49.getParent()).removeView(rootView49);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorNavy, true, false);
        hideMainTabBar();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DeferredActionRunnable(2, this), 300);
        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenRegionsSearch = AnalyticsEvent.screenRegionsSearch;
        AdapterUtils.applyId(screenRegionsSearch, tracker, "DCSearchCityFragment").trackScreen(screenRegionsSearch.id());
    }

    /**
     * The first call builds the adapter, sets this fragment as both its search and its footer
     * listener, and attaches a vertical layout manager. Later calls point the adapter at regions
     * and hasMore again and notify it. Both paths end by updating the empty state.
     */
    public static void updateAdapter(DCSearchCityFragment self, int startNewElementPosition) {
        if (self.getContext() == null) return;

        if (self.cityAdapter == null) {
            self.cityAdapter = new CityListWithFooterAdapter();
            self.cityAdapter.context = self.getContext();
            self.cityAdapter.regions = self.regions;
            self.cityAdapter.showFooter = self.hasMore;
            self.cityAdapter.searchFragment = self;
            self.cityAdapter.footerFragment = self;
            LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            self.recyclerView.setLayoutManager(linearLayoutManager);
            self.recyclerView.setAdapter(self.cityAdapter);
        } else {
            // A value below 1 means a full refresh, as does the last page, whose footer row leaves.
            // Otherwise it is the count of appended regions: with 20 regions, 10 of them new, this
            // calls notifyItemRangeInserted(10, 10).
            self.cityAdapter.regions = self.regions;
            self.cityAdapter.showFooter = self.hasMore;
            if (startNewElementPosition < 1 || !self.hasMore) {
                self.cityAdapter.notifyDataSetChanged();
            } else {
                self.cityAdapter.notifyItemRangeInserted(self.regions.size() - startNewElementPosition, startNewElementPosition);
            }
        }

        self.updateEmptyState();
    }

    // Handle result click
    public final void onRegionSelected(DCRegionModel region) {
        // An id of 0 marks a region that is not stored yet. It is sent to createRegion, with the
        // HUD shown, only when it has both a name and a country code; otherwise the tap does
        // nothing.
        if (region.getId() != 0) {
            // this is a local city, override region now
            applyRegion(region);
        } else {
            // region not stored yet, create it first
            if (region.getName() != null && region.getCountryCode() != null) {
                showHud(false);
                apiService5.createRegion(region.getName(), region.getCountryCode(), new SearchCityRegionCallback(this));
            }
        }
    }

    /**
     * Starts over from page 1: the list is emptied and the empty state is shown before the
     * request. Does nothing while loading or once hasMore is false, so callers reset hasMore
     * first, as onLoadData does.
     */
    public final void search(String query) {
        if (loading || !hasMore) {
            return;
        }

        loading = true;
        page = 1;
        regions.clear();
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }

        updateEmptyState();

        apiService5.searchRegions(new CitiesCallback(this), page, query);
    }

    public final void applyRegion(DCRegionModel region) {
        FragmentActivity activity = getActivity();
        // ViewModelProvider needs the activity, so without one nothing is saved or changed.
        if (activity == null) return;

        hideKeyboard(searchView);

        // Save new selected region
        PreferenceUtils.setCurrentRegion(getContext(), region);
        AppState.region = region;
        PushHelper.reportDeviceToken(getContext());

        RegionViewModel model = new ViewModelProvider(activity).get(RegionViewModel.class);
        model.setRegion(region);

        PendingRequest request = new PendingRequest();
        request.source = BusEvent.needUpdateByCityChanged;
        sessionViewModel.setValue(request);

        DCBaseFragment.popFragment();
        DCBaseFragment.popFragment();
    }

    /**
     * The results container follows regions, while the list and the empty view follow the
     * adapter's item count. Before the adapter exists the count is 0, so the empty view shows and
     * the list is hidden. An empty regions list makes the container INVISIBLE, which keeps its
     * space in the layout.
     */
    public final void updateEmptyState() {
        resultsContainer.setVisibility(regions.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        int count = cityAdapter != null ? cityAdapter.getItemCount() : 0;
        emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onActionClicked() {
        // Unlike search, this keeps the regions already loaded and requests the next page of the
        // same query.
        if (loading || !hasMore) {
            return;
        }

        loading = true;
        // The page is raised before the request, so with page 1 loaded the next request asks for
        // page 2.
        page++;

        apiService5.searchRegions(new CitiesCallback(this), page, query);
    }
}
