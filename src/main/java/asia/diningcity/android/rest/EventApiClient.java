package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/** Rx-style client of an event service base (events, landing pages). */
public class EventApiClient {

    /** Names the event service base a client is made for. */
    public enum EventApiBase {
        week;

        public String id() { return name(); }
    }

    /** Names the event service base a client is made for. */
    public enum Period {
        week;

        public String id() { return name(); }
    }

    /** Names the event service base a client is made for. */
    public enum Range {
        week;

        public String id() { return name(); }
    }

    public static final Map<String, EventApiClient> instances = new HashMap<>();

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> queries = params;

    public EventApiClient(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    public static synchronized EventApiClient getInstance(Context context, String baseId) {
        EventApiClient client = instances.get(baseId);
        if (client == null) {
            client = new EventApiClient(context, ApiClient.serverUrl() + baseId + "/");
            instances.put(baseId, client);
        }
        return client;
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

    public void resetParams() { initRequest(); }

    // GET v1/events/{project}
    public Observable<DCEventModel> getEvents(String project) {
        return service.getEventRx(project, headers(), new HashMap<>());
    }

    // GET v1/events/{project}: the event of a project, as its deep-link callers read it
    public Observable<DCEventModel> getEventLandingPage(String project) {
        return service.getEventRx(project, headers(), new HashMap<>());
    }
}
