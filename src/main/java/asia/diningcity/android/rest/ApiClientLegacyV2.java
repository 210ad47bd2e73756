/*
 * Serves the older password, photo, verification, social-account and profile endpoints through a
 * lazily built singleton set up like the other clients. Each request enqueues asynchronously and
 * reports to a DCResponseCallback: plain replies go through forward(), which hands over the whole
 * body, while member-returning endpoints go through member(), which unwraps the member from its
 * response wrapper. Parameters are collected per call in a fresh map and headers come from
 * headers(), except changePassword, which passes the token directly.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the older account, photo and help endpoints. */
public class ApiClientLegacyV2 {

    /**
     * Set by the first getInstance call; later calls reuse it with the base URL chosen then.
     */
    public static ApiClientLegacyV2 instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * An alias of params rather than a copy, so initRequest clearing params empties it too.
     */
    public final HashMap<String, Object> queries = params;

    public ApiClientLegacyV2(Context context, String baseUrl) {
        // Uses the application context when available so the static instance does not hold on to a
        // screen's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        // Must follow the context assignment, since headers() reads that field.
        initRequest();
    }

    public static synchronized ApiClientLegacyV2 getInstance(Context context) {
        // synchronized on the class, so two threads making the first call still end with a single
        // instance.
        if (instance == null) instance = new ApiClientLegacyV2(context, ApiClient.apiBaseUrl());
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

    /**
     * The same Retrofit that forward and member pass to ApiClient.errorMessage when decoding error
     * bodies.
     */
    public Retrofit getClient() {
        return retrofit;
    }

    /**
     * Creates the singleton if needed, so the returned Retrofit is bound to the base URL of that
     * first creation.
     */
    public static Retrofit getClient(Context context) { return getInstance(context).getClient(); }

    /** The body on a 2xx reply; else the error body's first full message; a network failure gives its message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final DCResponseCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onFailure(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                // The message passed on may be null when the throwable has none.
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    // POST members/change_password
    public void changePassword(String mobileNumber, String password, DCResponseCallback callback) {
        // Passes token() itself, which is null when no member is logged in, and the mobile number
        // and password as separate arguments instead of a header and parameter map.
        service.changePassword(token(), mobileNumber, password).enqueue(forward(callback));
    }

    // DELETE photos/{id}
    public void deletePhoto(Integer photoId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // The photo is named only by its path id; the empty map adds no parameters.
        service.deletePhoto(photoId, headers(), q).enqueue(forward(callback));
    }

    // GET restaurants/{id}/user_photos
    public void getRestaurantPhotos(Integer restaurantId, Object page, Object pageSize, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        service.getRestaurantPhotos(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // POST members/sign_up_help
    public void requestHelp(Object request, DCResponseCallback callback) {
        // ApiClient.fields turns the request object into the values sent, so the callback sees
        // whatever the server returns for them.
        service.requestHelp(headers(), ApiClient.fields(request)).enqueue(forward(callback));
    }

    // POST members/reset/send_token
    public void requestVerificationCodeForResetPassword(Object mobile, Object countryName, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "mobile", mobile);
        ApiClient.put(q, "country", countryName);
        service.requestVerificationCodeForResetPassword(headers(), q).enqueue(forward(callback));
    }

    // POST members/verify_token
    public void sendVerificationCodeForResetPassword(Object mobile, Object code, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "mobile", mobile);
        ApiClient.put(q, "token", code);
        service.sendVerificationCodeForSignUp(headers(), q).enqueue(forward(callback));
    }

    // POST wechat/verify_token: the member signed up with the verified social account
    public void sendVerificationCodeForSocialAccount(DCVerificationRequestModel request, DCResponseCallback callback) {
        // toMap() is copied into a new HashMap; a null request throws NullPointerException at this
        // call, before anything is enqueued.
        service.sendVerificationCodeForSocialAccount(headers(), new HashMap<>(request.toMap())).enqueue(member(callback));
    }

    // POST wechat/verify_uid: the member a social account belongs to
    public void verifySocialId(Object socialId, Object accountType, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "uid", socialId);
        ApiClient.put(q, "type", accountType);
        // Goes through member(), so the callback receives the member model rather than its
        // response wrapper.
        service.verifyWeChatId(headers(), q).enqueue(member(callback));
    }

    // PUT members/profile
    public void updatePersonalInformation(Object nickname, Object email, Object avatarUrl, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // Keys use the bracketed member[...] form, e.g. a nickname of chef is sent under
        // member[nickname]; absent values are handled by ApiClient.put.
        ApiClient.put(q, "member[nickname]", nickname);
        ApiClient.put(q, "member[email]", email);
        ApiClient.put(q, "member[avatar_url]", avatarUrl);
        service.updateProfile(headers(), q).enqueue(member(callback));
    }

    // POST members/upload_avatar
    public void uploadUserAvatar(String path, DCResponseCallback callback) {
        // The path must name a readable file; okhttp reads its bytes only when the body is
        // written, so a missing file reaches onFailure rather than failing here.
        java.io.File file = new java.io.File(path);
        okhttp3.MultipartBody.Part avatar = okhttp3.MultipartBody.Part.createFormData("avatar", file.getName(),
                okhttp3.RequestBody.create(file, okhttp3.MediaType.parse("image/*")));
        // A plain-text part with the fixed value android travels alongside the image part.
        service.uploadUserAvatar(headers(), okhttp3.RequestBody.create("android", okhttp3.MediaType.parse("text/plain")), avatar)
                .enqueue(member(callback));
    }

    /** The member of a member reply; else the error body's first full message. */
    public Callback<DCMemberModelResponse> member(final DCResponseCallback callback) {
        return new Callback<DCMemberModelResponse>() {
            @Override public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {
                // A 2xx reply with no body calls onSuccess(null) instead of throwing on getMember.
                if (response.isSuccessful()) callback.onSuccess(response.body() != null ? response.body().getMember() : null);
                else callback.onFailure(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }
}
