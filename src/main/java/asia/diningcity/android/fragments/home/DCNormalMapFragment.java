/*
 * Shows one restaurant's name, address and position on an AMap MapView, and hands navigation off
 * to an external map app. The view is inflated once and cached, and each lifecycle callback is
 * forwarded to the MapView, as the SDK requires for rendering and release. onStart centres the
 * camera, drops a red marker and wires an info window whose clicks go to MapAppPickerListener. The
 * DCSelectMapSheetFragment callback onMapAppSelected then builds a URI for the chosen app.
 * restaurant must be set before the view is created, since both createContentView and onStart
 * dereference it.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Locale;

public class DCNormalMapFragment extends DCBaseFragment implements DCSelectMapSheetFragment.OnMapAppSelectedListener {

    public View rootView;
    public MapView mapView;
    public TextView nameView;
    public TextView addressView;

    public AMap map;
    public DCRestaurantModel restaurant;
    public Toolbar toolbar;
    public final ArrayList items = new ArrayList<>();
    /**
     * onMapAppSelected calls a0() on this sheet after launching. If the sheet is null at that
     * point, the NullPointerException is caught and only printed.
     */
    public DCSelectMapSheetFragment mapSheet;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_page_map, container, false);

            nameView = rootView.findViewById(R.id.restaurant_name);
            addressView = rootView.findViewById(R.id.address);

            // The returned region is not used here.
            PreferenceUtils.getCurrentRegion(getContext());
            mapView = rootView.findViewById(R.id.map_cn);
            mapView.setVisibility(View.VISIBLE);
            // MapView.onCreate must get the saved state before getMap is called. It is the first
            // of the lifecycle calls forwarded to the map below.
            mapView.onCreate(savedInstanceState);
            map = mapView.getMap();
            toolbar = rootView.findViewById(R.id.toolbar);

            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation listener is cleared here. onStart later posts NavigationClickSetter
            // with a 500 ms delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(R.string.restaurant_info);

            // A null, empty or whitespace-only name leaves the layout's default text in place. The
            // address check below works the same way.
            if (restaurant.getName() != null && !restaurant.getName().trim().isEmpty()) {
                nameView.setText(restaurant.getName());
            }

            if (restaurant.getAddress() != null && !restaurant.getAddress().trim().isEmpty()) {
                addressView.setText(restaurant.getAddress());
            }
        }
        else {
            // On reuse, the cached view may still be attached to its old parent, and adding it to
            // the new container would then throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        // The Runnable keeps a reference to this fragment until it runs on the main looper, half a
        // second after start.
        handler.postDelayed(new NavigationClickSetter(this), 500);
        // Both coordinates must be present, or no camera move, marker or info window is set up.
        // The inner check repeats the coordinate test and adds null checks for map and restaurant.
        if (restaurant.getLat() != null && restaurant.getLng() != null) {
            if (map != null && restaurant != null && restaurant.getLat() != null && restaurant.getLng() != null) {
                map.setMapType(AMap.MAP_TYPE_NORMAL);
                map.getUiSettings().setZoomControlsEnabled(true);
                map.getUiSettings().setZoomGesturesEnabled(true);
                LatLng latLng = new LatLng(restaurant.getLat(), restaurant.getLng());
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                // The marker bitmap is decoded from the drawable again on every onStart call.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_red)));
                map.addMarker(markerOptions);
                map.setInfoWindowAdapter(new InfoWindowAdapter(this));
                map.setOnInfoWindowClickListener(new MapAppPickerListener(this));
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        setStatusBarColor2(R.color.status_bar_background, true, false);

        if (mapView != null) {
            // Resume, pause, save, low-memory and destroy are all passed on to the MapView. The
            // null checks cover callbacks that arrive before createContentView has assigned
            // mapView.
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The map state is written into the same bundle that mapView.onCreate receives on
            // recreation.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is released in onDestroy, not onDestroyView, because the MapView lives on in the
        // cached rootView across view recreation.
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onMapAppSelected (String packageName) {
        try {
            // The selection is matched against localized string resources, not package names. A
            // value that matches nothing launches no app but still reaches a0() below.
            if (packageName.equals(getString(R.string.google_maps))) {
                // Locale.US keeps '.' as the decimal separator, and %f prints six decimals. For
                // example, 31.23 and 121.47 become "q=31.230000,121.470000". setPackage limits the
                // intent to that app, so if it is missing, startActivity throws and the catch
                // below prints the error.
                String uri = String.format(Locale.US, "google.navigation:q=%f,%f&directionsmode=d", restaurant.getLat(), restaurant.getLng());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(intent);
            }
            else if (packageName.equals(getString(R.string.amap))) {
                String uri = String.format(Locale.US, "androidamap://navi?lat=%f&lon=%f&dev=0&style=0", restaurant.getLat(), restaurant.getLng());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                getContext().startActivity(intent);
            }
            else if (packageName.equals(getString(R.string.baidu_maps))) {
                // coord_type=gcj02 tells the receiving app that the coordinates, passed through
                // unchanged, are GCJ-02.
                String uri = String.format(Locale.US, "baidumap://map/direction?destination=%f,%f&mode=driving&coord_type=gcj02", restaurant.getLat(), restaurant.getLng());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                getContext().startActivity(intent);
            }
            else if (packageName.equals(getString(R.string.baidu_map))) {
                // The web route needs an origin, which comes from CurrentLocation's static
                // latitude and longitude. The restaurant name is URL-encoded so spaces or '|' and
                // '&' characters cannot break the query.
                String uri = String.format(Locale.US, "http://api.map.baidu.com/direction?origin=latlng:%f,%f|name:my position&destination=latlng:%f,%f|name:%s&mode=driving&output=html&src=webapp.baidu.openAPIdemo&region=all", CurrentLocation.latitude, CurrentLocation.longitude, restaurant.getLat(), restaurant.getLng(), Uri.encode(restaurant.getName()));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                getContext().startActivity(intent);
            }
            // This runs only if no launch above threw. A failed startActivity skips it.
            mapSheet.a0();
        }
        catch (Exception e) {
            // Any failure here, such as a missing app, a null context after detach or a null
            // mapSheet, is only printed, and the user sees nothing.
            e.printStackTrace();
        }

    }
}
