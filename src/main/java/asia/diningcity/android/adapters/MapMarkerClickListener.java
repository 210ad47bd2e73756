/*
 * Calls RestaurantViewHolder2.navigateTo for the owning holder on any marker tap. It then returns
 * false, leaving the event unconsumed by this listener.
 */
package asia.diningcity.android.adapters;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MapMarkerClickListener implements AMap.OnMarkerClickListener {

    public final RestaurantViewHolder2 owner;

    public MapMarkerClickListener(RestaurantViewHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        RestaurantViewHolder2.navigateTo(owner);
        return false;
    }

}
