/*
 * Wraps the older login, sign-up and restaurant search endpoints behind a lazily created singleton
 * whose methods each enqueue a Retrofit call asynchronously and report through a
 * DCResponseCallback. Each request method builds its own parameter map, takes a fresh header map
 * from headers(), and hands the call to forward(), which turns the reply into onSuccess or
 * onFailure. The public headers and params maps are filled by initRequest() at construction, but
 * the request methods here read neither of them.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the older member and restaurant endpoints. */
public class ApiClientLegacy {

    /**
     * Set by the first getInstance call and then reused, so the base URL picked at that first
     * creation stays for every later caller.
     */
    public static ApiClientLegacy instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * The same map object as params, not a copy, so clearing or filling one is seen through the
     * other.
     */
    public final HashMap<String, Object> queries = params;

    public ApiClientLegacy(Context context, String baseUrl) {
        // Prefers the application context so the static singleton does not keep the caller's
        // Activity or Service reachable; falls back to the given context when none is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        // Runs last because headers() reads the context field assigned above.
        initRequest();
    }

    public static synchronized ApiClientLegacy getInstance(Context context) {
        // Lazy creation under the class lock, so concurrent first calls still produce one client;
        // the context of any later call is ignored.
        if (instance == null) instance = new ApiClientLegacy(context, ApiClient.apiBaseUrl());
        return instance;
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
                // getLocalizedMessage can be null when the throwable carries no message, so the
                // callback may receive null here.
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    // POST members/login
    public void login(Object mobileNumber, Object password, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // Null arguments are left out of the map rather than sent as null values, so a call with
        // only a mobile number sends one parameter.
        if (mobileNumber != null) q.put("mobile_number", mobileNumber);
        if (password != null) q.put("password", password);
        service.login(headers(), q).enqueue(forward(callback));
    }

    // POST members/signup
    public void signUp(Object verificationRequestModel, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (verificationRequestModel != null) q.put("verification_request_model", verificationRequestModel);
        service.signUp(headers(), q).enqueue(forward(callback));
    }

    // GET restaurants: the older restaurant search
    public void getRestaurants(String region, Object page, Object keyword, List<String> cuisines, List<String> locations,
                               List<String> landmarks, Object priceRange, Object orderBy, List<String> tags, List<String> extras,
                               Object latitude, Object longitude, Object distance, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "region", region);
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "price_range", priceRange);
        ApiClient.put(q, "order_by", orderBy);
        ApiClient.put(q, "lat", latitude);
        ApiClient.put(q, "lng", longitude);
        ApiClient.put(q, "distance", distance);
        // The five id lists go to the service as separate arguments, not inside q, so none of the
        // scalar handling above applies to them.
        service.getRestaurants(headers(), q, cuisines, locations, landmarks, tags, extras).enqueue(forward(callback));
    }
}
