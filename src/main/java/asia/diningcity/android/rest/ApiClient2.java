package asia.diningcity.android.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import asia.diningcity.android.model.*;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

/** Client of the WeChat API (access tokens and QR codes). */
public class ApiClient2 {

    public static ApiClient2 instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public ApiClient2(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized ApiClient2 getInstance(Context context) {
        if (instance == null) instance = new ApiClient2(context, ApiClient.serverUrl() + "wechat/");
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

    /**
     * POST wxa/getwxacode: the mini-program QR code of an event restaurant's page, carrying the
     * member's invite code, as a Bitmap; a body that is no image gives none.
     */
    public Observable<Bitmap> getWeChatQRCode(Integer restaurantId, String project, String inviteCode, String accessToken) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("access_token", accessToken);
        HashMap<String, String> body = new HashMap<>();
        body.put("path", "pages/restaurant/index?project=" + project + "&id=" + restaurantId + "&invite_code=" + inviteCode);
        return service.getWeChatQRCodeRx(new HashMap<>(), q, body)
                .flatMap(response -> {
                    Bitmap bitmap = null;
                    if (response.body() != null) try (okhttp3.ResponseBody responseBody = response.body()) {
                        bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                    return bitmap == null ? Observable.<Bitmap>empty() : Observable.just(bitmap);
                });
    }

    /** Resets the shared headers to the defaults and empties the shared parameters. */
    public void initRequest() {
        headers.clear();
        headers.putAll(headers());
        params.clear();
    }
}
