/*
 * Shows a paged vertical list of restaurants that match one filter value, loaded page by page from
 * the legacy API client. onCreateView builds the view once and calls onLoadData, which resets
 * paging and calls getRestaurants. Reaching the bottom of the list calls loadMoreRestaurants,
 * which moves to the next page and fetches it. currentPage, shouldLoadMore and loadingRestaurants
 * are shared between the scroll listener and the response callback, so only one page request is
 * started at a time and requests stop after the last page. Each page is appended to restaurants
 * and only the inserted range is redrawn.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCRecommendedRestaurantAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantV1Model;
import asia.diningcity.android.model.DCRestaurantsV1Response;
import asia.diningcity.android.rest.ApiClientLegacy;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class DCRecommendedRestaurantsFragment extends DCBaseFragment implements DCRecommendedRestaurantAdapter.DCRecommendedRestaurantListenter {

    static final String TAG = DCRecommendedRestaurantsFragment.class.getSimpleName();

    DCRecommendedRestaurantAdapter adapter;
    ApiClientLegacy apiClientLegacy;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView sectionNameTextView;

    Integer restaurantId;

    View rootView;

    /**
     * 1-based page number sent to the API. loadMoreRestaurants raises it before a request and a
     * failed request lowers it again.
     */
    Integer currentPage = 1;
    /**
     * Set after each successful page by comparing currentPage with the server's page count. When
     * false, loadMoreRestaurants does nothing.
     */
    boolean shouldLoadMore = true;
    /**
     * True while a page request is pending. The bottom-of-list check fires on every scroll event,
     * so this flag keeps repeated events from requesting the same page twice.
     */
    boolean loadingRestaurants = false;

    /**
     * Holds every loaded page in order. It is passed to the adapter's constructor and again to
     * setItems, and onLoadData clears it before reloading.
     */
    List<DCRestaurantV1Model> restaurants = new ArrayList<>();
    /**
     * The single filter value, also shown as the section heading. filterType decides which request
     * list it is sent in.
     */
    String tag;
    DCFilterScreenType filterType;

    public static DCRecommendedRestaurantsFragment getInstance(Integer restaurantId, DCFilterScreenType screenType, String tag) {
        DCRecommendedRestaurantsFragment fragment = new DCRecommendedRestaurantsFragment();
        fragment.restaurantId = restaurantId;
        fragment.filterType = screenType;
        fragment.tag = tag;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated and wired only on the first call. Later calls reuse rootView with
        // its loaded rows and skip the network reload.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_recommended_restaurants, container, false);

            // setup toolbar

            toolbar = rootView.findViewById(R.id.toolbar);
            // The host activity must be an AppCompatActivity, or this cast throws.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Navigation clicks are cleared here. onStart attaches the pop-back handler after a
            // delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");
            swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    onLoadData();
                }
            });

            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

            // set layout manager

            recyclerView = rootView.findViewById(R.id.recyclerView);
            // canScrollVertically(1) is false once the list cannot move further down, so this
            // triggers a load-more request at the bottom.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!recyclerView.canScrollVertically(1)) {
                        loadMoreRestaurants();
                    }
                }
            });
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            // set adapter

            adapter = new DCRecommendedRestaurantAdapter(getContext(), restaurants, this);
            recyclerView.setAdapter(adapter);

            sectionNameTextView = rootView.findViewById(R.id.sectionNameTextView);
            sectionNameTextView.setText(tag);

            apiClientLegacy = ApiClientLegacy.getInstance(getContext());
            onLoadData();
        } else {
            // A reused rootView may still belong to the previous container. A view with a parent
            // cannot be added to another, so it is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        setStatusBarColor2(R.color.colorBackground, false, false);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Posts to the main thread and, after 500 ms, attaches a navigation handler that pops this
        // fragment.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

        // Detaching here lets the cached rootView be attached again when the view is recreated.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {

        // Used by both the first load and swipe-to-refresh. Paging goes back to page 1, and
        // loading is re-enabled before the new request.
        currentPage = 1;
        shouldLoadMore = true;
        loadingRestaurants = false;

        // Reloading from the first page, so drop the items already shown
        restaurants.clear();
        // The adapter is null until onCreateView has built it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        getRestaurants();
    }

    @Override
    public void onRestaurantSelected(Integer restaurantId) {

        // A null context means the fragment is detached, so no navigation is attempted.
        if (getContext() == null) {
            return;
        }

        if (restaurantId == null) {
            return;
        }

        DCRestaurantFragment restaurantFragment = DCRestaurantFragment.newInstance(restaurantId);
        replaceFragment(restaurantFragment, DCRestaurantFragment.class.getSimpleName(), true);
    }

    /**
     * Example: page 1 returned with 3 pages, so shouldLoadMore is true. A bottom scroll then moves
     * currentPage to 2 and requests it.
     */
    private void loadMoreRestaurants() {

        if (loadingRestaurants) {
            return;
        }

        if (!shouldLoadMore) {
            return;
        }

        currentPage++;
        getRestaurants();
    }

    void getRestaurants() {

        // Detached fragments make no request, and loadingRestaurants stays unchanged.
        if (getContext() == null) {
            return;
        }

        loadingRestaurants = true;
        swipeRefreshLayout.setRefreshing(true);

        // Uses the saved region's keyword when present, and otherwise falls back to the literal
        // "shanghai".
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        String regionName = "shanghai";
        if (currentRegion != null && currentRegion.getKeyword() != null) {
            regionName = currentRegion.getKeyword();
        }

        List<String> cuisines = new ArrayList<>();
        List<String> locations = new ArrayList<>();
        List<String> landmarks = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        List<String> others = new ArrayList<>();

        // Exactly one of the five lists receives tag and the rest stay empty. filterType must be
        // non-null, since switching on a null enum throws NullPointerException.
        switch (filterType) {
            case cuisine:
                cuisines.add(tag);
                break;
            case location:
                locations.add(tag);
                break;
            case landmark:
                landmarks.add(tag);
                break;
            case tag:
                tags.add(tag);
                break;
            default:
                others.add(tag);
                break;
        }

        apiClientLegacy.getRestaurants(regionName, currentPage, null,
                cuisines, locations, landmarks,
                0, null, tags, others, 0.0, 0.0, null, new DCResponseCallback<DCRestaurantsV1Response>() {
                    @Override
                    public void onSuccess(DCRestaurantsV1Response response) {

                        // If the fragment has detached, the callback returns without touching any
                        // views.
                        if (getContext() == null) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        loadingRestaurants = false;

                        // On an empty response the spinner and loading flag are cleared, but
                        // shouldLoadMore keeps its old value.
                        if (response == null) {
                            return;
                        }

                        if (response.getRestaurants() == null) {
                            return;
                        }

                        // Example: at currentPage 3 with 3 pages, this becomes false, and later
                        // bottom scrolls are ignored.
                        shouldLoadMore = currentPage < response.getPages();

                        restaurants.addAll(response.getRestaurants());
                        // Passes only this page's count, so only the new rows are inserted.
                        setRestaurantsInfo(response.getRestaurants().size());
                        loadingRestaurants = false;
                    }

                    @Override
                    public void onFailure(String message) {

                        if (getContext() != null) {
                            swipeRefreshLayout.setRefreshing(false);
                            Log.d(TAG, message);
                        }
                        // Undoes the increment from loadMoreRestaurants so the next bottom scroll
                        // retries the same page. Example: a failed page 3 sets currentPage back to
                        // 2, and the next scroll requests 3 again. Page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        loadingRestaurants = false;
                    }
                });
    }

    /**
     * Tells the adapter that the last itemCount entries are new. Example: 20 rows already shown
     * plus 10 new gives an inserted range starting at 20 with 10 items. A count of zero skips the
     * notify.
     */
    void setRestaurantsInfo(int itemCount) {

        if (itemCount == 0) {
            return;
        }

        adapter.setItems(restaurants);
        adapter.notifyItemRangeInserted(restaurants.size() - itemCount, itemCount);
    }
}
