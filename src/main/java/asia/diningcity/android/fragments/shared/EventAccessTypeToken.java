/*
 * A Gson TypeToken that captures DCEventAccessModel, for Gson's parsing into that model.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCEventAccessModel;

import com.google.gson.reflect.TypeToken;

class EventAccessTypeToken extends TypeToken<DCEventAccessModel> {
}
