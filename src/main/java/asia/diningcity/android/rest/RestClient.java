/*
 * Wraps the WeChat endpoints under the server's wechat/ path in callback-style calls. Each request
 * method builds its own query map and enqueues it on the Retrofit service. The reply goes to
 * forward, or to the Bitmap-decoding callback for the QR code, which turns it into onSuccess or
 * onError on a ResultCallback. The shared headers and params maps are touched only by initRequest;
 * the request methods here read neither.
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

/** Callback-style client of the WeChat token endpoints. */
public class RestClient {

    /**
     * Set by the first getInstance call and reused after that, so later calls ignore the context
     * they pass.
     */
    public static RestClient instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * The same map object as params, so clearing one clears the other.
     */
    public final HashMap<String, Object> queries = params;

    public RestClient(Context context, String baseUrl) {
        // The application context is kept where there is one, so the long-lived singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized RestClient getInstance(Context context) {
        if (instance == null) instance = new RestClient(context, ApiClient.serverUrl() + "wechat/");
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
        // Refilled from a fresh default map on each reset, so a reset picks up whatever the
        // defaults are at that moment.
        headers.putAll(headers());
        params.clear();
    }

    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /** The body on a 2xx reply; else the error body's first full message, or a network failure's message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final ResultCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers codes 200 to 299. Any other code, such as 401, reaches
                // onError with the text from ApiClient.errorMessage.
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onError(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                // Reached when no usable HTTP reply arrived, for example on a timeout or a dropped
                // connection.
                callback.onError(t.getLocalizedMessage());
            }
        };
    }

    // GET sns/oauth2/access_token
    public void requestAccessToken(ResultCallback callback, String code) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("appid", APP_ID);
        q.put("secret", APP_SECRET);
        q.put("code", code);
        // Authorization-code grant: exchanges the given code for an access token, with the app id
        // and secret sent alongside it.
        q.put("grant_type", "authorization_code");
        service.getAccessTokenWithAuthCode(q).enqueue(forward(callback));
    }

    // GET cgi-bin/token
    public void requestAccessToken(ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // Client-credential grant with no user code. This overload and requestWeChatAccessToken
        // send the same query.
        q.put("grant_type", "client_credential");
        q.put("appid", APP_ID);
        q.put("secret", APP_SECRET);
        service.getWeChatQRCodeAccessToken(q).enqueue(forward(callback));
    }

    // GET cgi-bin/token
    public void requestWeChatAccessToken(ResultCallback callback) {
        requestAccessToken(callback);
    }

    // GET sns/userinfo
    public void getUserInfo(String accessToken, String openId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("access_token", accessToken);
        q.put("openid", openId);
        service.getUserInformation(q).enqueue(forward(callback));
    }

    // GET sns/oauth2/refresh_token, with the refresh token kept in the preferences
    public void refreshAccessToken(ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("appid", APP_ID);
        // The refresh token comes from the stored preference PREF_KEY_WEIXIN_REFRESH_TOKEN. No
        // secret is sent for this grant.
        q.put("refresh_token", asia.diningcity.android.utilities.PreferenceUtils.getPreference(context, "PREF_KEY_WEIXIN_REFRESH_TOKEN"));
        q.put("grant_type", "refresh_token");
        service.getAccessTokenWithRefreshToken(q).enqueue(forward(callback));
    }

    /** POST wxa/getwxacode: the QR code of a deal's mini-program page, as a Bitmap. */
    public void getDealQRCode(final ResultCallback callback, int dealId, String accessToken) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("access_token", accessToken);
        HashMap<String, String> body = new HashMap<>();
        // The deal id is appended to the mini-program page path, so deal 42 asks for
        // pages/deal/index?id=42.
        body.put("path", "pages/deal/index?id=" + dealId);
        service.getWeChatQRCode(new HashMap<>(), q, body).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                // A 2xx reply with no body also takes the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    android.graphics.Bitmap bitmap;
                    // try-with-resources closes the body once decoding ends. decodeStream yields
                    // null when the bytes are not an image, and that null still goes to onSuccess.
                    try (okhttp3.ResponseBody responseBody = response.body()) {
                        bitmap = android.graphics.BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                    callback.onSuccess(bitmap);
                } else {
                    callback.onError(ApiClient.errorMessage(retrofit, response));
                }
            }
            @Override public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        });
    }
}
