package asia.diningcity.android.activities;

import ai.velvatro.sdk.deeplink.LinkDataProperties;
import ai.velvatro.sdk.events.VelvaTroEvent;
import ai.velvatro.sdk.request.response.EventResponse;

import android.util.Log;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.rest.ApiClient;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;

/**
 * Builds a DCDeepLinkDataModel from the link data of a VelvaTro event and passes it to the deep
 * link handler.
 */
class DeepLinkEventCallback implements VelvaTroEvent.VelvaTroEventCallback {
    public final MainActivity activity;
    public final WeakReference activityRef;

    public DeepLinkEventCallback(MainActivity activity, WeakReference activityWeakReference) {
        this.activity = activity;
        activityRef = activityWeakReference;
    }

    @Override
    public final void onSuccess(EventResponse eventResponse) {
        // Nothing is handled once the referenced activity is finishing.
        if (((MainActivity)activityRef.get()).isFinishing()) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Each pair becomes one JSON property. Pairs with a null key are skipped, and a null value
        // becomes JSON null. A repeated key keeps the last value.
        for (LinkDataProperties property: eventResponse.getLinkData()) {
            if (property.getKey() != null) {
                String key = property.getKey();
                String value = property.getValue();
                JsonElement data = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
                jsonObject.add(key, data);
            }
        }
        Gson gson = ApiClient.gson();
        // Gson matches properties to model fields by their serialized names and ignores keys with no matching field.
        // All values arrive as strings.
        DCDeepLinkDataModel data = gson.fromJson(jsonObject, TypeToken.get(DCDeepLinkDataModel.class));
        DCDeepLinkDataModel model = Primitives.wrap(DCDeepLinkDataModel.class).cast(data);
        activity.mainViewModel.alerts.setValue(model);
    }

    @Override
    public final void onFailure(int i, String message) {
        // Failures are only logged, and the code is dropped.
        Log.d("MainActivity", message);
    }
}
