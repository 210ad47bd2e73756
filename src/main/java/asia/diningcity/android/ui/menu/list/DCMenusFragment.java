/*
 * Shows the menu list for a region, with a search bar whose debounced queries drive a search
 * stream. The view is built once and kept in rootView. On that first build the fragment takes the
 * activity-scoped MenuListViewModel, clears its repository caches and its event, and starts the
 * first menu load into loadDisposables so that a pause cannot cancel it. Each createContentView
 * binds the toolbar, the search bar and a MenusStateObserver on the view model's events, and
 * onDestroyView removes that observer. Other subscriptions go into disposables, which onPause
 * disposes and replaces; onResume binds the search stream again when its subscription was
 * disposed.
 */
package asia.diningcity.android.ui.menu.list;

import io.reactivex.rxjava3.disposables.Disposable;

import app.enums.AppState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.rx.android.SchedulerHolder;
import functions.SearchQueryFunctions;
import base.HostActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSearchBar;
import asia.diningcity.android.customs.SearchQueryBinder;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.TimeUnit;

public class DCMenusFragment extends DCBaseFragment {
    //Rx
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept so onDestroyView can remove exactly the observer that createContentView added.
     */
    public Observer stateObserver;

    //view
    public View rootView;
    public Toolbar toolbar;
    public CFTextView titleText;
    public LinearLayout container;
    public DCSmartTabLayout tabLayout;
    public DCSearchBar searchBar;
    //Menu list
    public RecyclerView recyclerView;
    public CFTextView emptyText;
    //Result list
    public RecyclerView resultsRecycler;

    //View Model
    public MenuListViewModel viewModel;

    public int tabIndex = 0;

    public int scrollOffset = 0;

    //Data
    public MenuListAdapter2 listAdapter;
    /**
     * Passed to loadMenus on the first build; nothing in this class assigns it.
     */
    public Integer regionId;

    // Holds the first menu load, which a pause must not cancel.
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * The latest search subscription; onResume checks whether it was disposed to decide whether to
     * bind again.
     */
    private Disposable searchDisposable;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The view is inflated once and reused, so a fragment that comes back keeps its views and
        // skips the reset and reload below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_menu_search_list, container, false);

            //toolbar, title, container
            toolbar = rootView.findViewById(R.id.toolbar);
            toolbar = rootView.findViewById(R.id.toolbar);
            titleText = rootView.findViewById(R.id.titleText);
            this.container = rootView.findViewById(R.id.container);

            tabLayout = rootView.findViewById(R.id.tabLayout);

            //Search bar
            searchBar = rootView.findViewById(R.id.searchBar);
            //Menu recyclerView
            recyclerView = rootView.findViewById(R.id.recyclerView);
            emptyText = rootView.findViewById(R.id.emptyText);

            //Search results
            resultsRecycler = rootView.findViewById(R.id.resultsRecycler);

            //ViewModel
            MenuRepository menuRepository = new MenuRepository(AppState.application, disposables);
            // Activity scope makes this the same view model that the time discount sheet posts to.
            viewModel = new ViewModelProvider(requireActivity(), new MenuListViewModelFactory(menuRepository)).get(MenuListViewModel.class);

            //reset old one
            MenuRepository repository = viewModel.repository;
            // Clears what an earlier screen left in the shared repository, including a pending
            // search, so this list does not start from old cached menus.
            if (repository != null) {
                repository.cachedMenus = null;
                repository.cachedMenuMap = null;
                repository.cachedEventMenus = null;
                repository.lastQuery = null;
                Disposable loadDisposable = repository.searchDisposable;
                if (loadDisposable != null && !loadDisposable.isDisposed()) {
                    repository.searchDisposable.dispose();
                }
                repository.cachedRegion = null;
                repository.cachedMenu = null;
            }
            // Clears the last event so the observer bound below is not handed an old one.
            viewModel.events.setValue(null);

            //set downloading
            showHud(false);

            //Load menus for the region keyword
            String keyword = null;
            DCRegionModel region = AppState.region;
            if (region != null) {
                keyword = region.getKeyword();
            }
            MenuRepository currentRepository = viewModel.repository;
            if (currentRepository != null) {
                // loadMenus is called while the repository's bag is loadDisposables, which only
                // onDestroy disposes; the pausable bag is put back right after the call.
                currentRepository.disposables = loadDisposables;
                currentRepository.loadMenus(regionId, keyword, new MenusCallback(viewModel));
                currentRepository.disposables = disposables;
            }
        }

        //Toolbar
        HostActivity activity = (HostActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(new ItemClickListener(2, this));
                toolbar.setTitle("");
            }
        }

        titleText.setText(R.string.page_menu_list_title);

        //Bind Search Bar actions
        searchBar.setOnActionListener(new SearchBarListener(this));

        // Binds on every view creation, because onPause disposes the previous subscription.
        bindSearchQueries();

        //Bind menus observer
        stateObserver = new MenusStateObserver(this);
        // The activity is the owner, so the observer outlives this view; onDestroyView removes it
        // so that coming back does not add a second one.
        viewModel.events.observe(requireActivity(), stateObserver);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaches the kept rootView from its old parent so it can be attached again when the view
        // is recreated.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        //Clear menus observers
        viewModel.events.removeObserver(stateObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // The new bag is made here, not in onResume: a view made again on coming back binds its
        // search stream before onResume runs.
        CompositeDisposable newDisposables = disposables = new CompositeDisposable();
        // Points the shared repository at the new bag, so the repository and this fragment share
        // the same live bag again.
        viewModel.repository.disposables = newDisposables;
    }

    @Override
    public final void onResume() {
        super.onResume();

        setStatusBarColor2(R.color.system_color, true, false);

        // Binds again only when the last search subscription was disposed, as happens after
        // onPause; a view recreated in the meantime has already bound a live one.
        if (searchDisposable != null && searchDisposable.isDisposed()) {
            bindSearchQueries();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The first menu load is cancelled only here, when the fragment itself is destroyed.
        loadDisposables.dispose();
    }

    /**
     * Waits one second after the last query change, filters and maps the query, and drops repeats.
     * It switches to the newest search, which drops any older one still running, and delivers the
     * results on the SchedulerHolder scheduler to a MenusCallback.
     */
    private void bindSearchQueries() {
        //Bind search bar query emitter to observer
        searchDisposable = SearchQueryBinder.createQueryStream(searchBar)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .filter(new SearchQueryFunctions(8))
                .map(new SearchQueryFunctions(9))
                .distinctUntilChanged()
                .switchMap(new SearchQueryFunctions(10))
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(new MenusCallback(this));
        // Added to the pausable bag, so onPause ends the search stream.
        disposables.add(searchDisposable);
    }
}
