package callbacks;

import asia.diningcity.android.model.DCProjectConfigModel;

/** The configuration of an event project, or the error message when it could not be loaded. */
public interface EventDetailShareCallback {
    void onProjectConfig(DCProjectConfigModel config, String error);
}
