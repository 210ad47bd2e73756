package callbacks;

import asia.diningcity.android.model.DCEventModel;

/** The event of a project once it is loaded or picked. */
public interface EventLandingEventCallback {
    void onEventLoaded(DCEventModel event);
}
