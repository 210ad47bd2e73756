/*
 * Gives callback-style access to a restaurant's public picture list and to photo deletion on the
 * app's main API base. Both request methods enqueue on the Retrofit service with fresh default
 * headers. forward then turns each reply into onSuccess with the body or onError with a message.
 * The shared headers and params maps, reset by initRequest, are not read by these calls.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import callbacks.ResultCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the restaurant picture endpoints. */
public class RestaurantRestClient {

    /**
     * Made once by the synchronized getInstance and kept after that; later contexts are ignored.
     */
    public static RestaurantRestClient instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * An alias of params, not a copy.
     */
    public final HashMap<String, Object> queries = params;

    public RestaurantRestClient(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized RestaurantRestClient getInstance(Context context) {
        if (instance == null) instance = new RestaurantRestClient(context, ApiClient.apiBaseUrl());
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

    /** The body on a 2xx reply; else the error body's first full message, or a network failure's message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final ResultCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                // Codes 200 to 299 pass the parsed body, which Retrofit leaves null for a 204
                // reply. Other codes pass ApiClient.errorMessage's text.
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onError(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                // Network failures and replies that cannot be converted end here.
                callback.onError(t.getLocalizedMessage());
            }
        };
    }

    // GET public/restaurants/{id}/pictures
    public void fetchRestaurantPictures(Integer restaurantId, Object page, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // A null page leaves the page key out entirely rather than sending an empty value.
        if (page != null) q.put("page", page);
        service.getRestaurantPictures(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // DELETE photos/{id}
    public void deletePhoto(Integer photoId, ResultCallback callback) {
        // Each call gets an empty query map of its own.
        service.deletePhoto(photoId, headers(), new HashMap<>()).enqueue(forward(callback));
    }
}
