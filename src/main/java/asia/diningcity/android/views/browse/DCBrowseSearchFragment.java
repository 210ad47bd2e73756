/*
 * Runs a search screen where, while the box is empty, tag sections of stored search history and
 * the region's popular searches are shown. Typing switches to a list of restaurant suggestions
 * fetched for the current text. Pressing enter or tapping a tag submits the query: it is saved to
 * history, the fragment pops itself and the listener receives the query. The filters list is
 * shared with the tag adapter, and restaurants feeds the autocomplete adapter. getInstance must
 * supply the listener and keyword before the view lifecycle starts; onStart and onResume then open
 * the box and refill any keyword.
 */
package asia.diningcity.android.views.browse;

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
import asia.diningcity.android.customs.CFTagViewGroup.TagModel;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCKeywordModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCBrowseSearchFragment extends DCBrowseBaseFragment implements DCTagFiltersAdapter.DCFilterTagListener, DCBrowseAutoCompleteAdapter.DCBrowseAutoCompleteListener {

    public static final String TAG = DCBrowseSearchFragment.class.getSimpleName();
    /**
     * Receives the submitted query, or an empty string when the user cancels the screen.
     */
    public interface DCBrowseSearchListener {
        void onQueryTextChanged(String query);
    }

    private View rootView;
    private DCBrowseSearchListener searchListener;

    private TextView cancelButton;
    private LinearLayout searchViewLayout;
    private LinearLayout autocompleteLayout;
    private CFTextView searchForTextView;
    private RecyclerView autoCompleteRecyclerView;

    private LinearLayout searchPlaceholderLayout, searchEditLayout;
    private TextView searchPlaceholderTextView;
    private ImageView searchIconImageView;
    private EditText searchEditText;
    private ImageView searchCloseButton;

    private RecyclerView searchHistoryRecyclerView;
    private DCTagFiltersAdapter tagAdapter;
    private DCBrowseAutoCompleteAdapter autoCompleteAdapter;


    /**
     * Starts as the keyword passed to getInstance and is overwritten by each submitted query, so
     * onResume refills the box with the last one.
     */
    private String keyword;
    private ApiClient apiClient;
    private List<String> searchHistory;
    /**
     * The same list object is handed to tagAdapter at construction, so setSearchHistories clears
     * and refills it in place rather than replacing it.
     */
    private List<DCFilterModel> filters;
    private List<DCKeywordModel> popularKeywords;
    /**
     * Reassigned with each suggestion reply, so after the first reply it is no longer the list
     * given to the adapter; setRestaurantSuggestions passes the new list through setItems.
     */
    private List<DCRestaurantV2Model> restaurants;
    private DCRegionModel region;

    /**
     * The listener and keyword are assigned straight to fields, so they exist only on this
     * instance and are not kept in the arguments Bundle.
     */
    public static DCBrowseSearchFragment getInstance(DCBrowseSearchListener listener, String keyword) {
        DCBrowseSearchFragment fragment = new DCBrowseSearchFragment();
        fragment.searchListener = listener;
        fragment.keyword = keyword;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view tree is built only once and kept in rootView, so returning to this fragment
        // keeps the typed text, listeners and adapters.
        if (rootView == null) {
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

            // Tapping anywhere on the search bar opens the edit field and focuses it; onStart
            // fires this listener programmatically.
            searchViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchViewClicked();
                }
            });

            searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // A trailing newline means the user pressed enter: submit the query
                    if(s != null && s.length() > 0 && s.charAt(s.length()-1) == '\n'){
                        onQueryTextSubmit(s.toString().trim());
                        return;
                    }

                    // Showing the edit layout only when text is present matters for the
                    // clearSearchView path, which hides it after the text is emptied.
                    if (s.toString().length() != 0) {
                        searchEditLayout.setVisibility(View.VISIBLE);
                        searchPlaceholderTextView.setVisibility(View.GONE);
                        searchCloseButton.setVisibility(View.VISIBLE);
                    } else {
                        searchPlaceholderTextView.setVisibility(View.VISIBLE);
                        searchCloseButton.setVisibility(View.GONE);
                    }

                    // Runs on every change, including setText calls from onResume, clearSearchView
                    // and the close button; empty text switches back to the history view.
                    getRestaurantSuggestions(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus gained through searchViewClicked's requestFocus lands here, which is
                    // how the keyboard appears when the screen opens.
                    if(hasFocus) {
                        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });

            searchHistoryRecyclerView = rootView.findViewById(R.id.searchHistoryRecyclerView);

            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            searchHistoryRecyclerView.setLayoutManager(linearLayoutManager);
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
            searchHistory = DCPreferencesUtils.getSearchHistory(getContext());

            region = DCShared.currentRegion;
            // Without a current region or keyword, requests fall back to the "shanghai" keyword so
            // getPopularSearches and getRestaurantSuggestions always have one.
            if (region == null || region.getKeyword() == null) {
                region = new DCRegionModel();
                region.setKeyword("shanghai");
            }

            onLoadData();
        }
        else {
            // A View can have only one parent; the cached root is detached from its old container
            // before being returned so the new container can add it.
            if(rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        DCMatomoRepository.getRepository().trackScreen(DCBrowseSearchFragment.class.getSimpleName(), DCEventNameType.keywordSearch.id());

        setStatusBarColor(R.color.colorBackground, false, false);
        hideBottomNavigationBar();

        // Setting the keyword here fires the TextWatcher, which fetches suggestions for it, so the
        // suggestion list reappears on return.
        rootView.requestLayout();

        if(this.keyword != null && !this.keyword.isEmpty()) {
            searchEditText.setText(this.keyword);
        }
        searchViewClicked();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs before onResume, so the search bar is opened here and again by
        // searchViewClicked in onResume.
        searchViewLayout.callOnClick();

        // Attach the cancel handler after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing first lets the TextWatcher switch back to the history view,
                            // and the empty string tells the listener the search was abandoned.
                            clearSearchView();

                            if (searchListener != null) {
                                searchListener.onQueryTextChanged("");
                            }

                            DCMatomoRepository.getRepository().trackEvent(DCEventNameType.keywordSearch.id(), DCEventNameType.tapCancel.id());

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
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        getPopularSearches();
    }

    @Override
    public void onFilterTagClicked(DCFilterScreenType searchType, TagModel tag) {
        // A history or popular tag is submitted exactly like a typed query, so it is also moved to
        // the end of the history.
        onQueryTextSubmit(tag.getTagName());
    }

    @Override
    public void onDeleteButtonClicked() {
        // Rebuilding after the clear drops the history section and keeps only the popular section.
        // The empty list is also written to the stored preferences.
        if (searchHistory != null) {
            searchHistory.clear();
            if (getContext() != null)
                DCPreferencesUtils.setSearchHistory(getContext(), searchHistory);
            setSearchHistories();
        }
    }

    @Override
    public void onRestaurantClicked(DCRestaurantV2Model restaurant) {
        // A detached fragment or missing restaurant is ignored, so neither the navigation nor the
        // tracking event happens.
        if(getContext() == null ||restaurant == null) {
            return;
        }

        replaceFragment(DCRestaurantFragment.getInstance(restaurant.getId()), DCRestaurantFragment.class.getSimpleName(), true);

        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.keywordSearch.id(), DCEventNameType.tapSearchSuggestion.id());
    }

    /**
     * Order: the query is saved before popping so the history is stored while the context is still
     * available; the listener is told last. A null listener just skips the notification.
     */
    private void onQueryTextSubmit(String query) {
        saveSearchHistory(query);

        dismissKeyboard(searchEditText);

        popFragment();

        if (searchListener != null) {
            searchListener.onQueryTextChanged(query);
        }
    }

    /**
     * Asks for up to six popular keywords for the region on an IO thread and handles the reply on
     * the main thread, and the subscription is added to disposable.
     */
    private void getPopularSearches() {
        if (region == null || region.getKeyword() == null) {return;}

        DisposableObserver popularLocationsObserver =
                apiClientRx.getPopularSearchesRx(region.getKeyword(), 6, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCKeywordModel>>() {
                            @Override
                            public void onNext(List<DCKeywordModel> popularSearches) {
                                // The tag sections are rebuilt only here and after a history
                                // delete; onError just logs and leaves the list as it was.
                                popularKeywords = popularSearches;
                                setSearchHistories();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(popularLocationsObserver);
    }

    /**
     * Rebuilds the sections from scratch: a history section only when there is history, then a
     * popular section that is always added, even with no tags. Tag ids run across both sections:
     * with two history entries they get 1 and 2, and popular keywords continue from 3.
     */
    private void setSearchHistories() {
        if (getContext() == null) {return;}

        filters.clear();

        int count = 0;

        if (searchHistory!= null && searchHistory.size() != 0) {
            DCFilterModel historySection = new DCFilterModel();
            historySection.setSectionName(getString(R.string.search_history));

            List<TagModel> historyList = new ArrayList<>();
            for (String history: searchHistory) {
                count ++;
                historyList.add(new TagModel(count, history, historySection.getSectionName(), null, false, false, false));
            }

            historySection.setTags(historyList);
            filters.add(historySection);
        }

        // The header uses the region name stored in preferences, defaulting to "Shanghai", which
        // need not match the region keyword used for the popular-search request.
        String regionName = "Shanghai";
        DCRegionModel preferenceRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        if (preferenceRegion != null && preferenceRegion.getName() != null) {
            regionName = preferenceRegion.getName();
        }

        DCFilterModel popularSearchesSection = new DCFilterModel();
        popularSearchesSection.setSectionName(getString(R.string.search_popular_searches_in) + " " + regionName + ":");

        if (popularKeywords != null && popularKeywords.size() > 0) {
            List<TagModel> popularList = new ArrayList<>();
            for(DCKeywordModel keyword: popularKeywords) {
                count ++;
                popularList.add(new TagModel(count, keyword.getKeyword(), popularSearchesSection.getSectionName(), null, false, false, false));
            }
            popularSearchesSection.setTags(popularList);
        }

        filters.add(popularSearchesSection);

        // Items are set with the searchHistory screen type, while the adapter was created with the
        // tag type.
        tagAdapter.setItems(DCFilterScreenType.searchHistory, filters);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * The keyword is recorded even for an empty query, but only non-empty queries enter the
     * history. The list is then written back to preferences when a context exists.
     */
    private void saveSearchHistory(String query) {
        this.keyword = query;
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }

        if(query == null || query.isEmpty()) {
            return;
        }

        // Most recent query goes last; keep at most six entries
        if (searchHistory.contains(query)) {
            searchHistory.remove(query);
            searchHistory.add(query);
        } else if (searchHistory.size() < 6) {
            searchHistory.add(query);
        } else {
            searchHistory.remove(0);
            searchHistory.add(query);
        }

        if(getContext() != null) {
            DCPreferencesUtils.setSearchHistory(getContext(), searchHistory);
        }

    }

    private void getRestaurantSuggestions(String text) {
        if (getContext()==null) {return;}

        // Empty text makes no request and shows the history list in place of suggestions.
        if (text == null || text.isEmpty()) {
            autocompleteLayout.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);
            return;
        } else {
            autocompleteLayout.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);
            // The label concatenates the localized prefix directly with the typed text.
            searchForTextView.setText(getText(R.string.search_for) + text);
            // The callback captures text, which the success handler compares with the field's
            // current content before applying results.
            apiClient.getRestaurants(region.getKeyword(), 1, 4, text, false, null, null, null, null, null, null, null, null, null, null, null, null, new DCResponseCallback<DCRestaurantsV2Response>() {
                @Override
                public void onSuccess(DCRestaurantsV2Response response) {
                    // The reply can arrive after the fragment is detached; getContext() is null
                    // then and the views are left alone, as they are for a reply to text the
                    // field no longer holds.
                    if (getContext() != null && response != null && response.getRestaurants() != null
                            && text.equals(searchEditText.getText().toString())) {
                        restaurants = response.getRestaurants();
                        setRestaurantSuggestions();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A failed request hides suggestions and returns to the history view, but only
                    // while the fragment is attached.
                    if (getContext() != null) {
                        autocompleteLayout.setVisibility(View.GONE);
                        searchHistoryRecyclerView.setVisibility(View.VISIBLE);
                        Log.d(TAG, message);
                    }
                }
            });
        }
    }

    private void setRestaurantSuggestions() {
        // Any non-null result, an empty one too, replaces the previous suggestions.
        if (restaurants != null) {
            autocompleteLayout.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);

            autoCompleteAdapter.setItems(restaurants);
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the edit field and chooses the placeholder or close button by whether any text is
     * present; requesting focus triggers the focus listener, which shows the keyboard.
     */
    private void searchViewClicked() {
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

    /**
     * Setting empty text goes through the TextWatcher first, which shows history and hides the
     * close button; the edit layout is then hidden, leaving only the placeholder.
     */
    public void clearSearchView() {
        searchEditText.setText("");
        dismissKeyboard(searchEditText);
        searchPlaceholderTextView.setVisibility(View.VISIBLE);
        searchEditLayout.setVisibility(View.GONE);
    }
}
