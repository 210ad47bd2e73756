/*
 * Delivers a project config model together with a message string in one call.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCProjectConfigModel;

public interface DCEventProjectConfigCallback {
    void onGetProjectConfig(DCProjectConfigModel projectConfigModel, String message);
}
