/*
 * Single callback that passes one event status enum value.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCEventStatusType;

public interface DCEventStatusTypeCallback {
    void onEventStatusType(DCEventStatusType eventStatusType);
}
