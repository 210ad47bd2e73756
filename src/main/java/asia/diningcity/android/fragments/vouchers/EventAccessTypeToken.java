/*
 * Gson TypeToken that captures DCEventAccessModel as a parse target and keeps a reference to the
 * fragment it was created with.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.model.DCEventAccessModel;

import com.google.gson.reflect.TypeToken;

class EventAccessTypeToken extends TypeToken<DCEventAccessModel> {
    final DCConfirmRedeemFragment fragment;

    public EventAccessTypeToken(DCConfirmRedeemFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
