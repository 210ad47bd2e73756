/*
 * Shows an event's restaurants as clustered pins on an AMap map view and lets the user open one of
 * them from a bottom sheet. createContentView builds the view once, wires the map callbacks and
 * frames the camera on the device location, the current region or a fixed box. Each finished
 * camera move, and the search-again button, calls getRestaurants, which turns the inherited filter
 * selections into one request for up to 999 results. Each response replaces the restaurants list,
 * and setMarkersOnGaoDeMap rebuilds the ClusterOverlay, which calls back getDrawable for pin icons
 * and onClick for taps. prevGaoDeMarker and prevGaoDeClusterNums remember the last tapped marker
 * so that its normal icon can be restored when another marker is tapped.
 */
package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.amap_cluster.Cluster;
import asia.diningcity.android.customs.amap_cluster.ClusterClickListener;
import asia.diningcity.android.customs.amap_cluster.ClusterItem;
import asia.diningcity.android.customs.amap_cluster.ClusterOverlay;
import asia.diningcity.android.customs.amap_cluster.ClusterRender;
import asia.diningcity.android.customs.amap_cluster.DCRestaurantMarker;
import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCEventMealGroupModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV1Model;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCLocationUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the cluster overlay's icon renderer through getDrawable, as its tap listener through
 * onClick, and as the listener of the browse sheet that onClick opens. The fragment's lifecycle
 * methods are forwarded to mapView, and to clusterOverlay on destroy.
 */
public class DCEventRestaurantsMapFragment extends DCEventBaseFragment implements ClusterRender, ClusterClickListener, DCBrowseSheetFragment.SheetListener {

    /**
     * Inflated only on the first createContentView. Later calls detach it from its old parent and
     * return it as is, so the map, its listeners and the loaded markers survive view recreation.
     */
    View rootView;

    MapView mapView;
    AMap map;
    ClusterOverlay clusterOverlay;
    /**
     * Marker the user tapped last, drawn in its highlighted form. When another marker is tapped,
     * onClick redraws this one in its normal form, using prevGaoDeClusterNums (the item count it
     * had) to choose between the count badge and the plain pin.
     */
    Marker prevGaoDeMarker;
    /**
     * Passed through DCUtils.getPixelSize before it reaches ClusterOverlay as its radius argument.
     */
    static final int clusterRadius = 50;
    DCRegionModel region;
    /**
     * Sent unchanged as the collection argument of every restaurant request.
     */
    String collectionId = "";
    ImageView closeButton;
    FrameLayout contentLayout;

    TextView searchAgainButton;
    TextView restaurantCountsTextView;
    /**
     * Both keyword flags are set in onResume: they become true when keyword is non-empty and false
     * when it is empty, and they are left alone while keyword is null.
     */
    Boolean isUpdatingKeyword = false;
    Boolean isClickedKeyword = false;
    /**
     * Last map center seen. It is set when the map loads, when a camera move finishes and when a
     * touch ends. Each new center is measured against it to decide whether the search-again button
     * shows.
     */
    Double prevCenterLatitude;
    Double prevCenterLongitude;

    DCFilterScreenType currentScreenType = DCFilterScreenType.none;
    boolean isFirstLoadMap = true;
    DCBrowseSheetFragment browseSheet;
    int prevGaoDeClusterNums = 0;
    /**
     * Guard that lets only one restaurant request run at a time. getRestaurants sets it, and both
     * response callbacks clear it.
     */
    Boolean isLoadingRestaurants = false;
    Boolean shouldLoadMoreRestaurants = true;
    String prevScreen;
    String keyword;

    /**
     * Latest full result set from the server. It is created in createContentView before any
     * request can complete, and each successful response replaces its whole content.
     */
    List<DCRestaurantModel> restaurants;

    /**
     * Sets the fields directly on the new instance. prevScreen must be non-null, because
     * createContentView calls equals on it.
     */
    public static DCEventRestaurantsMapFragment getInstance(DCEventModel event, String collectionId, String prevScreen) {
        DCEventRestaurantsMapFragment instant = new DCEventRestaurantsMapFragment();
        instant.event = event;
        instant.collectionId = collectionId;
        instant.prevScreen = prevScreen;
        return instant;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The map setup below runs only once per instance, because rootView is kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_restaurants_map, container, false);
            closeButton = rootView.findViewById(R.id.closeButton);
            closeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlack33), PorterDuff.Mode.SRC_ATOP);

            contentLayout = rootView.findViewById(R.id.contentLayout);
            searchAgainButton = rootView.findViewById(R.id.searchAgainButton);

            // onLoadData empties the list and issues a fresh request for the current map position,
            // then the button hides until the center moves far enough again.
            searchAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLoadData();
                    searchAgainButton.setVisibility(View.GONE);
                }
            });

            restaurantCountsTextView = rootView.findViewById(R.id.restaurantCountsTextView);
            // Hidden until the first response fills the count banner.
            restaurantCountsTextView.setVisibility(View.GONE);

            region = DCPreferencesUtils.getCurrentRegion(getContext());
            mapView = rootView.findViewById(R.id.mapView);
            mapView.setVisibility(View.VISIBLE);
            // MapView needs onCreate with the saved state before getMap is used. The lifecycle
            // overrides below forward the rest of its lifecycle.
            mapView.onCreate(savedInstanceState);

            map = mapView.getMap();
            map.setMapType(AMap.MAP_TYPE_NORMAL);

            // Frames the first camera position once the map has loaded.
            map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    LatLng southwest;
                    LatLng northeast;
                    // Half-width in degrees of the box drawn around the device location. For a
                    // location of 30.00, 120.00 the box runs from 29.93, 119.93 to 30.07, 120.07.
                    double latRadius = 0.07;
                    double lngRadius = 0.07;
                    // A null coordinate, or a coordinate exactly 0.0, counts as no location. In
                    // that case the stored region's corners are used, or the fixed box below when
                    // there is no region.
                    if (DCLocationUtils.getLatitude() == null || DCLocationUtils.getLongitude() == null || (DCLocationUtils.getLatitude().doubleValue() == 0.0 || DCLocationUtils.getLongitude().doubleValue() == 0.0)) {
                        if (region != null) {
                            northeast = new LatLng(region.getNeLat(), region.getNeLng());
                            southwest = new LatLng(region.getSwLat(), region.getSwLng());
                        } else {
                            northeast = new LatLng(31.30040008544922, 121.54370147705077);
                            southwest = new LatLng(31.16040008544922, 121.40370147705079);
                        }
                    } else {
                        northeast = new LatLng(DCLocationUtils.getLatitude() + latRadius, DCLocationUtils.getLongitude() + lngRadius);
                        southwest = new LatLng(DCLocationUtils.getLatitude() - latRadius, DCLocationUtils.getLongitude() - lngRadius);
                    }
                    // The box center is stored before the camera moves. When the camera-finish
                    // callback for this move reports exactly these values, it returns early and
                    // sends no request.
                    prevCenterLatitude = (southwest.latitude + northeast.latitude) / 2;
                    prevCenterLongitude = (southwest.longitude + northeast.longitude) / 2;
                    LatLngBounds bounds = new LatLngBounds(southwest, northeast);
                    // Padding of 0 fits the box edge to edge in the map view.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                }
            });

            map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    LatLng center = position.target;
                    // Exact equality: any tiny change in the center goes on to a new request.
                    if (center.latitude == prevCenterLatitude && center.longitude == prevCenterLongitude) {
                        return;
                    }

                    float[] results = new float[3];
                    // Location.distanceBetween writes the distance in metres into results[0].
                    Location.distanceBetween(center.latitude, center.longitude, prevCenterLatitude, prevCenterLongitude, results);
                    float[] boundaryResults = new float[3];
                    // The second point takes the southwest latitude but the northeast longitude,
                    // so this measures the north-south span of the visible region. Half of that
                    // span is the threshold. For a span of 4000 m, a center shift of 2500 m shows
                    // the button and a shift of 1500 m hides it.
                    Location.distanceBetween(map.getProjection().getVisibleRegion().latLngBounds.northeast.latitude, map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude, map.getProjection().getVisibleRegion().latLngBounds.southwest.latitude, map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude, boundaryResults);
                    float bounds = boundaryResults[0] / 2;
                    if (results[0] > bounds) {
                        searchAgainButton.setVisibility(View.VISIBLE);
                    } else {
                        searchAgainButton.setVisibility(View.GONE);
                    }

                    // Stored after the comparison, so the next move is measured from this center
                    // and not from the original one.
                    prevCenterLatitude = center.latitude;
                    prevCenterLongitude = center.longitude;
                    // Fires whatever the button state is. While an earlier request is still
                    // loading, getRestaurants drops this call.
                    getRestaurants(collectionId);
                }
            });

            map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    // Only a finger lift is handled. It applies the same distance rule as the
                    // camera callback, but uses the midpoint of the visible bounds and sends no
                    // request.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        LatLng southwest = map.getProjection().getVisibleRegion().latLngBounds.southwest;
                        LatLng northeast = map.getProjection().getVisibleRegion().latLngBounds.northeast;
                        Double newCenterLatitude = (southwest.latitude + northeast.latitude) / 2;
                        Double newCenterLongitude = (southwest.longitude + northeast.longitude) / 2;
                        float[] results = new float[3];
                        Location.distanceBetween(newCenterLatitude, newCenterLongitude, prevCenterLatitude, prevCenterLongitude, results);
                        float[] boundaryResults = new float[3];
                        Location.distanceBetween(map.getProjection().getVisibleRegion().latLngBounds.northeast.latitude, map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude, map.getProjection().getVisibleRegion().latLngBounds.southwest.latitude, map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude, boundaryResults);
                        float bounds = boundaryResults[0] / 2;
                        if (results[0] > bounds) {
                            searchAgainButton.setVisibility(View.VISIBLE);
                        } else {
                            searchAgainButton.setVisibility(View.GONE);
                        }
                        // The touch and camera callbacks share the stored center, so whichever
                        // runs later measures from the center the other one stored.
                        prevCenterLatitude = newCenterLatitude;
                        prevCenterLongitude = newCenterLongitude;
                    }
                }
            });

            // initData runs only when the fragment was opened from the screen named
            // "DCEventFragment".
            if (prevScreen.equals("DCEventFragment")) {
                initData();
            }

            // onLoadData and the response callback rely on this list being non-null.
            restaurants = new ArrayList<>();
        } else {
            // A View can have only one parent, so the kept rootView is removed from its old
            // container before it is returned again.
            if ((rootView.getParent()) != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DCMatomoRepository.getRepository().trackScreen("DCEventRestaurantsMapFragment", DCEventNameType.screenEventMap.id());
        // The project event is tracked only when the event and its project are known.
        if (event != null && event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventMap.id(), DCEventNameType.screenView.id(), String.format("project: %s", event.getProject()));
        }

        if (mapView != null) {
            mapView.onResume();
        }

        // A null keyword leaves both flags as they were.
        if (keyword != null) {
            isClickedKeyword = !keyword.isEmpty();
            isUpdatingKeyword = isClickedKeyword;
        }

        hideMainTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The close listener is attached 500 ms after each start. A tap on the close button before
        // then does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeButton != null) {
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHud(false);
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
        // Detaches rootView so that the next createContentView can attach the same view to a new
        // container.
        if ((rootView.getParent()) != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cluster overlay is destroyed before the map view it draws on.
        if (clusterOverlay != null) {
            clusterOverlay.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLoadData() {
        shouldLoadMoreRestaurants = true;
        restaurants.clear();
        setRestaurants();
        getRestaurants(collectionId);
        currentScreenType = DCFilterScreenType.none;
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusters) {
        if (getContext() == null) {
            return;
        }

        if (prevGaoDeMarker != null) {
            // A previous cluster of several items gets back the white count badge that getDrawable
            // draws for clusters.
            if (prevGaoDeClusterNums > 1) {
                int width = getResources().getDimensionPixelSize(R.dimen.size_40);
                int height = getResources().getDimensionPixelSize(R.dimen.size_44);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.color.colorBlack33));
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_14));
                paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.notosans_bold));
                // The text is centered horizontally at x = (width - textWidth) / 2. For baseline
                // y, fontMetrics.top is negative: with width 40, top -15 and bottom 4, y = (40 +
                // 15 - 4) / 2 = 25.5.
                float offset = paint.measureText(String.valueOf(prevGaoDeClusterNums));
                Canvas canvas = new Canvas(bitmap);
                RectF bounds = new RectF(0, 0, width, height);
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cluster_white), null, bounds, null);
                canvas.drawText(String.valueOf(prevGaoDeClusterNums), (int) (width - offset) / 2, (width - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);

                ImageView view = new ImageView(getContext());
                view.setBackground(new BitmapDrawable(getResources(), bitmap));

                prevGaoDeMarker.setIcon(BitmapDescriptorFactory.fromView(view));
            } else {
                // A previous single-item marker keeps its current bitmap, scaled back down into a
                // size_40 by size_50 view.
                Bitmap bitmap = prevGaoDeMarker.getOptions().getIcon().getBitmap();
                ImageView view = new ImageView(getContext());
                int width = getResources().getDimensionPixelSize(R.dimen.size_40);
                int height = getResources().getDimensionPixelSize(R.dimen.size_50);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                view.setLayoutParams(params);
                view.setImageBitmap(bitmap);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                prevGaoDeMarker.setIcon(BitmapDescriptorFactory.fromView(view));
            }
        }

        // Stored before the new icon is drawn. The count decides how this marker is restored on
        // the next tap.
        prevGaoDeMarker = marker;
        prevGaoDeClusterNums = clusters.size();

        // A tapped cluster gets a red badge with white count text. A single restaurant gets its
        // current bitmap enlarged to size_56 by size_70.
        if (clusters.size() > 1) {
            int width = getResources().getDimensionPixelSize(R.dimen.size_40);
            int height = getResources().getDimensionPixelSize(R.dimen.size_44);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.white));
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_14));
            paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.notosans_bold));
            float offset = paint.measureText(String.valueOf(clusters.size()));
            Canvas canvas = new Canvas(bitmap);
            RectF bounds = new RectF(0, 0, width, height);
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cluster_red), null, bounds, null);
            canvas.drawText(String.valueOf(clusters.size()), (int) (width - offset) / 2, (width - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);

            ImageView view = new ImageView(getContext());
            view.setBackground(new BitmapDrawable(getResources(), bitmap));

            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        } else {
            Bitmap bitmap = marker.getOptions().getIcon().getBitmap();
            ImageView view = new ImageView(getContext());
            int width = getResources().getDimensionPixelSize(R.dimen.size_56);
            int height = getResources().getDimensionPixelSize(R.dimen.size_70);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            view.setLayoutParams(params);
            view.setImageBitmap(bitmap);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
        }

        // Kept in a field so that onRestaurantClicked can dismiss the sheet before navigating.
        browseSheet = DCBrowseSheetFragment.getInstance(clusters, this);
        browseSheet.show(getChildFragmentManager(), null);
    }

    @Override
    public Drawable getDrawable(int num, Cluster cluster) {
        if (getContext() == null) {
            return null;
        }

        // Keeps the tapped marker highlighted when the overlay redraws its clusters.
        if (cluster.getMarker() != null && cluster.getMarker().equals(prevGaoDeMarker)) {
            int width = getResources().getDimensionPixelSize(R.dimen.size_56);
            int height = getResources().getDimensionPixelSize(R.dimen.size_70);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            RectF bounds = new RectF(0, 0, width, height);
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin_cutlery), null, bounds, null);
            return new BitmapDrawable(getResources(), bitmap);
        }

        if (num == 1) {
            // The cast holds because setMarkersOnGaoDeMap adds only DCRestaurantMarker items to
            // the overlay.
            DCRestaurantMarker restaurantMarker = (DCRestaurantMarker) cluster.getClusterItems().get(0);
            // Without a discount the pin shows no text. Otherwise the discount string is drawn in
            // dark red, centered the same way as the cluster counts.
            if (restaurantMarker.getMaxDiscount() == null) {
                int width = getResources().getDimensionPixelSize(R.dimen.size_40);
                int height = getResources().getDimensionPixelSize(R.dimen.size_50);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                RectF bounds = new RectF(0, 0, width, height);
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin_cutlery), null, bounds, null);
                return new BitmapDrawable(getResources(), bitmap);
            } else {
                int width = getResources().getDimensionPixelSize(R.dimen.size_40);
                int height = getResources().getDimensionPixelSize(R.dimen.size_50);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Paint paint = new Paint();
                paint.setColor(getResources().getColor(R.color.colorRedDark));
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_14));
                paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.notosans_bold));
                float offset = paint.measureText(restaurantMarker.getMaxDiscount());

                Canvas canvas = new Canvas(bitmap);
                RectF bounds = new RectF(0, 0, width, height);
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin_empty), null, bounds, null);
                canvas.drawText(restaurantMarker.getMaxDiscount(), (int) (width - offset) / 2, (width - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);
                return new BitmapDrawable(getResources(), bitmap);
            }
        }

        int width = getResources().getDimensionPixelSize(R.dimen.size_40);
        int height = getResources().getDimensionPixelSize(R.dimen.size_44);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorBlack33));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_14));
        paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.notosans_bold));
        float offset = paint.measureText(String.valueOf(num));
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0, 0, width, height);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cluster_white), null, bounds, null);
        canvas.drawText(String.valueOf(num), (int) (width - offset) / 2, (width - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public void onRestaurantClicked(DCRestaurantV1Model mRestaurant) {
        if (mRestaurant == null) {
            return;
        }

        browseSheet.dismiss();
        replaceFragment(DCEventRestaurantFragment.getInstance(event, mRestaurant.getId()), "DCEventRestaurantFragment", true);
    }

    @Override
    public void onRestaurantTimeSlotClicked(DCRestaurantItemModel item, DCTimeslotNewModel slot) {

    }

    @Override
    public void onRestaurantLoaded(DCRestaurantV1Model marker) {
        int width = getResources().getDimensionPixelSize(R.dimen.size_56);
        int height = getResources().getDimensionPixelSize(R.dimen.size_70);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0, 0, width, height);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin_cutlery), null, bounds, null);

        ImageView view = new ImageView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setImageBitmap(bitmap);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        prevGaoDeMarker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    /**
     * Collects the current filter selections into request parameters and sends one request. It
     * returns at once when the fragment is detached or a request is already running. The request
     * goes out only when regionCity, the event and its project are all present.
     */
    private void getRestaurants(String collectionId) {
        if (getContext() == null) {
            return;
        }
        if (isLoadingRestaurants) {
            return;
        }
        isLoadingRestaurants = true;

        // A parameter left null here is sent as null. Latitude and longitude stay 0.0 unless the
        // sort is by distance.
        String date = null;
        List<String> locationIds;
        Double latitude = 0.0;
        Double longitude = 0.0;
        String price = null;
        String mealDirName = null;
        String sortType = null;
        Integer partySize = null;
        List<String> diningCity = null;
        List<String> browseTags = null;
        List<String> cuisineIds = null;
        List<String> otherLocation = null;

        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(getContext());

        if (this.regionCity != null && event != null && event.getProject() != null) {
            // Only the first selected date is used. Its display name is parsed with the device's
            // long date format and rewritten as year-month-day digits. If parsing fails, the raw
            // name is sent.
            for (DCFilterBaseModel item : this.dateList) {
                if (item.getSelected()) {
                    date = item.getName();
                    DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(getContext());
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date = format.format(dateFormat.parse(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

            // partySize is the 1-based position of the first selected seat entry, so selecting the
            // third entry sends 3.
            int index = 0;
            for (DCFilterBaseModel item : this.seatList) {
                index++;
                if (item.getSelected()) {
                    partySize = index;
                }
                if (partySize != null) {
                    break;
                }
            }

            for (DCFilterBaseModel item : this.mealList) {
                if (item.getSelected()) {
                    mealDirName = item.getDirName();
                    break;
                }
            }

            // No break here, so when several sort entries are selected the last one wins. A
            // distance sort sends the center of the stored region when all four corners are
            // non-zero, otherwise the device location. For example, NE latitude 31.3 and SW
            // latitude 31.1 give 31.2.
            for (DCSortModel item : this.sortingList) {
                if (item.isSelected()) {
                    sortType = item.getValue();
                    if (sortType.equalsIgnoreCase(DCSortingType.distance.getValue())) {
                        if (region != null && region.getNeLat() != 0.0 && region.getNeLng() != 0.0 && region.getSwLat() != 0.0 && region.getSwLng() != 0.0) {
                            latitude = (region.getNeLat() + region.getSwLat()) / 2;
                            longitude = (region.getNeLng() + region.getSwLng()) / 2;
                        } else {
                            latitude = DCLocationUtils.getLatitude();
                            longitude = DCLocationUtils.getLongitude();
                        }
                    }
                }
            }

            for (DCFilterModel filterModel : this.filterList) {
                String diningCityKey = this.getString(R.string.events_price);
                // In the section whose name matches the events_price string, only the first
                // selected tag counts. Its label is matched case-insensitively against each meal
                // group's nameWithDetail, and the matching group's name is sent as price.
                if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(diningCityKey)) {
                    if (filterModel.getTags() != null) {
                        for (CFTagViewGroup.TagModel tag : filterModel.getTags()) {
                            if (tag.getSelected()) {
                                if (this.mealGroups != null && tag.getTagName() != null) {
                                    for (DCEventMealGroupModel mealGroup : this.mealGroups) {
                                        if (mealGroup.getNameWithDetail() != null && mealGroup.getNameWithDetail().equalsIgnoreCase(tag.getTagName())) {
                                            price = mealGroup.getName();
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // In other sections, each selected tag whose own section name matches
                    // browse_tags adds its id to browseTags. Selected tags from any other named
                    // section add their ids to diningCity, and tags with no section name are
                    // skipped.
                    if (filterModel.getTags() != null) {
                        for (CFTagViewGroup.TagModel tag : filterModel.getTags()) {
                            if (tag.getSelected()) {
                                if (tag.getSectionName() != null) {
                                    if (tag.getSectionName().equalsIgnoreCase(this.getString(R.string.browse_tags))) {
                                        if (browseTags == null) {
                                            browseTags = new ArrayList<>();
                                        }
                                        browseTags.add(String.valueOf(tag.getTagId()));
                                    } else {
                                        if (diningCity == null) {
                                            diningCity = new ArrayList<>();
                                        }
                                        diningCity.add(String.valueOf(tag.getTagId()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Selected tags in the events_location section add their ids to locationIds, and
            // selected tags from every other section add theirs to otherLocation. A list stays
            // null when nothing in it is selected.
            locationIds = null;

            for (DCFilterModel filterModel : this.locationList) {
                String locationKey = this.getString(R.string.events_location);
                if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(locationKey)) {
                    if (filterModel.getTags() != null) {
                        for (CFTagViewGroup.TagModel tag : filterModel.getTags()) {
                            if (tag.getSelected()) {
                                if (locationIds == null) {
                                    locationIds = new ArrayList<>();
                                }
                                locationIds.add(String.valueOf(tag.getTagId()));
                            }
                        }
                    }
                } else {
                    if (filterModel.getTags() != null) {
                        for (CFTagViewGroup.TagModel tag : filterModel.getTags()) {
                            if (tag.getSelected()) {
                                if (otherLocation == null) {
                                    otherLocation = new ArrayList<>();
                                }
                                otherLocation.add(String.valueOf(tag.getTagId()));
                            }
                        }
                    }
                }
            }

            // Collects the selected cuisine ids from all categories into one flat list.
            for (DCCuisineCategoryModel cuisineCategory : this.cuisineList) {
                List<DCCuisineModel> cuisines = cuisineCategory.getCuisines();
                for (DCCuisineModel cuisine : cuisines) {
                    if (cuisine.getSelected()) {
                        if (cuisineIds == null) {
                            cuisineIds = new ArrayList<>();
                        }
                        cuisineIds.add(cuisine.id.toString());
                    }
                }
            }

            // Page 1 with size 999 fetches the whole set in one call, which is why each response
            // replaces the list rather than appending to it.
            apiClient.getEventRestaurants(collectionId, event.getProject(), this.regionCity, date, partySize, mealDirName, price, sortType, latitude, longitude, locationIds, otherLocation, cuisineIds, browseTags, diningCity, this.keyword, 1, 999, new DCResponseCallback<DCRestaurantsResponse>() {
                @Override
                public void onSuccess(DCRestaurantsResponse response) {
                    // Cleared first, so that a later call can start a new request even if this
                    // response is not used.
                    isLoadingRestaurants = false;

                    if (response != null && getContext() != null) {
                        // The count banner appears only when the list is empty, which means the
                        // first load or the first load after onLoadData. It fades out over 500 ms
                        // after 3 s.
                        if (restaurants.size() == 0) {
                            // The banner shows the no-restaurants message for a total of 0, and
                            // otherwise the found-restaurants message formatted with the total
                            // count.
                            if (response.getTotalCount() == 0) {
                                restaurantCountsTextView.setText(R.string.events_message_no_restaurants);
                            } else {
                                restaurantCountsTextView.setText(String.format(getString(R.string.events_message_found_restaurants), response.getTotalCount()));
                            }

                            restaurantCountsTextView.setVisibility(View.VISIBLE);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                                    animation.setDuration(500);
                                    animation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // INVISIBLE keeps the banner's layout space after the
                                            // fade, unlike the GONE state it starts in.
                                            restaurantCountsTextView.setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    restaurantCountsTextView.startAnimation(animation);
                                }
                            }, 3000);
                        }

                        if (response.getRestaurants() != null) {
                            // Each response holds the full result set, so it replaces what is
                            // already there.
                            restaurants.clear();
                            restaurants.addAll(response.getRestaurants());

                            // Rebuilds the cluster overlay from the new list.
                            setRestaurants();
                        }
                    } else {
                        // A null response, or a fragment that is no longer attached, lands here.
                        shouldLoadMoreRestaurants = false;
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Clears the guard and redraws from the list already held, which does nothing
                    // when the list is empty, then logs the error.
                    isLoadingRestaurants = false;

                    setRestaurants();

                    Log.e(logTag, error);
                }
            });
        }
    }

    /**
     * Draws the current list on the map. It returns without changes when the fragment is detached,
     * or when the list is null or empty, so the existing markers stay.
     */
    private void setRestaurants() {
        if (getContext() == null) {
            return;
        }

        if (restaurants == null) {
            return;
        }

        if (restaurants.size() == 0) {
            return;
        }

        setMarkersOnGaoDeMap();
    }

    /**
     * Turns each restaurant that has both coordinates into a DCRestaurantMarker and replaces the
     * cluster overlay with a new one built from them. When no restaurant has coordinates, the
     * existing overlay is left untouched.
     */
    private void setMarkersOnGaoDeMap() {
        if (getContext() == null) {
            return;
        }

        List<ClusterItem> items = new ArrayList<>();

        for (DCRestaurantModel restaurant : restaurants) {
            if (restaurant.getLat() != null && restaurant.getLng() != null) {
                LatLng latlon = new LatLng(restaurant.getLat(), restaurant.getLng());
                DCRestaurantMarker marker = new DCRestaurantMarker(latlon, restaurant.getName(), restaurant.getMaxDiscount(), restaurant.getId());
                items.add(marker);
            }
        }

        if (items.isEmpty()) {
            return;
        }

        // The old overlay's clusters are cleared before the new overlay is created, so markers
        // from both sets are not drawn together.
        if (clusterOverlay != null) {
            clusterOverlay.clearCluster();
        }

        clusterOverlay = new ClusterOverlay(map, items, DCUtils.getPixelSize(getContext(), clusterRadius), getContext());
        // The new overlay uses this fragment for its icons and taps, just as the one it replaces
        // did.
        clusterOverlay.setClusterRenderer(this);
        clusterOverlay.setOnClusterClickListener(this);
    }

}
