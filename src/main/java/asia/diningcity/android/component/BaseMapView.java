/*
 * Abstract base for map views: subclasses take restaurant data, the selected item and a theme
 * through three abstract setters. The base holds six optional Kotlin callbacks that map code reads
 * through the getters and the host assigns through the setters. Function0 callbacks take no
 * argument and Function1 callbacks take one. Any callback may be null, and the shown readers check
 * for null before invoking.
 */
package asia.diningcity.android.component;

import android.content.Context;
import android.widget.FrameLayout;

import asia.diningcity.android.data.Theme;
import asia.diningcity.android.model.RestaurantModel;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseMapView extends FrameLayout {

    public abstract void setDataSelected(RestaurantModel data);

    public abstract void setSourceData(List<? extends RestaurantModel> data);

    public abstract void setTheme(Theme theme);

    public Function0 loadedListener;

    public Function1 singlePinListener;

    public Function1 clusterPinListener;

    /**
     * Receives a MapBounds when a camera move finishes while no camera moves are pending.
     */
    public Function1 boundsListener;

    /**
     * Called instead of the bounds listener when a move finishes while pendingCameraMoves is above
     * zero.
     */
    public Function0 cameraListener;

    /**
     * Invoked by MapClickListener for every tap on the map.
     */
    public Function0 gestureListener;

    public BaseMapView(Context context) {
        super(context);
    }

    public final Function0 getOnMapLoadedListener() {
        return this.loadedListener;
    }

    public final Function1 getOnMapSinglePinSelected() {
        return this.singlePinListener;
    }

    public final Function1 getOnMapClusterPinSelected() {
        return this.clusterPinListener;
    }

    public final Function1 getOnMapBoundsChangeListener() {
        return this.boundsListener;
    }

    public final Function0 getOnMapCameraChangeListener() {
        return this.cameraListener;
    }

    public final Function0 getOnMapGestureActionListener() {
        return this.gestureListener;
    }

    /**
     * Each setter stores the reference as given; passing null removes that listener.
     */
    public final void setOnMapLoadedListener(Function0 l) {
        this.loadedListener = l;
    }

    public final void setOnMapSinglePinSelected(Function1 l) {
        this.singlePinListener = l;
    }

    public final void setOnMapClusterPinSelected(Function1 l) {
        this.clusterPinListener = l;
    }

    public final void setOnMapBoundsChangeListener(Function1 l) {
        this.boundsListener = l;
    }

    public final void setOnMapCameraChangeListener(Function0 l) {
        this.cameraListener = l;
    }

    public final void setOnMapGestureActionListener(Function0 l) {
        this.gestureListener = l;
    }
}
