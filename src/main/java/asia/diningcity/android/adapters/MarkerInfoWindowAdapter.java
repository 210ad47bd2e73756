/*
 * Supplies the map marker info window. getInfoWindow returns null so the map keeps its default
 * frame, and getInfoContents inflates dc_restaurant_marker using the view holder's context.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;

import asia.diningcity.android.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    public final RestaurantViewHolder2 parent;

    public MarkerInfoWindowAdapter(RestaurantViewHolder2 owner) {
        this.parent = owner;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // A new view is inflated on every call, with the same layout for any marker.
        return LayoutInflater.from(this.parent.context).inflate(R.layout.dc_restaurant_marker, null);
    }
}
