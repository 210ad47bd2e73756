package asia.diningcity.android.common;

import F4.C_2;

import asia.diningcity.android.ui.auth.StoreEventTask;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.util.logging.Logger;

import k3.i_2;
import k3.j_2;

import s3.c_2;

/**
 * Runnable whose meaning for owner and the three values depends on kind. Each branch casts them,
 * so callers must pass the types that branch expects.
 */
public final class DeferredMapTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredMapTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object owner = this.owner;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Kind 0: owner is a RestaurantMapView, first is the AMap, and second and third are
            // the style data and extra style data as byte arrays.
            case 0:
                int i = RestaurantMapView.STATE_IDLE;
                ((RestaurantMapView) owner).getClass();
                CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
                customMapStyleOptions.setStyleData((byte[]) second);
                customMapStyleOptions.setStyleExtraData((byte[]) third);
                customMapStyleOptions.setEnable(true);
                ((AMap) first).setCustomMapStyle(customMapStyleOptions);
                return;
            // Any other kind: owner is the scheduler, first the transport context, second the
            // callback and third the event.
            default:
                j_2 transportContext = (j_2) first;
                C_2 callback = (C_2) second;
                i_2 transportEvent = (i_2) third;
                p3.a_2 scheduler = (p3.a_2) owner;
                scheduler.getClass();
                Logger logger = p3.a_2.f;
                try {
                    l3.i_2 backend = scheduler.c.a(transportContext.a);
                    // With no backend registered under the context's name, a warning is logged and
                    // the event is never stored.
                    if (backend == null) {
                        StringBuilder sb = new StringBuilder("Transport backend '");
                        sb.append(transportContext.a);
                        sb.append("' is not registered");
                        String message = sb.toString();
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        callback.getClass();
                        return;
                    }
                    // The backend prepares the event first, and the prepared event is what
                    // StoreEventTask stores.
                    i_2 preparedEvent = ((i3.d_2) backend).a(transportEvent);
                    c_2 eventStore = scheduler.e;
                    ((r3.i_2) eventStore).k(new StoreEventTask(scheduler, transportContext, preparedEvent, 1));
                    callback.getClass();
                    return;
                } catch (Exception e) {
                    StringBuilder errorMessage = new StringBuilder("Error scheduling event ");
                    errorMessage.append(e.getMessage());
                    logger.warning(errorMessage.toString());
                    callback.getClass();
                    return;
                }
        }
    }
}
