package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of an event service base. */
public class ApiClientSpecial {

    /** Names the event service base a client is made for. */
    public enum DCSpecialBaseUrl {
        week;

        public String id() { return name(); }
    }

    public static final Map<String, ApiClientSpecial> instances = new HashMap<>();

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public ApiClientSpecial(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized ApiClientSpecial getInstance(Context context, String baseId) {
        ApiClientSpecial client = instances.get(baseId);
        if (client == null) {
            client = new ApiClientSpecial(context, ApiClient.serverUrl() + baseId + "/");
            instances.put(baseId, client);
        }
        return client;
    }

    /** The logged-in member's private token, or null. */
    public String token() {
        return ApiClient.token();
    }

    /** Fresh default headers for one call. */
    public HashMap<String, Object> headers() {
        return ApiClient.defaultHeaders(context);
    }

    /** Resets the shared headers to the defaults and empties the shared parameters. */
    public void initRequest() {
        headers.clear();
        headers.putAll(headers());
        params.clear();
    }

    /** The body on a 2xx reply; else the error body's first full message; a network failure gives its message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final DCResponseCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onFailure(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    // GET v1/cities/{region}/events
    public void getEvents(String region, Object page, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        service.getEvents(region, headers(), q).enqueue(forward(callback));
    }
}
