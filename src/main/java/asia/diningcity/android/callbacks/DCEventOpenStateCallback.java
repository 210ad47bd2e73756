/*
 * Single callback that passes the event model whose open state was checked.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCEventModel;

public interface DCEventOpenStateCallback {
    void onEventOpenStateChecked(DCEventModel eventModel);
}
