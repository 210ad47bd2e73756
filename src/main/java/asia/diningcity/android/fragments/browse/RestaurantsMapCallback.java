/*
 * Turns a restaurant search response into clusterable map markers. Each success appends to the
 * static DCBrowseMapFragment.mapRestaurants list and rebuilds one ClusterItem2 per restaurant in
 * that whole list. The items go to the fragment's AMapClusterManager, which is created on first
 * use with the fragment as icon provider and click listener. The loading flag is cleared on both
 * success and error, and nothing else is touched once the fragment has lost its context.
 */
package asia.diningcity.android.fragments.browse;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.customs.amap_cluster.AMapClusterManager;
import asia.diningcity.android.customs.amap_cluster.ClusterItem2;
import asia.diningcity.android.customs.amap_cluster.ClusterItem;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.utilities.AppUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

class RestaurantsMapCallback implements ResultCallback<DCRestaurantsV2Response> {
    public final DCBrowseMapFragment fragment;

    public RestaurantsMapCallback(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCRestaurantsV2Response response) {
        fragment.loading = false;
        if (fragment.getContext() == null || response == null || response.getRestaurants() == null) {
            return;
        }

        // Appended to rather than replaced, so markers accumulate across responses instead of
        // reflecting only the latest one.
        DCBrowseMapFragment.mapRestaurants.addAll(response.getRestaurants());

        if (fragment.getContext() == null || DCBrowseMapFragment.mapRestaurants == null || DCBrowseMapFragment.mapRestaurants.size() == 0 || fragment.getContext() == null) {
            return;
        }

        ArrayList<ClusterItem> clusterItems = new ArrayList<ClusterItem>();

        for (DCRestaurantV2Model restaurant : (List<DCRestaurantV2Model>) DCBrowseMapFragment.mapRestaurants) {
            double latitude = restaurant.getCoordinate().getLat();
            double longitude = restaurant.getCoordinate().getLon();
            LatLng latLng = new LatLng(latitude, longitude);
            // A nonzero maximum discount becomes a label such as "15%" for 15; a null or zero
            // discount gives an unlabeled item.
            if (restaurant.getMaximumDiscount() != null && restaurant.getMaximumDiscount() != 0) {
                restaurant.getName();
                ClusterItem2 newItem = new ClusterItem2(latLng, restaurant.getMaximumDiscount() + "%",
                        restaurant.getId());
                clusterItems.add(newItem);
            } else {
                restaurant.getName();
                ClusterItem2 newItem = new ClusterItem2(latLng, null, restaurant.getId());
                clusterItems.add(newItem);
            }
        }

        // clear markers
        if (fragment.clusterManager != null) {
            // An existing manager keeps its map and listeners and only drops its drawn markers;
            // the fields set below then take the new items.
            fragment.clusterManager.clearMarkers();
        } else {
            fragment.clusterManager = new AMapClusterManager(fragment.map, clusterItems, AppUtils.dpToPx(50, fragment.getContext()), fragment.getContext());
            fragment.clusterManager.iconProvider = fragment;
            fragment.clusterManager.clickListener = fragment;
        }

        // reset cluster items and the clustering distance for the current scale
        AMapClusterManager clusterManager = fragment.clusterManager;
        int gridSize = AppUtils.dpToPx(50, fragment.getContext());
        clusterManager.clusterItems = clusterItems;
        clusterManager.gridSize = gridSize;
        // The 50 dp grid is converted to a map distance at the current zoom; for example, 10 units
        // per pixel and a 150-pixel grid give 1500.
        clusterManager.clusterDistance = clusterManager.map.getScalePerPixel() * clusterManager.gridSize;
    }

    @Override
    public void onError(String errorMessage) {
        fragment.loading = false;
        if (fragment.getContext() == null) return;
        Log.d("DCBrowseMapFragment", errorMessage);
    }
}
