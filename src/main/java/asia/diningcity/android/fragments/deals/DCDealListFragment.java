/*
 * Loads deals page by page from ApiClient into one growing list and shows them in a vertical
 * RecyclerView, opening the deal detail when an item is tapped. onCreateView calls initControls to
 * set page 1 and install the scroll listener, then getDeals sends the first request. Each later
 * page is requested when the list can no longer scroll down. currentPage, shouldLoadMore and
 * isLoading are shared between the scroll handler and the request callbacks, so no new page is
 * asked for while one is loading or after a short page. Each result is appended to deals, and
 * setDeals either creates the adapter or reports the inserted range.
 */
package asia.diningcity.android.fragments.deals;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCDealListAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.ExploreSection;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of deals for one ExploreSection. newest and popular are fetched by region keyword,
 * restaurant and festival by guideId.
 */
public class DCDealListFragment extends DCBaseFragment implements DCDealListAdapter.DCDealListListener {

    public static final String TAG = DCDealListFragment.class.getSimpleName();

    View rootView;
    RecyclerView recyclerView;
    DCLinearLayoutManager layoutManager;

    private Context context;
    private ArrayList<DCDealItemModel> deals;
    private ApiClient apiClient;
    private DCDealListAdapter adapter;

    /**
     * Starts at 0, but initControls sets it to 1 before the first request, so the page numbers
     * sent to the API begin at 1.
     */
    private int currentPage = 0;
    /**
     * Cleared once a page returns fewer than 8 items. While it is true and no request is running,
     * reaching the bottom requests the next page.
     */
    private boolean shouldLoadMore = true;
    /**
     * Set when a request starts and cleared first in either callback, including when the fragment
     * has no context, so paging is not left blocked.
     */
    private boolean isLoading = false;

    private ExploreSection dealType;
    private int guideId;

    /**
     * Only the section and guideId are stored. guideId is used only by the restaurant and festival
     * requests.
     */
    public static DCDealListFragment getInstance(ExploreSection dealType, int guideId) {
        DCDealListFragment fragment = new DCDealListFragment();
        fragment.dealType = dealType;
        fragment.guideId = guideId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, the empty list and the first request are created once per instance. Returning
        // to this fragment reuses the loaded list and does not fetch again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_deal_list, container, false);

            context = getContext();
            apiClient = ApiClient.getInstance(context);
            deals = new ArrayList<>();

            // initControls must run before getDeals. It sets currentPage to 1 and creates
            // recyclerView, which setDeals needs when the response arrives.
            initControls();
            getDeals();
        }
        return rootView;
    }

    @Override
    public void onClickDealItem(DCDealItemModel dealItemModel) {
        // A null item is ignored. Otherwise a DCDealFragment for the tapped deal's id is passed to
        // replaceFragment.
        if (dealItemModel != null) {
            replaceFragment(DCDealFragment.getInstance(dealItemModel.getId()), DCDealFragment.class.getSimpleName(), true);
        }
    }

    private void initControls() {
        currentPage = 1;

        layoutManager = new DCLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = rootView.findViewById(R.id.list_deals);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the list sits at its bottom edge. Every
                // scroll event in that state calls loadMoreDeals, whose guards drop the repeats.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMoreDeals();
                }
            }
        });
    }

    /**
     * Example: page 2 returned 8 items, so reaching the bottom moves currentPage to 3 and sends
     * that request. A second bottom event during the request returns early on isLoading. If page 3
     * brings 5 items, shouldLoadMore becomes false and no further page is requested.
     */
    private void loadMoreDeals() {
        if (!shouldLoadMore || isLoading) {
            return;
        }

        // The page number advances before the request. onFailure steps it back, so the same page
        // is requested again next time.
        currentPage ++;
        getDeals();
    }

    private void getDeals() {
        // With no section set, nothing is requested and isLoading stays unchanged.
        if (dealType == null) {
            return;
        }

        // Set before any request is sent, so scroll events that arrive while it runs are ignored
        // by loadMoreDeals.
        isLoading = true;
        switch (dealType) {
            case newest:
            case popular:
                DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(context);
                // When no region is stored, the shanghai keyword is sent instead of a region
                // keyword.
                String region = currentRegion == null ? "shanghai" : currentRegion.getKeyword();
                apiClient.getDeals(region, dealType, currentPage, new DCResponseCallback<List<DCDealItemModel>>() {
                    @Override
                    public void onSuccess(List<DCDealItemModel> object) {
                        isLoading = false;
                        // isLoading is cleared before this check so it cannot stay set. Without a
                        // context, the page is dropped and neither the list nor the view is
                        // touched.
                        if (getContext() == null) {
                            return;
                        }

                        // A full page of 8 items means more may follow
                        shouldLoadMore = object.size() == 8;
                        deals.addAll(object);
                        setDeals(object.size());
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoading = false;
                        currentPage--;
                        Log.e(TAG, message);
                    }
                });
                break;
            // This branch and the festival branch differ from the one above only in the API call
            // and in being keyed by guideId. Their callbacks handle success and failure the same
            // way.
            case restaurant:
                apiClient.getRestaurantDeals(guideId, currentPage, new DCResponseCallback<List<DCDealItemModel>>() {
                    @Override
                    public void onSuccess(List<DCDealItemModel> object) {
                        isLoading = false;
                        if (getContext() == null) {
                            return;
                        }

                        shouldLoadMore = object.size() == 8;
                        deals.addAll(object);
                        setDeals(object.size());
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoading = false;
                        currentPage--;
                        Log.e(TAG, message);
                    }
                });
                break;
            case festival:
                apiClient.getSeasonalDeals(guideId, currentPage, new DCResponseCallback<List<DCDealItemModel>>() {
                    @Override
                    public void onSuccess(List<DCDealItemModel> object) {
                        isLoading = false;
                        if (getContext() == null) {
                            return;
                        }

                        shouldLoadMore = object.size() == 8;
                        deals.addAll(object);
                        setDeals(object.size());
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoading = false;
                        currentPage--;
                        Log.e(TAG, message);
                    }
                });
                break;
        }
    }

    /**
     * itemCount is the size of the page just appended, so the inserted range starts at
     * deals.size() - itemCount. For example, 8 old deals plus 5 new ones make a list of 13, and
     * positions 8 to 12 are inserted. The first response, even an empty one, creates the adapter
     * over the shared deals list instead.
     */
    private void setDeals(int itemCount) {
        if (adapter == null) {
            adapter = new DCDealListAdapter(context, deals, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(deals);
            adapter.notifyItemRangeInserted(deals.size() - itemCount, itemCount);
        }
    }
}
