/*
 * Passes a tap on a marker's info window to RestaurantViewHolder2.navigateTo for the holder that
 * created this listener, whichever marker was tapped.
 */
package asia.diningcity.android.adapters;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MapInfoWindowClickListener implements AMap.OnInfoWindowClickListener {

    public final RestaurantViewHolder2 owner;

    public MapInfoWindowClickListener(RestaurantViewHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        RestaurantViewHolder2.navigateTo(owner);
    }

}
