package asia.diningcity.android.rest;

import app.enums.AdEventAction;

import android.content.Context;

import asia.diningcity.android.model.*;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

/** Rx-style client of the link service that resolves deep links. */
public class ApiClientBranchIoRx {

    public static ApiClientBranchIoRx instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public ApiClientBranchIoRx(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized ApiClientBranchIoRx getInstance(Context context) {
        if (instance == null) instance = new ApiClientBranchIoRx(context, ApiClient.serverUrl() + "link/");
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

    // POST event/: the data behind a deep link
    public Observable<DCDeepLinkDataModel> getDeepLinkedDataRx(String linkUrl) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("url", linkUrl);
        return service.getDeepLinkedDataRx(headers(), body).map(DCDeepLinkDataResponse::getData);
    }

    // POST event/: the deferred deep link, if any, reported with an app install or open
    public Observable<DCDeepLinkDataModel> getDeepLinkedDataRx(AdEventAction eventType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("event", eventType.name());
        return service.getDeepLinkedDataRx(headers(), body).map(DCDeepLinkDataResponse::getData);
    }
}
