package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;
import asia.diningcity.android.ui.review.report.viewmodels.ComplaintOption;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;

import callbacks.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the older account, photo and help endpoints. */
public class ApiClientLegacyV2 {

    public static ApiClientLegacyV2 instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public ApiClientLegacyV2(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized ApiClientLegacyV2 getInstance(Context context) {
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

    public Retrofit getClient() {
        return retrofit;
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

    // POST members/change_password
    public void changePassword(String mobileNumber, String password, DCResponseCallback callback) {
        service.changePassword(token(), mobileNumber, password).enqueue(forward(callback));
    }

    // DELETE photos/{id}
    public void deletePhoto(Integer photoId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.deletePhoto(photoId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{id}/menus/{menu_id}/photos
    public void getRestaurantPhotos(Integer restaurantId, Integer page, Object arg2, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg2 != null) q.put("arg2", arg2);
        service.getRestaurantPhotos(restaurantId, page, headers(), q).enqueue(forward(callback));
    }

    // POST members/sign_up_help
    public void requestHelp(Object model, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (model != null) q.put("model", model);
        service.requestHelp(headers(), q).enqueue(forward(callback));
    }

    // POST members/reset/send_token
    public void requestVerificationCodeForResetPassword(Object mobileNumber, Object currentCountryName, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (mobileNumber != null) q.put("mobile_number", mobileNumber);
        if (currentCountryName != null) q.put("current_country_name", currentCountryName);
        service.requestVerificationCodeForResetPassword(headers(), q).enqueue(forward(callback));
    }

    // POST wechat/verify_token
    public void sendVerificationCodeForSocialAccount(Object verificationRequestModel, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (verificationRequestModel != null) q.put("verification_request_model", verificationRequestModel);
        service.sendVerificationCodeForSocialAccount(headers(), q).enqueue(forward(callback));
    }
}
