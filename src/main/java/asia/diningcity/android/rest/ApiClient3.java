package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

/** Client of the link service that resolves deep links. */
public class ApiClient3 {

    public static ApiClient3 instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public ApiClient3(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized ApiClient3 getInstance(Context context) {
        if (instance == null) instance = new ApiClient3(context, ApiClient.serverUrl() + "link/");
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
    public Observable<DCDeepLinkDataModel> fetchDeepLinkData(String link) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("url", link);
        return service.getDeepLinkedDataRx(headers(), body).map(DCDeepLinkDataResponse::getData);
    }
}
