/*
 * Shows the user's orders as a paged list under four filter tabs, backed by an OrderListViewModel
 * scoped to the activity. onCreate gets the view model and gives it a repository built on this
 * fragment's CompositeDisposable. createContentView builds the views once and calls reloadOrders,
 * which resets paging and asks for the selected tab's filter. The observer registered in
 * onViewCreated follows listState, and populateOrders applies a result to the list and re-enables
 * the tabs. onDestroyView disposes the bag, and onResume swaps in a fresh bag and repository.
 */
package asia.diningcity.android.ui.order;

import app.enums.AppState;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.order.repositories.OrderRepository;
import asia.diningcity.android.ui.order.viewmodels.OrderFilter;
import asia.diningcity.android.ui.order.viewmodels.OrderListViewModel;
import asia.diningcity.android.ui.order.viewmodels.OrderListViewModelFactory;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class DCOrdersFragment extends DCBaseFragment {

    public final ArrayList orderList;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public OrderListAdapter adapter;
    public DCSmartTabLayout tabLayout;
    public LottieAnimationView loadingView;
    public CompositeDisposable cancellationToken;
    /**
     * Index of the current tab, which is also its position in tabTitles and in the tab strip. It
     * starts at 0 (all orders), and reloadOrders maps 1 to 3 to the other filters.
     */
    public int selectedTab;
    /**
     * Empty until createContentView fills it with the four titles in tab order.
     */
    public String[] tabTitles;
    public View rootView;
    public OrderListViewModel viewModel;
    public Toolbar toolbar;

    public DCOrdersFragment() {
        super();
        this.selectedTab = 0;
        this.orderList = new ArrayList();
        this.cancellationToken = new CompositeDisposable();
        this.tabTitles = new String[0];
    }

    /**
     * Applies one result to the screen. The loading animation is hidden and tabs are re-enabled
     * because reloadOrders disabled them while the request ran. total acts as the page size in the
     * change-notice choice below, and reachedBottom decides whether the load-more footer row is
     * appended.
     */
    public static void populateOrders(DCOrdersFragment fragment, ArrayList orders, Integer total, Boolean reachedBottom) {
        fragment.loadingView.setVisibility(View.GONE);

        fragment.tabLayout.setDisableTab(false);

        // The empty box is hidden first and shown again only for a null or empty list, so an
        // earlier empty state does not stay on screen once orders arrive.
        fragment.emptyView.setVisibility(View.GONE);
        if (orders == null || orders.isEmpty()) {

            fragment.emptyView.setVisibility(View.VISIBLE);
        }

        // The adapter receives a copy, so the caller's list and the adapter's items are separate
        // lists.
        ArrayList newItems = new ArrayList(orders);

        OrderActionsHandler clickHandler;
        FilterTabListener filterListener;
        // The first result builds the layout manager, adapter and listeners. Later results reuse
        // that adapter, replace its items and send a change notice.
        if (fragment.recyclerView.getAdapter() == null) {
            Context context = fragment.getContext();

            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();

            fragment.recyclerView.setLayoutManager(((RecyclerView.LayoutManager) layoutManager));

            // OrderActionsHandler receives card and action taps. filterListener becomes the footer
            // listener, which the adapter calls each time it binds the footer row.
            clickHandler = new OrderActionsHandler(fragment);
            filterListener = new FilterTabListener(fragment);

            OrderListAdapter ordersAdapter = new OrderListAdapter();
            ordersAdapter.items = new ArrayList();
            ordersAdapter.cardListener = clickHandler;
            ordersAdapter.footerListener = filterListener;
            ordersAdapter.inflater = LayoutInflater.from((context));
            ordersAdapter.setItems(newItems, reachedBottom);

            fragment.adapter = ordersAdapter;
            fragment.recyclerView.setAdapter(ordersAdapter);
        } else {
            // Items are replaced before counting, so itemCount already includes the footer marker
            // when reachedBottom is true.
            fragment.adapter.setItems(newItems, reachedBottom);

            Integer itemCount = Integer.valueOf(fragment.adapter.items.size());

            // delta is the one extra row the footer marker adds.
            int delta = reachedBottom.booleanValue() ? 1 : 0;
            // Example: a total of 10 with a footer gives 11 items, so the first branch runs. With
            // 20 orders, a footer and a total of 10, ten rows are announced from position 10.
            if (itemCount.intValue() == total.intValue() + delta || !reachedBottom) {
                // The list holds only this page, or the last page dropped the footer, so
                // everything is redrawn
                fragment.adapter.notifyDataSetChanged();
            } else if (newItems.size() >= total && total > 0) {
                // Only the freshly appended page is announced as inserted
                fragment.adapter.notifyItemRangeInserted(newItems.size() - total.intValue(), total);
            }
        }
    }

    /**
     * A null order number does nothing. Otherwise the detail page for that number is pushed
     * through the base fragment's replaceFragment.
     */
    public final void openOrder(String orderNumber) {
        if (orderNumber == null) {
            return;
        }

        DCOrderFragment orderFragment = new DCOrderFragment();

        orderFragment.orderNumber = orderNumber;

        replaceFragment(orderFragment, null, Boolean.TRUE);
    }

    /**
     * Starts the list over from the first page for the current tab. The view model goes back to
     * page 0 with 10 per page and hasMore true, and its accumulated orders are cleared, so the
     * next result replaces the list instead of extending it.
     */
    public final void reloadOrders() {
        OrderListViewModel vm = this.viewModel;

        vm.page = 0;
        vm.pageSize = 10;
        vm.hasMore = Boolean.TRUE;
        vm.orders.clear();
        // A load whose request went with a disposed bag never answers; it no longer blocks this one.
        vm.loading = false;

        // Tab 0, and any index other than 1 to 3, keeps the all filter.
        OrderFilter filter = OrderFilter.all;
        int tab = this.selectedTab;

        switch (tab) {
            case 1: {
                filter = OrderFilter.available;
                break;
            }
            case 2: {
                filter = OrderFilter.unpaid;
                break;
            }
            case 3: {
                filter = OrderFilter.refunds;
            }
        }

        // Tab switching is turned off here and only turned back on in populateOrders when a result
        // arrives.
        this.tabLayout.setDisableTab(true);

        this.viewModel.loadOrdersByFilter(filter);
    }

    /**
     * The view hierarchy is built only while rootView is null. A later call returns the same
     * views, adapter and tab state without reloading, because onDestroyView detaches rootView and
     * keeps it.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.view_orders, container, false);

            this.toolbar = this.rootView.findViewById(R.id.toolbar);

            // The toolbar becomes the host's action bar with an up arrow. This casts the activity
            // to MainActivity, so the fragment must be hosted there.
            if (this.getActivity() != null) {
                ((MainActivity) this.getActivity()).setSupportActionBar(this.toolbar);
                ((MainActivity) this.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The navigation listener stays cleared until onStart installs OrdersClickListener, so
            // the arrow does nothing before the fragment is started.
            toolbar.setNavigationOnClickListener(null);

            toolbar.setTitle(getString(R.string.orders_toolbar_title));

            tabLayout = this.rootView.findViewById(R.id.order_tablayout);
            loadingView = this.rootView.findViewById(R.id.order_loading_view);

            ((SwipeRefreshLayout) this.rootView.findViewById(R.id.refresh_layout)).setEnabled(false);

            recyclerView = this.rootView.findViewById(R.id.order_recycler_view);

            emptyView = this.rootView.findViewById(R.id.order_empty_box);

            // The observer is created once with the views, attached in onViewCreated and removed
            // in onDestroyView.
            observer = new OrdersStateObserver(this);

            // The order must match the index mapping in reloadOrders: 0 all, 1 available, 2
            // unpaid, 3 refund.
            this.tabTitles = new String[]{getString(R.string.orders_tab_all), getString(R.string.orders_tab_available), getString(R.string.orders_tab_unpaid), getString(R.string.orders_tab_refund)};

            this.getContext();

            // The tab strip is laid out horizontally, with one view_tablayout_order view per title
            // whose order_tab_title shows the text.
            DCLinearLayoutManager tabLayoutManager = new DCLinearLayoutManager();
            tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.tabLayout.setLayoutManager(((RecyclerView.LayoutManager) tabLayoutManager));
            this.tabLayout.setTabViewLayout(R.layout.view_tablayout_order, R.id.order_tab_title);

            this.tabLayout.setTabTitles(this.tabTitles);

            // TabTypefaceListener gets both fonts so a tapped tab can switch between the selected
            // and default typeface.
            Typeface selectedTypeface = ResourcesCompat.getFont(this.getContext(), R.font.poppins_medium);
            Typeface defaultTypeFace = ResourcesCompat.getFont(this.getContext(), R.font.poppins_regular);
            this.tabLayout.setOnTabClickListener(new TabTypefaceListener(this, selectedTypeface, defaultTypeFace));

            // The starting tab is highlighted by hand because no tab click has happened yet: its
            // title gets the medium font and its order_tab_more view is shown. This relies on
            // setTabTitles having already created the tab children.
            View selectedTab = this.tabLayout.tabStrip.getChildAt(this.selectedTab).findViewById(R.id.order_tab_more);
            TextView selectTabTitle = (CFTextView) this.tabLayout.tabStrip.getChildAt(this.selectedTab).findViewById(R.id.order_tab_title);

            if (selectedTab != null) {
                selectTabTitle.setTypeface(selectedTypeface);
                selectedTab.setVisibility(View.VISIBLE);
            }

            // The first load runs only when the views are first built, not when a kept rootView is
            // returned.
            this.reloadOrders();
        }

        return this.rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repository receives the cancellation bag created in the constructor; onResume hands
        // the view model a new one with each fresh bag.
        OrderListViewModelFactory factory = new OrderListViewModelFactory(new OrderRepository(AppState.application, this.cancellationToken));

        // When the activity already holds an OrderListViewModel, the provider returns that
        // instance without calling the factory, so the factory's repository would not reach it.
        // That is why it is assigned on the next line.
        this.viewModel = new ViewModelProvider(this.requireActivity(), factory).get(OrderListViewModel.class);
        // The view model is the activity's and may be older than this fragment: it loads through this fragment's bag.
        this.viewModel.repository = factory.repository;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Set here instead of in createContentView, so every start of the fragment installs the
        // listener again.
        this.toolbar.setNavigationOnClickListener(new OrdersClickListener(this));
    }

    /**
     * Stays null until the first content view is built, and is reused while rootView is kept.
     */
    public Observer observer;

    /**
     * Ends the per-view work. A disposed CompositeDisposable also disposes anything added to it
     * later, which is why onResume checks for a disposed bag and replaces it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (this.cancellationToken != null && !this.cancellationToken.isDisposed()) {
            this.cancellationToken.dispose();
        }

        try {
            // A failure here is only logged, so the view is still detached below.
            this.viewModel.listState.removeObserver(this.observer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Detaching the kept rootView lets createContentView hand the same view to a new container
        // without it already having a parent.
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    /**
     * Both the listState observer and the back callback are bound to the view's lifecycle, so they
     * stop when the view is destroyed and are registered again on the next onViewCreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewModel.listState.observe(this.getViewLifecycleOwner(), this.observer);

        OrdersBackCallback bk = new OrdersBackCallback(this);
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), bk);
    }

    /**
     * On the first resume the constructor's bag is still live and kept. After onDestroyView
     * disposed it, a new bag and a repository built on it replace the view model's repository, so
     * later loads are not disposed as soon as they start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.cancellationToken == null || this.cancellationToken.isDisposed()) {

            this.cancellationToken = new CompositeDisposable();
            this.viewModel.repository = new OrderRepository(AppState.application, this.cancellationToken);
        }

        this.setStatusBarColor2(R.color.colorBlue, true, false);

        this.hideMainTabBar();
    }
}
