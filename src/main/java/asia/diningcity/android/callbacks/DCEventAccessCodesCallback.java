/*
 * Delivers a fetched list of access codes together with a message string in one call.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCAccessCodeModel;

import java.util.List;

public interface DCEventAccessCodesCallback {
    void onGotAccessCodesList(List<DCAccessCodeModel> accessCodes, String message);
}
