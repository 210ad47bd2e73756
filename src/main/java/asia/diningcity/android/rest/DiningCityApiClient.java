/*
 * Wraps a Retrofit service for member verification, avatar upload, restaurant submission and
 * profile update, and hands each result to a ResultCallback. Each endpoint method builds fresh
 * default headers with headers(), calls the matching ApiInterface method and enqueues it, so
 * replies arrive asynchronously. Some calls use a named callback class and others an inline
 * adapter. A single shared instance is created lazily by getInstance. The shared headers and
 * params maps are refilled only by initRequest, and none of the endpoint methods here read them.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import callbacks.ResultCallback;

import java.util.HashMap;

import retrofit2.Retrofit;

/** Client of the verification and avatar endpoints. */
public class DiningCityApiClient {

    /**
     * Set on the first getInstance call and never cleared, so the context and base URL of that
     * first call decide the instance that every later caller gets.
     */
    public static DiningCityApiClient instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * This is the same map object as params, not a copy, so a write through either name shows in
     * both, and initRequest empties both at once.
     */
    public final HashMap<String, Object> queries = params;

    public DiningCityApiClient(Context context, String baseUrl) {
        // Prefers the application context when one exists, so the instance keeps the
        // application-wide context rather than the caller's own, such as an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    /**
     * Synchronized so that two first callers on different threads still build only one instance;
     * the context passed to later calls is ignored.
     */
    public static synchronized DiningCityApiClient getInstance(Context context) {
        if (instance == null) instance = new DiningCityApiClient(context, ApiClient.apiBaseUrl());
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

    public static Retrofit getRetrofit(Context context) {
        return ApiClient.getRetrofit(context);
    }

    // POST members/sign_up_help
    public void requestVerification(DCVerificationRequestModel request, ResultCallback callback) {
        // The request's fields are copied into a new HashMap before they go to the service.
        service.requestHelp(headers(), new HashMap<>(request.toMap())).enqueue(new GeneralCallback(callback));
    }

    // POST members/upload_avatar
    public void uploadAvatar(Context context, String path, ResultCallback callback) {
        java.io.File file = new java.io.File(path);
        okhttp3.MultipartBody.Part avatar = okhttp3.MultipartBody.Part.createFormData("avatar", file.getName(),
                okhttp3.RequestBody.create(file, okhttp3.MediaType.parse("image/*")));
        service.uploadUserAvatar(headers(), okhttp3.RequestBody.create("android", okhttp3.MediaType.parse("text/plain")), avatar)
                .enqueue(new AvatarUploadCallback(file, callback));
    }

    // POST members/add_restaurant: the callback gets the HTTP status code
    public void addRestaurant(java.util.Map<String, Object> parameters, ResultCallback<Integer> callback) {
        service.addRestaurant(headers(), parameters).enqueue(new retrofit2.Callback<com.google.gson.JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
                // Any HTTP reply reaches onSuccess with its status code, error statuses such as
                // 422 included; onError is used only when no reply came back.
                callback.onSuccess(response.code());
            }

            @Override
            public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        });
    }

    // PUT members/profile: stores the uploaded avatar's URL on the member; the callback gets the member
    public void updateAvatar(ResultCallback<DCMemberModel> callback, String avatarUrl) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("member[avatar_url]", avatarUrl);
        service.updateProfile(headers(), parameters).enqueue(new retrofit2.Callback<DCMemberModelResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DCMemberModelResponse> call, retrofit2.Response<DCMemberModelResponse> response) {
                // A non-2xx reply and a 2xx reply with an empty body both end in the same fixed
                // retry message.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().getMember());
                } else {
                    callback.onError("Please try again.");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DCMemberModelResponse> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        });
    }
}
