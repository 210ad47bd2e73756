// Bridge: hands on to com.google.gson.Gson, which reads the models' serialized names (@SerializedName) as it reads its own annotation.
package R4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class m_2 {
    private final Gson gson = asia.diningcity.android.rest.ApiClient.gson();

    /** fromJson(JsonElement, Type) */
    public <T> T c(JsonElement json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** fromJson(String, Class): the JSON text read into classOfT */
    public <T> T e(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    /** fromJson(String, Type) */
    public <T> T g(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** toJson(JsonElement) */
    public String j(JsonElement json) {
        return gson.toJson(json);
    }

    /** toJson(Object) */
    public String k(Object src) {
        return gson.toJson(src);
    }

    /** toJsonTree(Object) */
    public JsonElement o(Object src) {
        return gson.toJsonTree(src);
    }
}
