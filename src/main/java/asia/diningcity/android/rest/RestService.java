package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import callbacks.ResultCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the app's REST API used by review rows. */
public class RestService {

    public static RestService instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public RestService(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized RestService getInstance(Context context) {
        if (instance == null) instance = new RestService(context, ApiClient.apiBaseUrl());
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

    public void deleteReview(Integer reviewId, ResultCallback callback) {
        service.deleteReview(reviewId, headers(), new HashMap<>()).enqueue(forward(callback));
    }

    /** The body on a 2xx reply; else the error body's first full message, or a network failure's message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final ResultCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onError(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        };
    }
}
