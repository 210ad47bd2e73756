/*
 * Wraps WeChat API calls behind a lazily created singleton whose base URL is the server URL plus
 * "wechat/". Each request method builds its own query map, enqueues the call asynchronously, and
 * reports to a DCResponseCallback. The JSON calls report through forward; the QR-code call decodes
 * the raw body into a Bitmap. The shared headers and params fields are never read by these request
 * methods.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Callback-style client of the WeChat API (sign-in tokens, user information, QR codes). */
public class ApiClientWeiXin {

    public static ApiClientWeiXin instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    /**
     * Filled by initRequest; the request methods below do not read it.
     */
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * Aliases params: both names refer to one map, so clearing either empties both.
     */
    public final HashMap<String, Object> queries = params;

    public ApiClientWeiXin(Context context, String baseUrl) {
        // Keeps the application context when one exists, falling back to the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        // Must run after context is assigned, because headers() reads it to build the defaults.
        initRequest();
    }

    public static synchronized ApiClientWeiXin getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same client whatever
        // context they pass.
        if (instance == null) instance = new ApiClientWeiXin(context, ApiClient.serverUrl() + "wechat/");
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

    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /** The body on a 2xx reply; else the error body's first full message; a network failure gives its message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final DCResponseCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply passes its body to onSuccess even when that body is null.
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onFailure(ApiClient.errorMessage(retrofit, response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    // GET sns/oauth2/access_token
    public void getAccessTokenWithAuthCode(String authCode, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("appid", APP_ID);
        q.put("secret", APP_SECRET);
        q.put("code", authCode);
        q.put("grant_type", "authorization_code");
        // Sends only the query map, with no default headers attached.
        service.getAccessTokenWithAuthCode(q).enqueue(forward(callback));
    }

    // GET sns/oauth2/refresh_token
    public void getAccessTokenWithRefreshToken(String refreshToken, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("appid", APP_ID);
        // Unlike the code exchange, this request carries the app id but no secret.
        q.put("refresh_token", refreshToken);
        q.put("grant_type", "refresh_token");
        service.getAccessTokenWithRefreshToken(q).enqueue(forward(callback));
    }

    // GET sns/userinfo
    public void getUserInformation(String accessToken, String openId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("access_token", accessToken);
        q.put("openid", openId);
        service.getUserInformation(q).enqueue(forward(callback));
    }

    // GET cgi-bin/token
    public void getQRCodeAccessToken(DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // The client_credential grant needs only the app id and secret, with no member token.
        q.put("grant_type", "client_credential");
        q.put("appid", APP_ID);
        q.put("secret", APP_SECRET);
        service.getWeChatQRCodeAccessToken(q).enqueue(forward(callback));
    }

    /** POST wxa/getwxacode: the QR code of an event collection's mini-program page, as a Bitmap. */
    public void getEventCollectionQRCode(String project, String accessToken, Integer collectionId, final DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("access_token", accessToken);
        HashMap<String, String> body = new HashMap<>();
        // For project "week" and collectionId 12 this gives
        // "pages/collection/index?project=week&id=12"; a null id becomes "id=null", and neither
        // value is URL-encoded.
        body.put("path", "pages/collection/index?project=" + project + "&id=" + collectionId);
        // Passes an empty header map, so none of the default headers go with this POST. The caller
        // must supply the access token.
        service.getWeChatQRCode(new HashMap<>(), q, body).enqueue(new Callback<ResponseBody>() {
            @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 2xx reply with a null body takes the failure branch.
                if (response.isSuccessful() && response.body() != null) {
                    ResponseBody responseBody = response.body();
                    android.graphics.Bitmap bitmap;
                    try {
                        // BitmapFactory returns null for bytes it cannot decode, so onSuccess may
                        // receive null.
                        bitmap = android.graphics.BitmapFactory.decodeStream(responseBody.byteStream());
                    } finally {
                        // Closes the body even if decoding throws; the exception then propagates
                        // and no callback runs.
                        responseBody.close();
                    }
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailure(ApiClient.errorMessage(retrofit, response));
                }
            }
            @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
