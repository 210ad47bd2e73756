/*
 * Runs a search screen where typing fetches up to four restaurant suggestions. An empty box
 * instead shows tag sections built from stored search history and popular keywords. Submitting a
 * query by a trailing newline or a tag tap saves it to history, pops the fragment and hands the
 * query to the listener given to getInstance. The root view is cached, so views, adapters and
 * lists are built once and reused on later onCreateView calls. onStart and onResume both open the
 * edit box, and the cancel button is wired half a second after onStart.
 */
package asia.diningcity.android.fragments.browse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCBrowseAutoCompleteAdapter;
import asia.diningcity.android.adapters.DCTagFiltersAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCKeywordModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.browse.DCBrowseBaseFragment;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the tag adapter's listener for tag taps and history deletion, and as the autocomplete
 * adapter's listener for restaurant taps.
 */
public class DCBrowseSearchFragment extends DCBrowseBaseFragment implements DCTagFiltersAdapter.DCFilterTagListener,
        DCBrowseAutoCompleteAdapter.DCBrowseAutoCompleteListener {
    public static final String TAG = DCBrowseSearchFragment.class.getSimpleName();

    /**
     * The listener and keyword are stored straight into fields. A non-empty keyword is put into
     * the edit box on every onResume.
     */
    public static DCBrowseSearchFragment getInstance(DCBrowseSearchListener listener, String keyword) {
        DCBrowseSearchFragment fragment = new DCBrowseSearchFragment();
        fragment.searchListener = listener;
        fragment.keyword = keyword;
        return fragment;
    }

    private View rootView;
    private TextView cancelButton;
    private LinearLayout searchViewLayout, autocompleteLayout, searchPlaceholderLayout, searchEditLayout;
    private TextView searchPlaceholderTextView;
    private CFTextView searchForTextView;
    private ImageView searchIconImageView, searchCloseButton;
    private EditText searchEditText;
    /**
     * Starts as the keyword passed to getInstance and is overwritten by saveSearchHistory with
     * each submitted query.
     */
    private String keyword;
    private RecyclerView searchHistoryRecyclerView, autoCompleteRecyclerView;
    private DCBrowseSearchListener searchListener;
    private DCTagFiltersAdapter tagAdapter;
    private ApiClient apiClient;
    private List<DCFilterModel> filters;
    private List<DCKeywordModel> popularKeywords;
    private List<String> searchHistory;
    /**
     * Starts as the empty list the autocomplete adapter is built with. Later responses replace
     * this reference, and setRestaurantSuggestions passes the new list to the adapter through
     * setItems.
     */
    private List<DCRestaurantV2Model> restaurants;
    private DCBrowseAutoCompleteAdapter autoCompleteAdapter;
    /**
     * Only its keyword is used, as the region for suggestion requests. setSearchHistories reads a
     * separate region from preferences for its section title.
     */
    private DCRegionModel region;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is null only on the first call. Later calls reuse the cached view and detach it
        // from its old parent, because a view can be attached to only one parent at a time.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_browse_search, container, false);
            cancelButton = rootView.findViewById(R.id.cancelButton);

            searchViewLayout = rootView.findViewById(R.id.searchViewLayout);
            searchViewLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.img_search_shadow));
            autocompleteLayout = rootView.findViewById(R.id.autocompleteLayout);
            searchForTextView = rootView.findViewById(R.id.searchForTextView);
            searchPlaceholderLayout = rootView.findViewById(R.id.searchPlaceholderLayout);
            searchEditLayout = rootView.findViewById(R.id.searchEditLayout);
            searchPlaceholderTextView = rootView.findViewById(R.id.searchPlaceholderTextView);
            searchIconImageView = rootView.findViewById(R.id.searchIconImageView);
            searchEditText = rootView.findViewById(R.id.searchEditText);
            searchCloseButton = rootView.findViewById(R.id.searchCloseButton);
            searchViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchViewClicked();
                }
            });

            searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchEditText.setText("");
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.d(TAG, s.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A trailing newline counts as a submit, and trim drops it, so "sushi\n"
                    // submits "sushi". The early return skips the visibility changes and the
                    // suggestion request for that text.
                    if (s != null && s.length() > 0) {
                        if (s.charAt(s.length()-1) == '\n') {
                            onQueryTextSubmit(s.toString().trim());
                            return;
                        }
                    }

                    // A non-empty box shows the edit layout and close button and hides the
                    // placeholder. An empty box shows the placeholder and hides the close button.
                    if ((s.toString()).length() != 0) {
                        searchEditLayout.setVisibility(View.VISIBLE);
                        searchPlaceholderTextView.setVisibility(View.GONE);
                        searchCloseButton.setVisibility(View.VISIBLE);
                    } else {
                        searchPlaceholderTextView.setVisibility(View.VISIBLE);
                        searchCloseButton.setVisibility(View.GONE);
                    }

                    // Runs on every change, including clearing. An empty string hides the
                    // suggestions and shows the tag list again instead of calling the API.
                    getRestaurantSuggestions(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // Fires when requestFocus in searchViewClicked gives the box focus, so
                        // opening the search view also raises the keyboard.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
            searchHistoryRecyclerView = rootView.findViewById(R.id.searchHistoryRecyclerView);
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            searchHistoryRecyclerView.setLayoutManager(layoutManager);

            // The same list instance is shared with tagAdapter. setSearchHistories clears and
            // refills it in place before calling setItems.
            filters = new ArrayList<>();

            tagAdapter = new DCTagFiltersAdapter(getContext(), DCFilterScreenType.tag, filters, this);
            searchHistoryRecyclerView.setAdapter(tagAdapter);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);

            autoCompleteRecyclerView = rootView.findViewById(R.id.autoCompleteRecyclerView);
            DCLinearLayoutManager autoCompleteLayoutManager = new DCLinearLayoutManager(getContext());
            autoCompleteLayoutManager.setOrientation(RecyclerView.VERTICAL);
            autoCompleteRecyclerView.setLayoutManager(autoCompleteLayoutManager);

            restaurants = new ArrayList<>();
            autoCompleteAdapter = new DCBrowseAutoCompleteAdapter(getContext(), restaurants, this);
            autoCompleteRecyclerView.setAdapter(autoCompleteAdapter);

            apiClient = ApiClient.getInstance(getContext());
            // History is read before the popular-search request. Until that request succeeds or
            // history is deleted, setSearchHistories is not called and the tag list stays empty.
            searchHistory = DCPreferencesUtils.getSearchHistory(getContext());

            onLoadData();

            region = DCShared.currentRegion;
            // With no current region, or one without a keyword, suggestions fall back to the
            // "shanghai" keyword.
            if (region == null || region.getKeyword() == null) {
                region = new DCRegionModel();
                region.setKeyword("shanghai");
            }

        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, false, false);
        hideMainTabBar();
        rootView.requestLayout();

        // setText fires the TextWatcher, so a preset keyword shows its suggestions as soon as the
        // screen resumes.
        if (keyword != null && !keyword.isEmpty()) {
            searchEditText.setText(keyword);
        }
        searchViewClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // callOnClick runs searchViewClicked through the listener set in onCreateView. onResume
        // calls it again after onStart.
        searchViewLayout.callOnClick();

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Taps on cancel during the first 500 ms after onStart do nothing, because no listener is
        // attached yet. Once attached, cancel clears the box, sends an empty query to the
        // listener, logs the event and pops.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearSearchView();
                            if (searchListener != null) searchListener.onQueryTextChanged("");
                            Bundle params = new Bundle();
                            DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.tapCancel.id(), params);
                            popFragment();
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the cached rootView be returned and re-added by the next
        // onCreateView.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        getPopularSearches();
    }

    @Override
    public void onFilterTagClicked(DCFilterScreenType type, CFTagViewGroup.TagModel tag) {
        // History tags and popular-keyword tags both arrive here, and either is submitted as a
        // query by its tag name.
        onQueryTextSubmit(tag.getTagName());
    }

    @Override
    public void onDeleteButtonClicked() {
        // This clears the in-memory list and writes the empty list to the stored preferences.
        if (searchHistory != null) {
            // The in-memory list is emptied first and then persisted. The rebuild that follows
            // leaves only the popular-search section.
            searchHistory.clear();
            if (getContext() != null)
                DCPreferencesUtils.setSearchHistory(getContext(), searchHistory);
            setSearchHistories();
        }
    }

    @Override
    public void onRestaurantClicked(DCRestaurantV2Model r) {
        if (getContext() != null && r != null) {
            DCRestaurantFragment restaurantFragment = DCRestaurantFragment.newInstance(r.getId());

            // Opens the detail screen for the tapped suggestion's id. This runs only while the
            // fragment is attached and the item is non-null.
            replaceFragment(restaurantFragment, DCRestaurantFragment.class.getSimpleName(), true);

            Bundle params = new Bundle();
            DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.tapSearchSuggestion.id(), params);
        }
    }

    /**
     * Steps run in order: save, hide the keyboard, pop, then notify the listener. An empty query
     * is not saved but is still popped and passed on.
     */
    private void onQueryTextSubmit(String query) {
        saveSearchHistory(query);
        hideKeyboard(searchEditText);
        popFragment();
        if (searchListener != null) searchListener.onQueryTextChanged(query);
    }

    private void getPopularSearches() {
        apiClient.getPopularSearches(new DCResponseCallback<List<DCKeywordModel>>() {
            @Override
            public void onSuccess(List<DCKeywordModel> response) {
                if (response != null) {
                    // Keeps at most six keywords. subList returns a view backed by the response
                    // list, not a copy.
                    if (response.size() > 6) popularKeywords = response.subList(0, 6);
                    else popularKeywords = response;
                    setSearchHistories();
                }
            }

            @Override
            public void onFailure(String err) {
                Log.d(TAG, err);
            }
        });
    }

    private void setSearchHistories() {
        if (getContext() == null) return;

        filters.clear();

        // The counter runs across both sections, so tag ids stay distinct. For example, two
        // history entries get ids 1 and 2, and popular keywords start at 3.
        int i = 0;
        // create section for search history
        if (searchHistory != null && searchHistory.size() != 0) {
            DCFilterModel searchHistoryFilter = new DCFilterModel();
            searchHistoryFilter.setSectionName(getString(R.string.search_history));
            List<CFTagViewGroup.TagModel> searchHistoryFilterTags = new ArrayList<>();

            for (String keyword : searchHistory) {
                searchHistoryFilterTags.add(new CFTagViewGroup.TagModel(++i, keyword, searchHistoryFilter.getSectionName(), null, false, false, false));
            }
            searchHistoryFilter.setTags(searchHistoryFilterTags);
            filters.add(searchHistoryFilter);
        }

        // The title uses the region name stored in preferences, falling back to "Shanghai".
        String city = "Shanghai";
        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(getContext());
        if (region != null && region.getName() != null)
            city = region.getName();

        DCFilterModel popularSearchFilter = new DCFilterModel();
        popularSearchFilter.setSectionName(getString(R.string.search_popular_searches_in) + " " + city + ":");
        if (popularKeywords != null && popularKeywords.size() > 0) {
            List<CFTagViewGroup.TagModel> popularSearchFilterTags = new ArrayList<>();
            for (DCKeywordModel keyword : popularKeywords) {
                popularSearchFilterTags.add(new CFTagViewGroup.TagModel(++i, keyword.getKeyword(), popularSearchFilter.getSectionName(), null, false, false, false));
            }
            popularSearchFilter.setTags(popularSearchFilterTags);

        }
        // The popular section is always added, even with no tags, so its heading can appear on its
        // own.
        filters.add(popularSearchFilter);

        // The adapter is built with the tag screen type but is given the searchHistory type here
        // each time it is refilled.
        tagAdapter.setItems(DCFilterScreenType.searchHistory, filters);
        tagAdapter.notifyDataSetChanged();
    }

    private void saveSearchHistory(String keyword) {
        this.keyword = keyword;
        if (searchHistory == null) searchHistory = new ArrayList<>();

        if (keyword != null && !keyword.isEmpty()) {
            // A repeated query moves to the end, so [a, b, c] plus "a" gives [b, c, a]. A new
            // query with six entries already present drops the oldest, so [a..f] plus "g" gives
            // [b..g]. Matching uses String equals and is case-sensitive.
            if (searchHistory.contains(keyword)) {
                searchHistory.remove(keyword);
                searchHistory.add(keyword);
            } else {
                // Keeps the list at no more than six entries, oldest first.
                if (searchHistory.size() < 6)
                    searchHistory.add(keyword);
                else {
                    searchHistory.remove(0);
                    searchHistory.add(keyword);
                }
            }

            if (getContext() != null)
                DCPreferencesUtils.setSearchHistory(getContext(), searchHistory);
        }
    }

    private void getRestaurantSuggestions(String text) {
        if (getContext() == null) return;

        if (text == null || text.isEmpty()) {
            autocompleteLayout.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);
            return;
        }

        autocompleteLayout.setVisibility(View.VISIBLE);
        searchHistoryRecyclerView.setVisibility(View.GONE);
        // Updates the label to the "search for" string followed by the typed text before the
        // request returns.
        searchForTextView.setText(getText(R.string.search_for) + text);

        // Requests page 1 with four results, filtered by the typed text within the region keyword.
        apiClient.getRestaurants(region.getKeyword(), 1, 4,
                text, false, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, new DCResponseCallback<DCRestaurantsV2Response>() {
            @Override
            public void onSuccess(DCRestaurantsV2Response response) {
                if (getContext() == null) return;
                // Drops stale responses. If "su" and then "sus" are typed, a reply for "su"
                // arriving after the box reads "sus" is ignored.
                if (!text.equals(searchEditText.getText().toString())) return;

                if (response != null && response.getRestaurants() != null) {
                    // Replaces the field with the response list, which setRestaurantSuggestions
                    // then hands to the adapter.
                    restaurants = response.getRestaurants();
                    setRestaurantSuggestions();
                }
            }

            @Override
            public void onFailure(String err) {
                if (getContext() == null) return;

                // On failure the view falls back to the tag list and leaves the old suggestions in
                // the adapter.
                autocompleteLayout.setVisibility(View.GONE);
                searchHistoryRecyclerView.setVisibility(View.VISIBLE);
                Log.d(TAG, err);
            }
        });
    }

    private void setRestaurantSuggestions() {
        // Any non-null result replaces the adapter items. A null result leaves the previous items
        // in place.
        if (restaurants != null) {
            autocompleteLayout.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);

            autoCompleteAdapter.setItems(restaurants);
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    private void searchViewClicked() {
        // Shows the close button or the placeholder depending on whether text is present. The
        // focus request then triggers the keyboard through the focus listener.
        searchEditLayout.setVisibility(View.VISIBLE);
        if (searchEditText.getText().length() == 0) {
            searchCloseButton.setVisibility(View.GONE);
            searchPlaceholderTextView.setVisibility(View.VISIBLE);
        } else {
            searchCloseButton.setVisibility(View.VISIBLE);
            searchPlaceholderTextView.setVisibility(View.GONE);
        }
        searchEditText.requestFocus();
    }

    public void clearSearchView() {
        // Clearing the text fires the TextWatcher, which shows the placeholder and swaps the
        // suggestions back to the tag list. The edit layout is hidden after that.
        searchEditText.setText("");
        hideKeyboard(searchEditText);
        searchPlaceholderTextView.setVisibility(View.VISIBLE);
        searchEditLayout.setVisibility(View.GONE);
    }

    /**
     * Receives each submitted query, or an empty string when the user cancels.
     */
    public interface DCBrowseSearchListener {
        void onQueryTextChanged(String query);
    }
}
