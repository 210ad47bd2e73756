/*
 * Shows restaurants from a search service on an AMap map as clustered markers, and opens a bottom
 * sheet listing the restaurants under a tapped cluster. createContentView inflates the layout
 * once, caches it in rootView2 and wires the map listeners. onLoadData and the search button both
 * call fetchRestaurants, which clears old results, gathers the selected filters, the sort and the
 * camera's centre and visible radius, and hands them to searchService with a callback holding this
 * fragment. The cluster manager asks getIcon2 for marker bitmaps, while onClusterClick resets the
 * previous selection before highlighting the new one, sharing selectedMarker and
 * selectedClusterSize. The lifecycle overrides forward to the MapView.
 */
package asia.diningcity.android.fragments.browse;

import app.enums.AnalyticsEvent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.amap_cluster.AMapClusterManager;
import asia.diningcity.android.customs.amap_cluster.Cluster;
import asia.diningcity.android.customs.amap_cluster.ClusterClickListener;
import asia.diningcity.android.customs.amap_cluster.ClusterIconProvider;
import asia.diningcity.android.customs.amap_cluster.ClusterItem2;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantV1Model;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.ui.browse.DCBrowseBaseFragment;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

import fonts.FontLoader;

import java.util.ArrayList;
import java.util.List;

public class DCBrowseMapFragment extends DCBrowseBaseFragment implements ClusterIconProvider, ClusterClickListener, DCBrowseSheetFragment.SheetListener {
    /**
     * Static, so it is shared by every instance. In this class it is created only when the layout
     * is first inflated, and fetchRestaurants clears it on each search.
     */
    public static ArrayList mapRestaurants;

    public Double lastLatitude;
    public Double lastLongitude;
    /**
     * Reset to 1 at the start of every fetch, so fetchRestaurants always requests the first page.
     */
    public Integer pageNumber = 1;
    /**
     * fetchRestaurants returns early while this is true and sets it on entry; this class never
     * sets it back to false.
     */
    public boolean loading = false;
    /**
     * Item count of the cluster behind selectedMarker, recorded on each click. The next click uses
     * it to redraw that marker as a count bubble (more than 1) or as a single restaurant icon.
     */
    public int selectedClusterSize = 0;

    /**
     * Read from preferences on first inflation. The map listeners compare its region id with 26 to
     * choose between auto-zooming on load and showing the search button after camera moves.
     */
    public DCRegionModel region;

    /**
     * Root view kept across view recreations, so the MapView and its listeners are built only
     * once.
     */
    public View rootView2;

    public MapView mapView;
    public AMap map;
    /**
     * Marker last highlighted by onClusterClick; null until the first cluster tap.
     */
    public Marker selectedMarker;

    public AMapClusterManager clusterManager;

    public TextView searchButton;
    public ImageView filterIcon;

    /**
     * Replaced on every cluster click; map touches and openRestaurant dismiss it.
     */
    public DCBrowseSheetFragment sheetFragment;

    public DCBrowseMapFragment() {

    }

    /**
     * Does nothing for a detached fragment or a null restaurant or id. Otherwise it closes the
     * sheet first and pushes the restaurant detail screen onto the back stack, so sheetFragment
     * must already exist.
     */
    public void openRestaurant(DCRestaurantV1Model restaurant) {
        if (getContext() == null || restaurant == null || restaurant.getId() == null) {
            return;
        }
        sheetFragment.dismiss();

        replaceFragment(DCRestaurantFragment.newInstance(restaurant.getId()), "DCRestaurantFragment", true);
    }

    /**
     * Redraws selectedMarker at marker_icon_max size, which must be non-null. With no maximum
     * discount it uses the plain background; otherwise it uses the discount background with the
     * percentage drawn centred on it.
     */
    public void setDiscountIcon(DCRestaurantV1Model res) {
        int imgWidth = getResources().getDimensionPixelSize(R.dimen.marker_icon_max_width);
        int imgHeight = getResources().getDimensionPixelSize(R.dimen.marker_icon_max_height);

        Bitmap bitmap;
        BitmapDrawable bitmapDrawalbe;
        if (res.getMaxDiscount() == null) {
            bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.discount_map_marker_bg);
            canvas.drawBitmap(imageRes, null, rectDes, null);

            bitmapDrawalbe = new BitmapDrawable(getResources(), bitmap);
        } else {
            bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            Paint text = new Paint();
            text.setColor(getResources().getColor(R.color.colorDiscount));
            text.setTextSize(getResources().getDimensionPixelSize(R.dimen.marker_text_font_size));
            Typeface tf = FontLoader.getFont(R.font.fzlthjt, getContext());
            text.setTypeface(tf);
            // Text width in pixels, used to centre the text horizontally: with imgWidth 120 and w
            // 40 the text starts at x = 40.
            float w = text.measureText(res.getMaxDiscount() + "%");

            Canvas canvas = new Canvas(bitmap);
            RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.discount_map_marker_with_discount_bg);
            canvas.drawBitmap(imageRes, null, rectDes, null);
            // The baseline is (imgWidth - top - bottom) / 2, and font-metric top is negative. With
            // imgWidth 120, top -30 and bottom 8 this gives y = (120 + 30 - 8) / 2 = 71.
            canvas.drawText(res.getMaxDiscount() + "%", (int) (imgWidth - w) / 2, (imgWidth - text.getFontMetrics().top - text.getFontMetrics().bottom) / 2, text);

            bitmapDrawalbe = new BitmapDrawable(getResources(), bitmap);
        }

        // The bitmap is wrapped in an ImageView because BitmapDescriptorFactory.fromView turns a
        // view into the marker icon.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imgWidth, imgHeight));
        imageView.setImageDrawable(bitmapDrawalbe);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

        selectedMarker.setIcon(bitmapDescriptor);
    }

    /**
     * Starts a fresh first-page search. It skips when the fragment is detached or a search is in
     * flight, empties mapRestaurants and the clustered markers, then builds the request from the
     * inherited filter lists and the camera. It needs createContentView to have set mapView, map
     * and mapRestaurants.
     */
    public void fetchRestaurants() {
        if (getContext() == null) {
            return;
        }

        if (loading) {
            return;
        }
        loading = true;
        pageNumber = 1;

        // Cleared before the request so markers from the previous area do not mix with the new
        // results.
        mapRestaurants.clear();
        if (clusterManager != null) {
            clusterManager.clearMarkers();
        }

        mapView.setVisibility(View.VISIBLE);

        DCRegionModel currentRegion = PreferenceUtils.getCurrentRegion(getContext());
        String region = null;
        // Falls back to the keyword "shanghai" when no region, or no keyword, is stored.
        if (currentRegion != null && currentRegion.getKeyword() != null) {
            region = currentRegion.getKeyword();
        } else {
            region = "shanghai";
        }

        ArrayList<String> cuisineIds = new ArrayList<>();
        // resultList is read as cuisine categories, and every selected cuisine across all
        // categories adds its id.
        for (DCCuisineCategoryModel c : (List<DCCuisineCategoryModel>) resultList) {
            for (DCCuisineModel cuisine : c.getCuisines()) {
                if (cuisine.getSelected()) {
                    cuisineIds.add(cuisine.id.toString());
                }
            }
        }

        ArrayList<String> dishIds = new ArrayList<>();
        ArrayList<String> mealIds = new ArrayList<>();
        ArrayList<String> styleIds = new ArrayList<>();
        ArrayList<String> cuisineFilterIds = new ArrayList<>();
        ArrayList<Integer> prices = new ArrayList<>();

        Boolean isMealCard = null;
        Boolean isRestaurantCard = null;

        // Sections are matched by their localized titles, so meal and dish tags are told apart
        // only through these string resources.
        for (int i = 0; i < pageItems.size(); i ++) {
            DCFilterModel item = (DCFilterModel) pageItems.get(i);
            if (item.getSectionName().equals(getString(R.string.meal))) {
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        mealIds.add(t.getTagId().toString());
                    }
                }
            } else if (item.getSectionName().equals(getString(R.string.dish))) {
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        dishIds.add(t.getTagId().toString());
                    }
                }
            }
        }

        double lat;
        double lon;
        double distance2 = 0;
        // The camera target is the search centre, and the distance from it to the visible region's
        // north-east corner is the visible radius; Location.distanceBetween writes metres into
        // result[0]. If any call throws, the device location is used instead and distance2 stays
        // 0.
        try {
            lat = map.getCameraPosition().target.latitude;
            lon = map.getCameraPosition().target.longitude;
            LatLng lastLatLng = map.getProjection().getVisibleRegion().latLngBounds.northeast;
            float[] result = new float[3];
            Location.distanceBetween(lat, lon, lastLatLng.latitude, lastLatLng.longitude, result);
            distance2 = result[0];
        } catch (Exception e) {
            Log.e("DCBrowseMapFragment", String.valueOf(e.getLocalizedMessage()));

            lat = CurrentLocation.latitude;
            lon = CurrentLocation.longitude;
        }

        // Pick a search radius bucket from the visible map radius
        double distanceInMeter = 20000;
        // Example: a visible radius of 1200 m gives 3000, 400 m gives 500, and 3000 m or more
        // keeps 20000. After the catch distance2 is 0, so the radius becomes 500.
        if (distance2 < 500) {
            distanceInMeter = 500;
        } else if (distance2 < 3000) {
            distanceInMeter = 3000;
        }

        // filterItems may add flags and ids, and a distance tag replaces the bucketed radius
        // chosen above.
        for (int i = 0; i < filterItems.size(); i ++) {
            DCFilterModel item = (DCFilterModel) filterItems.get(i);
            if (item.getSectionName().equals(getString(R.string.restaurant_or_meal))) {
                // The first two tags are read by position: index 0 sets the meal card flag and
                // index 1 the restaurant card flag. An unselected tag leaves its flag null rather
                // than false.
                if (item.getTags().get(0).getSelected()) {
                    isMealCard = true;
                }
                if (item.getTags().get(1).getSelected()) {
                    isRestaurantCard = true;
                }
            } else if (item.getSectionName().equals(getString(R.string.order_options))) {
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        styleIds.add(t.getTagId().toString());
                    }
                }
            } else if (item.getSectionName().equals(getString(R.string.cuisines))) {
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        cuisineFilterIds.add(t.getTagId().toString());
                    }
                }
            } else if (item.getSectionName().equals(getString(R.string.distance))) {
                // Tags match filterModel.getDistances() by position. The first selected tag's
                // index picks the distance, and the loop stops there.
                int j = 0;
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        distanceInMeter = filterModel.getDistances().get(j);
                        break;
                    }
                    j ++;
                }
            } else if (item.getSectionName().equals(getString(R.string.price))) {
                // Only the first selected price tag counts. Its matching range adds the start
                // price and then the end price, so prices holds either two entries or none.
                int j = 0;
                for (CFTagViewGroup.TagModel t : item.getTags()) {
                    if (t.getSelected()) {
                        prices.add(filterModel.getPriceRanges().get(j).getStartPrice());
                        prices.add(filterModel.getPriceRanges().get(j).getEndPrice());

                        break;
                    }
                    j ++;
                }
            }
        }

        String sort = null;
        // headerItems holds the sort options. The first selected one supplies the sort value, and
        // sort stays null when none is selected.
        for (DCSortModel sortModel : (List<DCSortModel>) headerItems) {
            if (sortModel.isSelected()) {
                sort = sortModel.getValue();

                break;
            }
        }
        // A distance of 0 is sent as null; otherwise the double is concatenated, so 3000 becomes
        // "3000.0m". pageNumber is always 1 here.
        searchService.searchRestaurants(region, pageNumber, searchKeyword, isMealCard, isRestaurantCard, mealIds, cuisineFilterIds, cuisineIds, dishIds, styleIds, prices, distanceInMeter == 0 ? null : distanceInMeter + "m", lat, lon, sort, new RestaurantsMapCallback(this));
    }

    /**
     * Builds the bitmap for a cluster marker and returns null when the fragment is detached. A
     * one-item cluster, or the cluster whose marker is currently selected, gets the restaurant
     * look based on its first item's discount. Any other cluster gets its count in grey on the
     * small cluster background.
     */
    @Override
    public BitmapDrawable getIcon2(int numItems, Cluster cluster) {
        if (getContext() == null) {
            return null;
        }

        // && binds tighter than ||, so this reads as numItems == 1 OR (there is a selection AND
        // this cluster's marker is the selected one).
        if (numItems == 1 || selectedMarker != null && cluster.marker != null && cluster.marker.equals(selectedMarker)) {
            BitmapDrawable bitmapDrawable = null;
            // Only the first item is read, so a selected multi-item cluster shows that item's
            // discount rather than its count.
            ClusterItem2 item = (ClusterItem2)cluster.items.get(0);
            if (item.discount == null) {
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
                int imgHeight = getResources().getDimensionPixelSize(R.dimen.dimen_img_height);

                Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                RectF rectDes = new RectF(0,0, imgWidth, imgHeight);
                Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.discount_map_marker_bg);
                canvas.drawBitmap(imageRes, null, rectDes, null);

                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            } else {
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
                int imgHeight = getResources().getDimensionPixelSize(R.dimen.dimen_img_height);

                Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
                Paint text = new Paint();
                text.setColor(getResources().getColor(R.color.colorDiscount));
                text.setTextSize(getResources().getDimensionPixelSize(R.dimen.marker_text_font_size));
                Typeface tf = FontLoader.getFont(R.font.fzlthjt, getContext());
                text.setTypeface(tf);
                float w = text.measureText(item.discount);

                Canvas canvas = new Canvas(bitmap);
                RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
                Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.discount_map_marker_with_discount_bg);
                canvas.drawBitmap(imageRes, null, rectDes, null);
                // Unlike setDiscountIcon, the discount string is drawn exactly as stored, with no
                // "%" appended.
                canvas.drawText(item.discount, (int) (imgWidth - w) / 2, (imgWidth - text.getFontMetrics().top - text.getFontMetrics().bottom) / 2, text);

                bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            }

            return bitmapDrawable;
        } else {
            int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
            int imgHeight = getResources().getDimensionPixelSize(R.dimen.cluster_image_height);

            Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            Paint text = new Paint();
            text.setColor(getResources().getColor(R.color.color666666));
            text.setTextSize(getResources().getDimensionPixelSize(R.dimen.marker_text_font_size));
            Typeface tf = FontLoader.getFont(R.font.fzlthjt, getContext());
            text.setTypeface(tf);
            // The count's digits are measured for horizontal centring; "12" is wider than "7", so
            // it starts further left.
            float w = text.measureText(String.valueOf(numItems));

            Canvas canvas = new Canvas(bitmap);
            RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.small_cluster_bg);
            canvas.drawBitmap(imageRes, null, rectDes, null);
            canvas.drawText(String.valueOf(numItems), (int) (imgWidth - w) / 2, (imgWidth - text.getFontMetrics().top - text.getFontMetrics().bottom) / 2, text);

            BitmapDrawable bitmapDrawalbe = new BitmapDrawable(getResources(), bitmap);

            return bitmapDrawalbe;
        }
    }

    /**
     * Resets the previously selected marker, records the tapped one, redraws it highlighted, and
     * opens a new sheet listing its items. The old marker must be reset before selectedMarker is
     * overwritten, or its highlighted icon would remain.
     */
    @Override
    public void onClusterClick(Marker marker, ArrayList clusterItems) {
        if (getContext() == null) {
            return;
        }

        if (selectedMarker != null) {
            // The previous selection held several restaurants, so it is redrawn in the unselected
            // cluster style getIcon2 uses: grey count on the small background.
            if (selectedClusterSize > 1) {
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
                int imgHeight = getResources().getDimensionPixelSize(R.dimen.cluster_image_height);

                Bitmap imgBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
                Paint text = new Paint();
                text.setColor(getResources().getColor(R.color.color666666));
                text.setTextSize(getResources().getDimensionPixelSize(R.dimen.marker_text_font_size));
                Typeface tf = FontLoader.getFont(R.font.fzlthjt, getContext());
                text.setTypeface(tf);
                float w = text.measureText(String.valueOf(selectedClusterSize));

                Canvas canvas = new Canvas(imgBitmap);
                RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
                Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.small_cluster_bg);
                canvas.drawBitmap(imageRes, null, rectDes, null);
                canvas.drawText(String.valueOf(selectedClusterSize), (int) (imgWidth - w) / 2, (imgWidth - text.getFontMetrics().top - text.getFontMetrics().bottom) / 2, text);


                ImageView imageView = new ImageView(getContext());
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), imgBitmap);
                imageView.setBackground(bitmapDrawable);

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

                selectedMarker.setIcon(bitmapDescriptor);
            } else {
                // A single restaurant is reset by taking the bitmap in the marker's options and
                // re-rendering it at cluster_image_width by dimen_img_height.
                Bitmap imageRes = this.selectedMarker.getOptions().getIcon().getBitmap();

                ImageView imageView = new ImageView(getContext());
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
                int imgHeight = getResources().getDimensionPixelSize(R.dimen.dimen_img_height);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(imgWidth, imgHeight));
                imageView.setImageBitmap(imageRes);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

                selectedMarker.setIcon(bitmapDescriptor);
            }
        }
        // Recorded only after the old marker is reset, so the next click resets this one.
        this.selectedMarker = marker;
        selectedClusterSize = clusterItems.size();

        // A multi-item cluster is highlighted with its count in white on the large background. A
        // single restaurant is re-rendered at the larger marker_icon_max size instead.
        if (clusterItems.size() > 1) {
            int imgWidth = getResources().getDimensionPixelSize(R.dimen.cluster_image_width);
            int imgHeight = getResources().getDimensionPixelSize(R.dimen.cluster_image_height);

            Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            Paint text = new Paint();
            text.setColor(getResources().getColor(R.color.colorWhite));
            text.setTextSize(getResources().getDimensionPixelSize(R.dimen.marker_text_font_size));
            Typeface tf = FontLoader.getFont(R.font.fzlthjt, getContext());
            text.setTypeface(tf);
            float w = text.measureText(String.valueOf(clusterItems.size()));

            Canvas canvas = new Canvas(bitmap);
            RectF rectDes = new RectF(0,0,imgWidth, imgHeight);
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), R.drawable.large_cluster_bg);
            canvas.drawBitmap(imageRes, null, rectDes, null);
            canvas.drawText(String.valueOf(clusterItems.size()), (int) (imgWidth - w) / 2, (imgWidth - text.getFontMetrics().top - text.getFontMetrics().bottom) / 2, text);


            ImageView imageView = new ImageView(getContext());
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            imageView.setBackground(bitmapDrawable);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

            marker.setIcon(bitmapDescriptor);
        } else {
            Bitmap imageRes = marker.getOptions().getIcon().getBitmap();

            ImageView imageView = new ImageView(getContext());
            int imgWidth = getResources().getDimensionPixelSize(R.dimen.marker_icon_max_width);
            int imgHeight = getResources().getDimensionPixelSize(R.dimen.marker_icon_max_height);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(imgWidth, imgHeight));
            imageView.setImageBitmap(imageRes);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

            marker.setIcon(bitmapDescriptor);
        }

        // A new sheet is built on every click and given the raw cluster items plus this fragment
        // as mapFragment.
        sheetFragment = new DCBrowseSheetFragment();
        sheetFragment.markers = clusterItems;
        sheetFragment.mapFragment = this;
        sheetFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Only the first call inflates and wires the layout. Later calls detach the cached rootView2
     * from its old parent so it can be attached again, which keeps the same MapView and markers.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_browse_map, container, false);

            filterIcon = (ImageView) rootView2.findViewById(R.id.filter_icon);
            filterIcon.setColorFilter(getContext().getColor(R.color.color666666), PorterDuff.Mode.SRC_ATOP);
            region = PreferenceUtils.getCurrentRegion(getContext());

            mapView = (MapView) rootView2.findViewById(R.id.layer_map);
            mapView.setVisibility(View.VISIBLE);
            // The MapView must receive onCreate before getMap is called; the lifecycle overrides
            // below forward the remaining callbacks.
            mapView.onCreate(savedInstanceState);

            map = mapView.getMap();
            map.setMapType(AMap.MAP_TYPE_NORMAL);

            map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    // Only for region id 26, the camera is moved after the map loads to frame
                    // about 500 m around the device location.
                    if (getContext() != null && region != null && region.getRegionId().equals(26)) {
                        double distance = 500;
                        // Example: 500 / 6371000 rad is about 0.0045 degrees of latitude. At
                        // latitude 31 the cosine, about 0.857, widens the longitude span to about
                        // 0.0052 degrees.
                        double latDelta = Math.toDegrees(distance / 6371000d);
                        // The span is about 500 m each way: 500 / 6371000 radians, converted to
                        // degrees, is added to and subtracted from the current position. Math.abs
                        // keeps the longitude span positive whatever sign the cosine takes.
                        double lngDelta = Math.abs(Math.toDegrees(distance / (6371000d * Math.cos(Math.toRadians(CurrentLocation.latitude)))));
                        double minLat = CurrentLocation.latitude - latDelta;
                        double maxLat = CurrentLocation.latitude + latDelta;
                        double minLng = CurrentLocation.longitude - lngDelta;
                        double maxLng = CurrentLocation.longitude + lngDelta;

                        LatLngBounds bounds = new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));

                        // general_padding is the pixel margin kept between the bounds and the map
                        // edges.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, getContext().getResources().getDimensionPixelSize(R.dimen.general_padding));
                        map.moveCamera(cameraUpdate);
                    }
                }
            });

            map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (getContext() == null) {
                        return;
                    }

                    // Outside region id 26, each finished camera move shows the search button,
                    // whose click re-runs fetchRestaurants for the new view. Nothing is shown when
                    // region is null.
                    if (region != null && !region.getRegionId().equals(26)) {
                        searchButton.setVisibility(View.VISIBLE);
                    }
                }
            });

            map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // Any touch on the map closes an open sheet.
                    if (sheetFragment != null) {
                        sheetFragment.dismiss();
                    }
                }
            });

            searchButton = (TextView) rootView2.findViewById(R.id.search_button);
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() == null) {
                        return;
                    }

                    // The button is hidden after the search starts and reappears only when the
                    // camera next settles.
                    fetchRestaurants();

                    searchButton.setVisibility(View.GONE);
                }
            });
            searchButton.setVisibility(View.GONE);

            // fetchRestaurants relies on this list, which exists only once this first inflation
            // has run.
            mapRestaurants = new ArrayList();

        } else {
            // Do not inflate the layout again.
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            if (parent != null)
                parent.removeView(rootView2);
        }

       return rootView2;
    }


    @Override
    public void onLoadData() {
        // Each data load starts a fresh first-page search for the current camera view.
        fetchRestaurants();
    }


    /*
     * activity lifecycle for map
     */

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both calls are null-checked: clusterManager is never assigned in this class, and mapView
        // exists only after inflation.
        if (clusterManager != null) {
            clusterManager.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Remove the content view from parent
        ViewGroup parent = (ViewGroup) rootView2.getParent();
        if (parent != null) {
            parent.removeView(rootView2);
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
    public void onPause() {
        super.onPause();

        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // analytics
        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenBrowseMap = AnalyticsEvent.screenBrowseMap;
        // Records a screen view for this map screen, tagged with the class name.
        AdapterUtils.applyId(screenBrowseMap, tracker, "DCBrowseMapFragment").trackScreen(screenBrowseMap.id());

        if (mapView != null) {
            mapView.onResume();
        }

        // The status bar colour and hidden tab bar are reapplied on every resume.
        setStatusBarColor2(R.color.color_set_status_bar_color, false, false);
        hideMainTabBar();

        this.dismissHud();

        // The reused root view is asked to lay out again after the fragment returns.
        rootView2.requestLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapView != null) {
            // The map's own state is saved into the same bundle that createContentView later
            // passes to mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Posts a ButtonBindRunnable holding this fragment to the main thread, to run 500 ms after
        // each start.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ButtonBindRunnable(this), 500);
    }
}
