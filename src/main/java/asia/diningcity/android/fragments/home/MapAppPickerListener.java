/*
 * On a tap of a marker's info window, builds the list of map apps to offer from three package
 * checks. It then shows a DCSelectMapSheetFragment with that list and the map fragment as its
 * listener. The sheet is also kept in the fragment's mapSheet field.
 */
package asia.diningcity.android.fragments.home;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;

import java.util.ArrayList;

class MapAppPickerListener implements AMap.OnInfoWindowClickListener {

    public final DCNormalMapFragment fragment;

    public MapAppPickerListener(DCNormalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Each check goes through AppUtils.isPackageInstalled with the fragment's context, and the
        // order of these checks fixes the order of the list.
        boolean isGoogleMapsInstalled = AppUtils.isPackageInstalled(this.fragment.getContext(), "com.google.android.apps.maps");
        boolean isGaodeMapsInstalled = AppUtils.isPackageInstalled(this.fragment.getContext(), "com.autonavi.minimap");
        boolean isBaiduMapsInstalled = AppUtils.isPackageInstalled(this.fragment.getContext(), "com.baidu.BaiduMap");



        // The fragment's own list is filled anew on each click, and the sheet receives that same list.
        ArrayList<String> mapApps = this.fragment.items;
        mapApps.clear();


        // Entries are added in a fixed order, so with the first and third packages installed the
        // list is google_maps then baidu_maps.
        if (isGoogleMapsInstalled) {
            mapApps.add(this.fragment.getString(R.string.google_maps));
        }

        if (isGaodeMapsInstalled) {
            mapApps.add(this.fragment.getString(R.string.amap));
        }

        if (isBaiduMapsInstalled) {
            mapApps.add(this.fragment.getString(R.string.baidu_maps));
        }
        // When none of the three apps is installed, the single web-directions entry keeps the list
        // non-empty.
        if (mapApps.size() == 0) {
            mapApps.add(this.fragment.getString(R.string.baidu_map));
        }


        DCSelectMapSheetFragment mapSheet = new DCSelectMapSheetFragment();
        mapSheet.listener = this.fragment;
        mapSheet.mapApps = mapApps;
        this.fragment.mapSheet = mapSheet;
        // Z is called with the child fragment manager and a null tag.
        mapSheet.Z(this.fragment.getChildFragmentManager(), null);
    }
}
