/*
 * Shows a paged list of deal collections for the current region, with pull-to-refresh and a footer
 * action that loads the next page. createContentView builds the view once and calls onLoadData.
 * onLoadData resets paging, empties the list and asks loadDeals for page 1. Each page request runs
 * on an io thread, and its result goes to DealsListSubscriber on the SchedulerHolder scheduler.
 * onPause cancels requests still pending, and onResume asks again for a page that was still
 * loading. Taps on collections, deals and restaurants open the matching fragment and log a
 * tracking event.
 */
package asia.diningcity.android.fragments.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.HomeCollectionAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;

import callbacks.ItemClickCallback2;
import callbacks.SeeAllCallback;

import androidx.lifecycle.ViewModelProvider;

import app.enums.AnalyticsEvent;
import app.enums.AndroidLaunchPage;
import app.enums.AppState;
import app.enums.ContentType2;
import app.enums.ExploreSection;
import app.enums.TabType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.rx.android.SchedulerHolder;


import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class DCDealsFragment extends DCBaseFragment implements ItemClickCallback2,
        SeeAllCallback, ActionViewHolder.ActionListener {
    /**
     * Kept for the fragment's whole life, so the layout is inflated, wired and first loaded only
     * once; later createContentView calls reuse it.
     */
    public View rootView4 = null;
    public ValueViewModel viewModel;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;

    public ArrayList deals;

    /**
     * Paging state: page is the 1-based page that loadDeals requests. onActionClicked asks for
     * another page only while loading is false and hasMore is true.
     */
    public Integer page = 1;
    public Boolean loading = true;
    public Boolean hasMore = true;
    /**
     * Sent as the page size with each request, so page 2 covers items 9 to 16.
     */
    public final Integer pageSize = 8;

    public ApiClient dealService;

    public Observer dealsObserver;
    public HomeCollectionAdapter adapter;

    /**
     * Disposed in onPause and replaced in onResume, because an RxJava CompositeDisposable that is
     * already disposed disposes at once anything later added to it.
     */
    public CompositeDisposable disposables5 = new CompositeDisposable();

    public static enum DealListMode {
        getSeasonalDealCategories, none
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // On a later call, the kept view is detached from its old parent first, since a view that
        // still has a parent cannot be added to the new container.
        if (rootView4 == null) {
            rootView4 = inflater.inflate(R.layout.fragment_deal, container, false);

            swipeRefresh = rootView4.findViewById(R.id.swipe_refresh);
            swipeRefresh.setOnRefreshListener(new DealsReloadListener(this));
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);

            recyclerView = rootView4.findViewById(R.id.recycler_view);
            emptyView = rootView4.findViewById(R.id.emptyView);

            // Scoped to the activity, so other fragments of the same activity share this ViewModel
            // instance and its liveData.
            viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
			this.dealsObserver = new DealsViewModelObserver(this);
			// The observer is bound to the fragment lifecycle, so it survives the kept view being
			// recreated, and onDestroy also removes it explicitly.
			viewModel.liveData.observe(this, this.dealsObserver);

            this.deals = new ArrayList<>();
            this.deals = new ArrayList<DCDealItemModel>();

            dealService = ApiClient.getInstance(getContext());
            onLoadData();
        } else if (rootView4.getParent() != null) {
            ((ViewGroup) rootView4.getParent()).removeView(rootView4);
        }
        return rootView4;
    }

	@Override
	public final void onLoadData() {
		// The status bar and main tab bar are changed only when the deals tab is the selected home
		// tab, so loading in the background leaves other tabs alone.
		if(AppState.homeTab == TabType.deals.id()) {
			this.setStatusBarColor2(R.color.colorPrimaryDark, true, false);
			this.showMainTabBar();
		}
		// Clearing the list and calling updateList(0) shows the empty view and fully refreshes the
		// adapter before the first page arrives.
		this.reset();
		this.deals.clear();
		this.updateList(0);

		this.loadDeals();
	}

	/** Starts paging again from the first page, with page, loading and hasMore as declared. */
	public final void reset() {
		this.page = 1;
		this.loading = true;
		this.hasMore = true;
	}

	public final void loadDeals() {
		if(this.getContext() == null) return;

		// Falls back to the "shanghai" keyword when there is no region or the region has no
		// keyword.
		String regionKeyward = "shanghai";
		if(AppState.region != null && AppState.region.getKeyword() != null)
			regionKeyward = AppState.region.getKeyword();
		// The subscription is added to disposables5 so that onPause can cancel a request that is
		// still in flight.
		this.disposables5.add(this.dealService.getCollections(regionKeyward, AndroidLaunchPage.androidDeals.id(), page, pageSize, "")
				.subscribeOn(Schedulers.io())
				.observeOn(SchedulerHolder.getScheduler())
				.subscribeWith(new DealsListSubscriber(this)));
	}

	public final void onCollectionClick(DCCollectionModel collection) {
		// A collection with no item type opens nothing and logs no event.
		if(collection.getItemType() == null) return;

		// Deal collections open in the collections section, and restaurant collections open with
		// no section. Any other type opens nothing, but it is still logged below.
		switch (ContentType2.fromId(collection.getItemType())) {
			case deal:
				this.replaceFragment(DCCollectionFragment.newInstance(ContentType2.deal, ExploreSection.collections, collection.getId(), "deals"), null, true);
				break;
			case restaurant:
				this.replaceFragment(DCCollectionFragment.newInstance(ContentType2.restaurant,null, collection.getId(), "deals"), null, true);
				break;
			default:
				break;
		}
		MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDeals.id(), AnalyticsEvent.tapSeeAll.id(), String.valueOf(collection.id), null);
	}

	/**
	 * previousDealSize is the list size before the new page was appended. With 0 the whole adapter
	 * is refreshed, as it is on the last page, whose footer row goes. Otherwise only the difference
	 * is inserted: 8 before and 16 after inserts 8.
	 * The adapter holds the same list object as deals.
	 */
	public final void updateList(int previousDealSize) {
		if(this.getContext() == null) return;

		// INVISIBLE rather than GONE, so the empty view keeps its layout space while the list has
		// items.
		this.emptyView.setVisibility(this.deals != null && !this.deals.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		// The first call builds the adapter. This fragment serves as its deals, section and footer
		// listener, and hasFooter follows hasMore, so a footer row shows while more pages remain.
		if(this.adapter == null) {
			recyclerView.setLayoutManager(new DCLinearLayoutManager());
			HomeCollectionAdapter newAdapter = new HomeCollectionAdapter();
			newAdapter.hasMore = Boolean.FALSE;
			newAdapter.context = this.getContext();
			newAdapter.collections = this.deals;
			newAdapter.hasFooter = this.hasMore;
			newAdapter.dealsFragment = this;
			newAdapter.sectionFragment = this;
			newAdapter.footerFragment = this;
			newAdapter.inflater = LayoutInflater.from(newAdapter.context);
			this.adapter = newAdapter;
			recyclerView.setAdapter(adapter);
		} else {
			if(previousDealSize == 0 || !this.hasMore) {
				this.adapter.collections = this.deals;
				this.adapter.hasMore = Boolean.FALSE;
				this.adapter.hasFooter = this.hasMore;
				this.adapter.notifyDataSetChanged();
			} else {
				this.adapter.collections = this.deals;
				this.adapter.hasMore = Boolean.FALSE;
				this.adapter.hasFooter = this.hasMore;
				this.adapter.notifyItemRangeInserted(previousDealSize, this.deals.size() - previousDealSize);
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Each field is checked because all three are set only on the first createContentView
		// call.
		if (viewModel != null && viewModel.liveData != null && this.dealsObserver != null) {
            viewModel.liveData.removeObserver(this.dealsObserver);
        }
	}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the kept view be attached again by the next createContentView call.
        if (rootView4 != null && rootView4.getParent() != null) {
            ((ViewGroup) rootView4.getParent()).removeView(rootView4);
        }
    }

	@Override
	public final void onPause() {
		super.onPause();

		if(this.disposables5 != null && !this.disposables5.isDisposed()) {
			this.disposables5.dispose();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		if(AppState.homeTab == TabType.deals.id()) {
			this.setStatusBarColor2(R.color.colorPrimaryDark, true, false);
			this.showMainTabBar();
		}
		// The adapter's hasMore is kept FALSE on every resume, as in updateList.
		if(this.adapter != null)
			this.adapter.hasMore = Boolean.FALSE;
		// Only true after onPause has disposed the container; on the first resume the container is
		// still live, so no request is repeated.
		if(this.disposables5 == null || this.disposables5.isDisposed()) {
			this.disposables5 = new CompositeDisposable();
			// A page that was still loading when paused is requested again.
			if(this.loading)
				this.loadDeals();
		}
	}

    @Override
    public final void onSeeAllClick(Integer collectionId) {
        // See-all always opens the collection as deals in the collections section, whatever the
        // collection's item type is.
        this.replaceFragment(DCCollectionFragment.newInstance(ContentType2.deal, ExploreSection.collections, collectionId, "deals"), null, true);
    }

    @Override
    public final void onItemClick(Object o, ContentType2 ct2) {
        if(this.getContext() == null) return;

        switch(ct2) {
            case deal:
                // The cast depends on ct2 matching the clicked object's class.
                DCDealItemModel deal = (DCDealItemModel) o;
                this.replaceFragment(DCDealFragment.newInstance(deal.getId()), "DCDealFragment", true);

                MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDeals.id(), AnalyticsEvent.tapDealCard.id(), String.valueOf(deal.getId()), null);
                break;
            case restaurant:
                DCRestaurantItemModel restaurant = (DCRestaurantItemModel) o;
                // A restaurant with no id opens nothing and logs no event.
                if(restaurant.getId() == null) return;

                this.replaceFragment(DCRestaurantFragment.newInstance(restaurant.getId()), "DCRestaurantFragment", true);

                MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDeals.id(), AnalyticsEvent.tapRestaurantCard.id(), String.valueOf(restaurant.getId()), null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActionClicked() {
        // loading is set before the request, so repeated taps are ignored until it is cleared
        // again. For example, after page 2 the next tap requests page 3.
        if(!this.loading && this.hasMore) {
            this.loading = true;
            this.page++;
            this.loadDeals();
        }
    }

	@Override
	public final void onReady() {
		// The screen view is logged only while the deals tab is the current home tab.
		if(AppState.homeTab == TabType.deals.id()) {
			MatomoTracker.getInstance().trackLabel(DCDealsFragment.class.getSimpleName(), AnalyticsEvent.screenDeals.id());
		}
	}
}
