/*
 * Shows a collection of deals or restaurants as clustered markers on an AMap map and reports which
 * items the user tapped. setItems converts each raw item through JSON into a ClusterItem2 holding
 * position, discount and id, then rebuilds the cluster manager around the current aMap. Because
 * the manager is built with whatever aMap holds at that moment, initMap is meant to run before
 * setItems so the markers have a map to draw on. The manager calls back getIcon2 to draw each
 * marker and onClusterClick on taps. selectedMarker and clusterCount carry the last selection
 * between clicks, so the previous marker can be redrawn unselected and the tapped items can be
 * mapped back to the raw objects for the CollectionListener.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.amap_cluster.AMapClusterManager;
import asia.diningcity.android.customs.amap_cluster.Cluster;
import asia.diningcity.android.customs.amap_cluster.ClusterClickListener;
import asia.diningcity.android.customs.amap_cluster.ClusterIconProvider;
import asia.diningcity.android.customs.amap_cluster.ClusterItem;
import asia.diningcity.android.customs.amap_cluster.ClusterItem2;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import callbacks.CollectionListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import fonts.FontLoader;
import json.JsonMapper;
import app.enums.ContentType2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DCCollectionMapView extends LinearLayout implements ClusterIconProvider, ClusterClickListener {

    public final String TAG = "DCCollectionMapView";

    public final View contentView;
    public final MapView mapView;

    public AMap aMap;
    public AMapClusterManager clusterManager;
    /**
     * Marker from the last click. onClusterClick restores its unselected icon before replacing it,
     * and getIcon2 compares each cluster's marker against it to decide whether to draw the
     * selected look.
     */
    public Marker selectedMarker;

    /**
     * Raw items exactly as passed to setItems. onClusterClick converts this list in the same
     * order, so index i in the converted list is index i here, and that is how a tapped id maps
     * back to the original object.
     */
    public ArrayList items;
    public ContentType2 itemKind;
    /**
     * Cluster radius in dp, set to 50 on every setItems call and converted to pixels before it
     * reaches the manager.
     */
    public Integer clusterRadius;

    public Double centerLat;
    public Double centerLng;

    public boolean touchEnabled = true;

    public CollectionListener listener;

    /**
     * Size of the cluster from the last click. The next click reads it to choose how to redraw the
     * previous marker: a black count badge when it is over 1, otherwise the single icon shrunk
     * back to normal size.
     */
    public int clusterCount = 0;

    public DCCollectionMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        contentView = View.inflate(getContext(), R.layout.uc_view_map_collection, this);
        mapView = contentView.findViewById(R.id.uc_map);
    }

    /**
     * Stores the kind and items, then replaces any existing clustering. With no context or a null
     * list it returns after storing them, leaving the old markers on the map; an empty list goes
     * on and clears the map.
     */
    public final void setItems(ContentType2 kind, ArrayList items) {
        itemKind = kind;
        this.items = items;
        clusterRadius = 50;

        if (getContext() == null || this.items == null) {
            return;
        }

        ArrayList<ClusterItem> clusterItems = new ArrayList<>();

        // Each item is serialized to a JSON tree and parsed into the model for its kind, so any
        // object whose JSON fields match the model works. An item that fails to convert is logged
        // and skipped, so clusterItems can be shorter than items.
        for (Object item : (ArrayList<Object>) this.items) {
            try {
                // Every kind other than deal, including null, is read as a restaurant.
                if (itemKind == ContentType2.deal) {
                    JsonMapper json = new JsonMapper();
                    Type type = new TypeToken<DCDealItemModel>() {}.getType();
                    DCDealItemModel m = (DCDealItemModel) json.fromJson(json.toJsonTree(item), type);
                    LatLng latLng = new LatLng(m.getLat(), m.getLng());
                    m.getName();
                    // The cluster item keeps the model's maximum discount, which getIcon2 draws as
                    // text, and its id, which onClusterClick matches against the raw items.
                    ClusterItem2 clusterItem = new ClusterItem2(latLng, m.getMaxDiscount(), m.getId());
                    clusterItems.add(clusterItem);
                } else {
                    JsonMapper json = new JsonMapper();
                    Type type = new TypeToken<DCRestaurantItemModel>() {}.getType();
                    DCRestaurantItemModel m = (DCRestaurantItemModel) json.fromJson(json.toJsonTree(item), type);
                    LatLng latLng = new LatLng(m.getLat(), m.getLng());
                    m.getName();
                    ClusterItem2 clusterItem = new ClusterItem2(latLng, m.getMaxDiscount(), m.getId());
                    clusterItems.add(clusterItem);
                }
            } catch (Exception ex) {
                Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
            }
        }

        try {

            // The old markers and everything else on the map are removed before the new manager is
            // built, so items from an earlier call do not stay drawn.
            if (clusterManager != null) {
                clusterManager.clearMarkers();
            }

            if (aMap != null) {
                aMap.clear();
            }

            // Any exception while clearing or building is logged and swallowed, which can leave
            // clusterManager holding the previous manager.
            clusterManager = new AMapClusterManager(aMap, clusterItems, AppUtils.dpToPx(clusterRadius, getContext()), getContext());
            // Registering this view lets the manager ask getIcon2 for marker bitmaps and report
            // taps to onClusterClick.
            clusterManager.iconProvider = this;
            clusterManager.clickListener = this;

        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
        }
    }

    /**
     * Binds aMap, hides the zoom buttons and installs the load, camera and touch listeners, each
     * holding this view and the callback. The callback is also kept in listener for
     * onClusterClick.
     */
    public final void initMap(final CollectionListener callback) {

        listener = callback;

        // The region saved in preferences goes to the load listener, so it can be applied once the
        // map has loaded.
        DCRegionModel m = PreferenceUtils.getCurrentRegion(getContext());

        aMap = mapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);

        aMap.setOnMapLoadedListener(new MapLoadedRegionFitter(this, m));
        aMap.setOnCameraChangeListener(new CameraChangeFinishListener(this, callback));
        aMap.setOnMapTouchListener(new MapTouchFitListener(this, callback));

    }

    @Override
    public final BitmapDrawable getIcon2(int clusterSize, Cluster cluster) {

        if (getContext() == null) {
            return null;
        }

        Marker m = cluster.marker;
        // A cluster whose marker is null is never treated as selected.
        boolean selected = m != null && m.equals(selectedMarker);
        // While the cluster manager redraws a selected single item without a discount, it keeps
        // the larger hit-size plain indicator, so the selection survives re-rendering.
        if (selected && clusterSize == 1 && ((ClusterItem2) cluster.items.get(0)).discount == null) {

            // The restaurant kind gets its own pin, and every other kind gets the generic one.
            int kind = R.drawable.uc_map_indicator;
            if (itemKind == ContentType2.restaurant) {
                kind = R.drawable.uc_map_indicator_restaurant;
            }

            int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_hit_width);
            int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_hit_height);

            // With a null source rectangle the whole drawable is scaled to fill the bitmap, so the
            // pin always matches the chosen dimensions.
            Bitmap bmp = Bitmap.createBitmap(indicatorWidth, indicatorHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            RectF rect = new RectF(0f, 0f, indicatorWidth, indicatorHeight);
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), kind),null, rect,null);
            return new BitmapDrawable(getResources(), bmp);
        }

        if (clusterSize == 1) {

            ClusterItem2 clusterItem2 = (ClusterItem2) cluster.items.get(0);
            // Only unselected plain pins reach this branch, because the selected case returned
            // above, so these use the normal, smaller dimensions.
            if (clusterItem2.discount == null) {

                int kind = R.drawable.uc_map_indicator;
                if (itemKind == ContentType2.restaurant) {
                    kind = R.drawable.uc_map_indicator_restaurant;
                }

                int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_width);
                int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_height);

                Bitmap bmp = Bitmap.createBitmap(indicatorWidth, indicatorHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);

                RectF rect = new RectF(0f, 0f, indicatorWidth, indicatorHeight);
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), kind),null, rect,null);
                return new BitmapDrawable(getResources(), bmp);
            } else {

                // A selected deal badge is drawn at the hit size, and an unselected one at the
                // normal size.
                int indicatorDealWidth = getResources().getDimensionPixelSize(selected ? R.dimen.uc_map_indicator_hit_width : R.dimen.uc_map_indicator_width);
                int indicatorDealHeight = getResources().getDimensionPixelSize(selected ? R.dimen.uc_map_indicator_hit_height : R.dimen.uc_map_indicator_height);

                Bitmap bmp = Bitmap.createBitmap(indicatorDealWidth, indicatorDealHeight, Bitmap.Config.ARGB_8888);

                Paint dealPaint = new Paint();
                dealPaint.setColor(getResources().getColor(R.color.dcwhite));
                dealPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_display1));
                Typeface textFont = FontLoader.getFont(R.font.montserratwebfontbold, getContext());
                dealPaint.setTypeface(textFont);
                float dealMeasureWidth = dealPaint.measureText(clusterItem2.discount);

                Canvas dealCanvas = new Canvas(bmp);

                RectF rect = new RectF(0f, 0f, indicatorDealWidth, indicatorDealHeight);
                dealCanvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.uc_map_indicator_deal),null, rect,null);
                // x centers the text horizontally: (width − text width) / 2, truncated to an int.
                // The baseline y = (width − top − bottom) / 2 is worked out from the width, not
                // the height. For example, width 100, top −30 and bottom 8 give a baseline of (100
                // + 30 − 8) / 2 = 61.
                dealCanvas.drawText(
                        clusterItem2.discount,
                        ((int) ((float) indicatorDealWidth - dealMeasureWidth)) / 2,
                        ((float) indicatorDealWidth - dealPaint.getFontMetrics().top - dealPaint.getFontMetrics().bottom) / 2,
                        dealPaint);

                return new BitmapDrawable(getResources(), bmp);
            }
        } else {

            int indicatorMoreWidth = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_width);
            int indicatorMoreHeight = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_more_height);

            Bitmap bmp = Bitmap.createBitmap(indicatorMoreWidth, indicatorMoreHeight, Bitmap.Config.ARGB_8888);

            Paint moreItemPaint = new Paint();
            // The count text is blue when the marker is selected and black otherwise, matching the
            // selected or plain background drawn below.
            moreItemPaint.setColor(getResources().getColor(selected ? R.color.dcblue : R.color.dcblack));
            moreItemPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_display1));
            Typeface textFont = FontLoader.getFont(R.font.montserratwebfontbold, getContext());
            moreItemPaint.setTypeface(textFont);
            float moreItemMeasureWidth = moreItemPaint.measureText(String.valueOf(clusterSize));

            Canvas moreItemCanvas = new Canvas(bmp);
            RectF rect = new RectF(0f, 0f, indicatorMoreWidth, indicatorMoreHeight);
            moreItemCanvas.drawBitmap(BitmapFactory.decodeResource(getResources(), selected ? R.drawable.uc_map_indicator_more_selected : R.drawable.uc_map_indicator_more),null, rect,null);
            moreItemCanvas.drawText(
                    String.valueOf(clusterSize),
                    ((int) ((float) indicatorMoreWidth - moreItemMeasureWidth)) / 2,
                    ((float) indicatorMoreWidth - moreItemPaint.getFontMetrics().top - moreItemPaint.getFontMetrics().bottom) / 2,
                    moreItemPaint);
            return new BitmapDrawable(getResources(), bmp);
        }
    }

    @Override
    public final void onClusterClick(Marker marker, ArrayList clusterItems) {

        if (getContext() == null) {
            return;
        }

        //handle previous selected item
        if (selectedMarker != null) {

            // clusterCount still holds the previous cluster's size here, so it must be read before
            // it is overwritten below.
            if (clusterCount > 1) {

                int indicatorMoreCountWidth = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_width);
                int indicatorMoreCountHeight = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_more_height);

                Bitmap bmp = Bitmap.createBitmap(indicatorMoreCountWidth, indicatorMoreCountHeight, Bitmap.Config.ARGB_8888);

                Paint moreItemPaint = new Paint();
                moreItemPaint.setColor(getResources().getColor(R.color.dcblack));
                moreItemPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_display1));
                Typeface textFont = FontLoader.getFont(R.font.montserratwebfontbold, getContext());
                moreItemPaint.setTypeface(textFont);
                float moreItemMeasureWidth = moreItemPaint.measureText(String.valueOf(clusterCount));

                Canvas moreItemCanvas = new Canvas(bmp);

                RectF rect = new RectF(0f, 0f, indicatorMoreCountWidth, indicatorMoreCountHeight);
                moreItemCanvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.uc_map_indicator_more),null, rect,null);
                moreItemCanvas.drawText(
                        String.valueOf(clusterCount),
                        ((int) ((float) indicatorMoreCountWidth - moreItemMeasureWidth)) / 2,
                        ((float) indicatorMoreCountWidth - moreItemPaint.getFontMetrics().top - moreItemPaint.getFontMetrics().bottom) / 2,
                        moreItemPaint);

                // The bitmap is set as an ImageView background and turned into a descriptor with
                // fromView. A null descriptor leaves the old icon in place.
                ImageView imageView = new ImageView(getContext());
                imageView.setBackground(new BitmapDrawable(getResources(), bmp));
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);

                if (bitmapDescriptor != null) {
                    selectedMarker.setIcon(bitmapDescriptor);
                }
            } else {

                // For a single item, the marker's current bitmap is reused and shown in an
                // ImageView at the normal dimensions with CENTER_CROP, shrinking it back from the
                // hit size it got when it was selected.
                Bitmap bmp = selectedMarker.getOptions().getIcon().getBitmap();
                ImageView iv = new ImageView(getContext());

                int width = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_width);
                int height = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_height);
                ViewGroup.LayoutParams params;
                params = new ViewGroup.LayoutParams(width, height);

                iv.setLayoutParams(params);
                iv.setImageBitmap(bmp);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(iv);
                if (bitmapDescriptor != null) {
                    selectedMarker.setIcon(bitmapDescriptor);
                }
            }
        }

        //handle current selected item
        selectedMarker = marker;
        // The new selection is recorded before styling, so the next click can undo it with the
        // right count.
        clusterCount = clusterItems.size();

        if (clusterItems.size() > 1) {

            //个数大于1的时候，显示数量

            int indicatorBackgroundWidth = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_width);
            int indicatorBackgroundHeight = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_more_height);

            Bitmap bmp = Bitmap.createBitmap(indicatorBackgroundWidth, indicatorBackgroundHeight, Bitmap.Config.ARGB_8888);

            Paint moreItemPaint = new Paint();
            moreItemPaint.setColor(getResources().getColor(R.color.dcblue));
            moreItemPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsize_display1));
            Typeface textFont = FontLoader.getFont(R.font.montserratwebfontbold, getContext());
            moreItemPaint.setTypeface(textFont);
            float moreItemMeasureWidth = moreItemPaint.measureText(String.valueOf(clusterItems.size()));

            Canvas moreItemCanvas = new Canvas(bmp);

            RectF rect = new RectF(0f, 0f, indicatorBackgroundWidth, indicatorBackgroundHeight);
            moreItemCanvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.uc_map_indicator_more_selected),null, rect,null);
            moreItemCanvas.drawText(
                    String.valueOf(clusterItems.size()),
                    ((int) ((float) indicatorBackgroundWidth - moreItemMeasureWidth)) / 2,
                    ((float) indicatorBackgroundWidth - moreItemPaint.getFontMetrics().top - moreItemPaint.getFontMetrics().bottom) / 2,
                    moreItemPaint);

            ImageView imageView = new ImageView(getContext());
            imageView.setBackground(new BitmapDrawable(getResources(), bmp));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);
            marker.setIcon(bitmapDescriptor);

        } else {

            // A tapped single item keeps its current bitmap, whether pin or deal badge, and is
            // enlarged to the hit dimensions. This matches the size getIcon2 uses for a selected
            // marker.
            Bitmap bmp = marker.getOptions().getIcon().getBitmap();
            ImageView iv = new ImageView(getContext());

            int width = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_hit_width);
            int height = getResources().getDimensionPixelSize(R.dimen.uc_map_indicator_hit_height);
            ViewGroup.LayoutParams params;
            params = new ViewGroup.LayoutParams(width, height);

            iv.setLayoutParams(params);
            iv.setImageBitmap(bmp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(iv);
            marker.setIcon(bitmapDescriptor);
        }

        // The raw list is serialized as a list of deal models and parsed back, so the indices line
        // up with this.items. For each tapped cluster item, every raw item with an equal id is
        // added, so duplicate ids are all returned and the results follow the cluster-item order.
        if (itemKind == ContentType2.deal) {

            JsonMapper json = new JsonMapper();
            Type type = new TypeToken<List<DCDealItemModel>>() {}.getType();

            List<DCDealItemModel> items = (List<DCDealItemModel>) json.fromJson(json.toJson(this.items, type), type);
            ArrayList<Object> result = new ArrayList<>();

            for (ClusterItem2 clusterItem : (ArrayList<ClusterItem2>) clusterItems) {
                // Null cluster items are skipped, and so are items with a null id, before the
                // comparison unboxes the id.
                if (clusterItem == null) {
                    continue;
                }

                for (int i = 0; i < items.size(); i++) {

                    Integer id = clusterItem.restaurantId;
                    if (id == null) {
                        continue;
                    }

                    DCDealItemModel dm = items.get(i);
                    // The model's id is compared with the unboxed restaurantId, so boxed Integers
                    // that are equal but are different objects still match.
                    if (dm.getId() == id.intValue()) {
                        Object jr = this.items.get(i);
                        result.add(jr);
                    }
                }
            }

            CollectionListener l = listener;
            if (l != null) {
                l.onItemsSelected(itemKind, result);
            }
        } else {
            // The restaurant branch follows the same index-aligned matching. It compares ids with
            // equals and skips no null entries.
            JsonMapper json = new JsonMapper();
            Type type = new TypeToken<List<DCRestaurantItemModel>>() {}.getType();

            List<DCRestaurantItemModel> items = (List<DCRestaurantItemModel>) json.fromJson(json.toJson(this.items, type), type);
            ArrayList<Object> result = new ArrayList<>();

            for (ClusterItem2 clusterItem : (ArrayList<ClusterItem2>) clusterItems) {
                for (int i = 0; i < items.size(); i++) {
                    DCRestaurantItemModel dm = items.get(i);
                    if (dm.getId().equals(clusterItem.restaurantId)) {
                        Object jr = this.items.get(i);
                        result.add(jr);
                    }
                }
            }

            CollectionListener l = listener;
            if (l != null) {
                l.onItemsSelected(itemKind, result);
            }
        }
    }

    /**
     * Turns all map gestures on or off together, and does nothing while the map view or its map is
     * null.
     */
    public void setGestureEnabled(Boolean isActive) {
        if (mapView != null) {
            if (mapView.getMap() != null) {
                mapView.getMap().getUiSettings().setAllGesturesEnabled(isActive);
            }
        }
    }
}
