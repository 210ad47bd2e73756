package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;

/** Turns models into JSON and back with a Gson that reads the models' serialized names (@SerializedName). */
public class JsonSerializer {
    private final Gson gson = asia.diningcity.android.rest.ApiClient.gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Same as {@link #toJson(Object)}. */
    public String serialize(Object value) {
        return toJson(value);
    }

    /** The value written as the given type, such as a list of a model. */
    public String toJson(Object value, Type type) {
        return gson.toJson(value, type);
    }

    /** Writes the value, seen as the given type, to the writer. */
    public void toJson(Object value, Type type, JsonWriter writer) {
        gson.toJson(value, type, writer);
    }

    public JsonElement toJsonTree(Object value) {
        return gson.toJsonTree(value);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Same as {@link #fromJson(String, Type)}. */
    public <T> T fromJsonOfType(String json, Type type) {
        return fromJson(json, type);
    }
}
