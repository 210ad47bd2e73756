package asia.diningcity.android.component;

import android.content.Context;
import android.widget.FrameLayout;

import asia.diningcity.android.data.Theme;
import asia.diningcity.android.model.RestaurantModel;

import java.util.List;

/**
 * Subclasses supply data, selection and theme. The six listener slots are shared by all map views.
 */
public abstract class BaseMapView extends FrameLayout {

    public abstract void setDataSelected(RestaurantModel data);

    public abstract void setSourceData(List<? extends RestaurantModel> data);

    public abstract void setTheme(Theme theme);

    /**
     * Each slot holds one listener. Setting a new one replaces the old, and any slot may be null,
     * so callers check before invoking.
     */
    public q9.a_2 loadedListener;

    public q9.c_2 singlePinListener;

    public q9.c_2 clusterPinListener;

    public q9.c_2 boundsListener;

    public q9.a_2 cameraListener;

    public q9.a_2 gestureListener;

    public BaseMapView(Context context) {
        super(context);
    }

    public final q9.a_2 getOnMapLoadedListener() {
        return this.loadedListener;
    }

    public final q9.c_2 getOnMapSinglePinSelected() {
        return this.singlePinListener;
    }

    public final q9.c_2 getOnMapClusterPinSelected() {
        return this.clusterPinListener;
    }

    public final q9.c_2 getOnMapBoundsChangeListener() {
        return this.boundsListener;
    }

    public final q9.a_2 getOnMapCameraChangeListener() {
        return this.cameraListener;
    }

    public final q9.a_2 getOnMapGestureActionListener() {
        return this.gestureListener;
    }

    public final void setOnMapLoadedListener(q9.a_2 l) {
        this.loadedListener = l;
    }

    public final void setOnMapSinglePinSelected(q9.c_2 l) {
        this.singlePinListener = l;
    }

    public final void setOnMapClusterPinSelected(q9.c_2 l) {
        this.clusterPinListener = l;
    }

    public final void setOnMapBoundsChangeListener(q9.c_2 l) {
        this.boundsListener = l;
    }

    public final void setOnMapCameraChangeListener(q9.a_2 l) {
        this.cameraListener = l;
    }

    public final void setOnMapGestureActionListener(q9.a_2 l) {
        this.gestureListener = l;
    }
}
