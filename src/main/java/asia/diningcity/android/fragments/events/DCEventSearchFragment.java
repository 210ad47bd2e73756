/*
 * Runs keyword search within an event. The screen shows the saved search history, a search view
 * and the popular searches for the current region. History is a list of strings stored as JSON
 * under one SharedPreferences key. createContentView reads it, and saveSearchHistory and
 * onHistoryRemoved write it back after each change, while the history adapter shows the same list.
 * Suggestion callbacks either resubmit a query through the search view or save a result's name.
 * loadPopularSearches runs on every resume and load, using menuClient and disposables inherited
 * from DCEventBaseFragment.
 */
package asia.diningcity.android.fragments.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.SearchSuggestionAdapter;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.MatomoTracker;
import androidx.preference.PreferenceManager;
import json.JsonConverter;
import io.reactivex.rxjava3.observers.DisposableObserver;
import app.rx.android.SchedulerHolder;

import asia.diningcity.android.model.DCKeywordModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCEventSearchFragment extends DCEventBaseFragment implements SearchSuggestionAdapter.SuggestionListener {

    public static final int initialPosition = 0;
    public final String tag = "DCEventSearchFragment";
    // Views
    public View rootView;
    public Toolbar toolbar;
    public EditText searchInput;
    public SearchView searchView;
    public RelativeLayout headerContainer;
    public LinearLayout historyEmptyLayout;
    public RecyclerView historyList, resultsList;
    public SearchSuggestionAdapter historyAdapter, resultsAdapter;
    public List<String> searchHistory;
    public List<DCRestaurantModel> results;
    public List<DCKeywordModel> popularSearches;

    public DCEventSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_search, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");

            headerContainer = rootView.findViewById(R.id.toolbar_layout);
            searchView = rootView.findViewById(R.id.event_search_view);
            searchView.setOnClickListener(new SearchIconClickListener(this));
            // search_src_text and search_mag_icon are views inside the AppCompat SearchView
            // layout. Their default backgrounds are cleared here.
            searchInput = searchView.findViewById(R.id.search_src_text);
            searchInput.setBackgroundColor(Color.TRANSPARENT);
            searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
            View magnifyIcon = searchView.findViewById(R.id.search_mag_icon);
            magnifyIcon.setBackgroundColor(Color.TRANSPARENT);
            searchView.setOnQueryTextListener(new SearchQueryListener(this));

            historyEmptyLayout = rootView.findViewById(R.id.event_search_history_empty_layout);
            historyList = rootView.findViewById(R.id.event_search_history_list);
            getContext();
            LinearLayoutManager llm = new DCLinearLayoutManager();
            llm.setOrientation(RecyclerView.VERTICAL);
            historyList.setLayoutManager(llm);
            // A missing key gives null. searchHistory then stays null and the adapter starts with
            // a null list until saveSearchHistory creates one.
            String history = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("PREF_KEY_EVENT_SEARCH_HISTORY", null);
            // The JSON is parsed as a raw List, so the runtime type of its elements depends on
            // JsonConverter.
            searchHistory = history != null ? (List) new JsonConverter().fromJson(List.class, history) : null;
            SearchSuggestionAdapter.SuggestionType type = SearchSuggestionAdapter.SuggestionType.history;
            historyAdapter = new SearchSuggestionAdapter(getContext(), searchHistory, this);
            historyList.setAdapter(historyAdapter);
            // History is shown at first and the results list is hidden.
            historyList.setVisibility(View.VISIBLE);

            resultsList = rootView.findViewById(R.id.event_search_results_list);
            resultsList.setVisibility(View.GONE);

            DiningCityRestClient.getInstance(getContext());
        }
        return rootView;
    }

    @Override
    public final void onLoadData() {
        // The current query text is saved to history, then popular searches are refreshed.
        saveSearchHistory(searchView.getQuery().toString());
        loadPopularSearches();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MatomoTracker tracker = MatomoTracker.getInstance();
        AdapterUtils.applyId(AnalyticsEvent.screenEventKeywordSearch, tracker, tag)
                .trackScreen(AnalyticsEvent.screenEventKeywordSearch.id());
        if (getContext() != null) {
            // Theme colours apply only while attached and when a theme is set. Color.parseColor
            // runs before any view changes: a value such as "#FF5500" colours the header and
            // status bar, while a malformed string throws. The catch then logs the error and
            // leaves every colour as it was.
            if (themeModel != null) {
                try {
                    if (themeModel.getAccentColor() != null) {
                        int color = Color.parseColor(themeModel.getAccentColor());
                        setStatusBarColor2(themeModel.getAccentColor(), false, false);
                        headerContainer.setBackgroundColor(color);
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.trueWhite), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        // Without an accent colour the header and status bar turn white, and the
                        // navigation icon is tinted lightCursorColor instead of white.
                        setStatusBarColor2(R.color.trueWhite, false, false);
                        headerContainer.setBackgroundColor(getContext().getColor(R.color.trueWhite));
                        if (toolbar.getNavigationIcon() != null) {
                            toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.lightCursorColor), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } catch (Exception e) {
                    Log.e(tag, String.valueOf(e.getLocalizedMessage()));
                }
            }
        }
        // Popular searches are requested on every resume, whatever the theme.
        loadPopularSearches();
        // Calling setIconified(false) opens the search view with its text field shown.
        searchView.setIconified(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // SearchToolbarSetup runs on the main thread 500 ms after start.
        handler.postDelayed(new SearchToolbarSetup(this), 500L);
    }

    @Override
    public final void onHistoryRemoved(int position) {
        if (getContext() == null) return;
        // Only valid indexes pass this check: with 3 entries, positions 0 to 2 are removed and 3
        // returns.
        if (searchHistory == null || searchHistory.size() <= position) return;
        searchHistory.remove(position);
        // Update searches
        Context context = getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The whole list is written back as JSON, and the adapter is pointed at the same list
        // before redrawing.
        final String historyString = new JsonConverter().toJson(searchHistory);
        preferences.edit().putString("PREF_KEY_EVENT_SEARCH_HISTORY", historyString).apply();
        historyAdapter.items = searchHistory;
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onTagRemoved(CFTagViewGroup.TagModel model) {
        // The second argument true submits the tag's name, so the query listener handles it as a
        // search.
        searchView.setQuery(model.getTagName(), true);
    }

    @Override
    public final void onSuggestionRemoved(int postiton) {
        if (searchHistory == null || searchHistory.size() < postiton) return;
        // The history entry at this position is resubmitted as a query.
        searchView.setQuery(searchHistory.get(postiton), true);
    }

    @Override
    public final void onSuggestionClick(int position) {
        if (results == null || results.size() < position) return;
        // The clicked result's name is moved to the front of the history.
        saveSearchHistory(results.get(position).getName());
    }

    /**
     * A null or empty search leaves history unchanged but still clears focus and hides the
     * keyboard. An existing entry moves to the front: with [b, a, c], searching a gives [a, b, c].
     * The list is capped at 10, so an eleventh distinct search drops the oldest entry.
     */
    public final void saveSearchHistory(String search) {
        if (getContext() != null) {
            // Update searches
            if (searchHistory == null) {
                searchHistory = new ArrayList<>();
            }
            // Add search to index 0
            if (search != null && !search.isEmpty()) {
                if (searchHistory.contains(search)) {
                    searchHistory.remove(search);
                }
                searchHistory.add(0, search);
                // At exactly 10 entries, subList(0, 10) covers the whole list, so nothing is
                // dropped.
                if (searchHistory.size() >= 10) {
                    // subList returns a view backed by the previous list, and that view now serves
                    // as the history.
                    searchHistory = searchHistory.subList(0, 10);
                }
                Context context = getContext();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                final String historyString = new JsonConverter().toJson(searchHistory);
                preferences.edit().putString("PREF_KEY_EVENT_SEARCH_HISTORY", historyString).apply();
            }
        }

        // These steps run even when detached or when nothing was saved.
        searchView.clearFocus();
        hideKeyboard(searchView);
    }

    public final void loadPopularSearches() {
        // A region with a keyword is required; otherwise no request is made.
        if (AppState.region == null) return;
        if (AppState.region.getKeyword() != null) {
            ApiClient client = menuClient;
            String keyword = AppState.region.getKeyword();
            // The request asks for up to 10 popular keywords.
            Integer size = 10;
            client.resetParams();
            client.params.put("size", size);
            // The request runs on the io scheduler, and SearchRegionObserver receives its result
            // on the SchedulerHolder scheduler.
            DisposableObserver disposable = client.service.getPopularSearchesRx(keyword, client.headers, client.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new SearchRegionObserver(this));
            // The subscription is tracked in the inherited set.
            disposables.add(disposable);
        }
    }

    public interface SearchCallback {

    }

    /** A screen that takes the keyword picked on the search screen. */
    public interface DCEventSearchListener {
        void onQueryTextChanged(String queryText);
    }
}
