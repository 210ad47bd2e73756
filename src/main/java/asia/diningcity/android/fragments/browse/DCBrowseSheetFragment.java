/*
 * Bottom sheet that lists the restaurants behind a set of map markers, loading their details
 * twenty at a time by restaurant id. The map fragment fills markers before the view is created.
 * onActionClicked requests the next slice of ids, and RestaurantsSheetCallback appends the results
 * and calls refreshAdapter; page, hasMore and loading are shared with that callback. Selecting a
 * row either narrows the list to that restaurant or asks the map fragment to open it.
 */
package asia.diningcity.android.fragments.browse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.BrowseRestaurantAdapter;
import asia.diningcity.android.customs.amap_cluster.ClusterItem2;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantV1Model;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.ArrayList;

public class DCBrowseSheetFragment
        extends DCPureBottomSheetDialogFragment
        implements BrowseRestaurantAdapter.ListItem,
        ActionViewHolder.ActionListener {

    public View contentView;
    public RecyclerView recyclerView;
    public LinearLayout countBar;
    public TextView countLabel;
    public DCBrowseMapFragment mapFragment;

    public BrowseRestaurantAdapter adapter;
    public DiningCityRestClient restApi;

    public ArrayList restaurants;
    /**
     * ClusterItem2 entries whose restaurantId values are sliced into pages; it must be non-null
     * before onCreateView reads its size.
     */
    public ArrayList markers;

    public boolean hasMore = true;
    /**
     * One-based index of the next page to request; RestaurantsSheetCallback.onError steps it back
     * after a failure.
     */
    public int page = 1;
    public boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept when the view is re-created; on reuse it is only detached from
        // its previous parent, since Android rejects adding a view that still has a parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.db_fragment_browse_sheet, container, false);
            recyclerView = contentView.findViewById(R.id.sheet_recycler_view);

            getContext();
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);


            if (restaurants == null) {
                restaurants = new ArrayList();
            }
            adapter = new BrowseRestaurantAdapter(getActivity(), restaurants, hasMore, this, this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            countBar = contentView.findViewById(R.id.count_bar);
            countLabel = contentView.findViewById(R.id.count_label);

            restApi = DiningCityRestClient.getInstance(getContext());

            int countSize = markers.size();
            // The count bar appears only for two or more markers; for example, 12 markers give
            // "12" followed by the suffix string.
            if (countSize > 1) {
                countLabel.setText(String.valueOf(countSize) + getString(R.string.restaurants_near_by_suffix));
                countBar.setVisibility(View.VISIBLE);
            } else {
                countBar.setVisibility(View.GONE);
            }
        } else {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onActionClicked() {
        if (!hasMore || this.loading) return;
        // Computed before the request. With 45 markers, page 2 covers indices 20 to 39 and leaves
        // hasMore true (40 < 45). Page 3 covers 40 to 44, clamped by the end check below, and sets
        // hasMore false (60 < 45 fails).
        this.hasMore = this.page * 20 < markers.size();
        if (!this.loading) {
            loading = true;
            int start = (this.page - 1) * 20;
            int end = this.page * 20;
            if (end > markers.size()) end = markers.size();
            ArrayList ids = new ArrayList<Integer>();
            for (int i = start; i < end; i++) {
                ids.add(((ClusterItem2) markers.get(i)).restaurantId);
            }
            DCRegionModel currentRegion = PreferenceUtils.getCurrentRegion(getContext());
            // Falls back to the keyword "shanghai" when no region is stored or the stored region
            // has no keyword.
            String regionKeyword = (currentRegion == null || currentRegion.getKeyword() == null) ? "shanghai" : currentRegion.getKeyword();
            restApi.fetchRestaurantsByIds(regionKeyword, ids, new RestaurantsSheetCallback(this));
        }
        // Advanced as soon as the request is sent rather than on success; a failed request is
        // undone by RestaurantsSheetCallback.onError.
        this.page++;
    }

    public void onRestaurantSelected(Object sender) {
        if (sender instanceof DCRestaurantV2Model) {
            DCRestaurantV1Model theRestaurant = DCRestaurantV1Model.init((DCRestaurantV2Model) sender);
            // When several rows are shown, picking one narrows the sheet to that restaurant, hides
            // the count bar, turns off paging and has the map mark it through setDiscountIcon.
            // With one row or fewer, the map fragment opens the restaurant instead.
            if (restaurants != null && restaurants.size() > 1) {
                // update restaurants list and adapter item
                restaurants.clear();
                restaurants.add(sender);

                countBar.setVisibility(View.GONE);
                hasMore = false;

                refreshAdapter();

                if (mapFragment != null) {
                    mapFragment.setDiscountIcon(theRestaurant);
                }
            } else if (mapFragment != null) mapFragment.openRestaurant(theRestaurant);
        } else if (sender instanceof DCRestaurantItemModel) {
            DCRestaurantV1Model theRestaurant = DCRestaurantV1Model.init((DCRestaurantItemModel) sender);
            if (restaurants != null && restaurants.size() > 1) {
                // update restaurants list and adapter item
                restaurants.clear();
                restaurants.add(sender);

                countBar.setVisibility(View.GONE);
                hasMore = false;

                refreshAdapter();

                if (mapFragment != null) {
                    mapFragment.setDiscountIcon(theRestaurant);
                }
            } else if (mapFragment != null) mapFragment.openRestaurant(theRestaurant);
        }
    }

    public void refreshAdapter() {

        // Skipped while the fragment is detached, because a network callback can arrive after the
        // sheet is gone.
        if (getContext() == null) {
            return;
        }

        adapter.restaurants = restaurants;
        adapter.showFooter = hasMore;
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Calls openRestaurant with null on the map fragment on every dismissal.
        if (mapFragment != null) mapFragment.openRestaurant(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having set contentView, and sets the sheet's height to the
        // dc_dp_745 dimension each time it starts.
        contentView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dc_dp_745);
    }

    public interface SheetListener {
    }
}
