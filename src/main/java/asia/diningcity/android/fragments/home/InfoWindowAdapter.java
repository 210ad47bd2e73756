/*
 * Supplies marker info windows for the normal map fragment.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import asia.diningcity.android.R;

class InfoWindowAdapter implements AMap.InfoWindowAdapter {

    public final DCNormalMapFragment fragment;

    public InfoWindowAdapter(DCNormalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here leaves the default window frame in place, and the map asks
        // getInfoContents for the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated from amap_info_layout_reminder on every call, with no parent.
        return this.fragment.getLayoutInflater().inflate(R.layout.amap_info_layout_reminder, null);
    }
}
