/*
 * Wraps the app's REST endpoints for the screens. Each endpoint method builds its own query map
 * and adds only the arguments that are not null, mostly through put, which turns lists into
 * comma-joined text and enums into their id(). It attaches headers computed at call time and then
 * either enqueues a Retrofit Call or returns an RxJava Observable. Enqueued results reach the
 * DCResponseCallback through forward. One static Retrofit is built lazily by getRetrofit on
 * serverUrl's base URL. It backs the ApiInterface proxy and also converts the raw ResponseBody
 * replies, whose paging counts intHeader reads from the reply headers. Its Gson maps enum
 * constants by their serialized names.
 */
package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import android.content.Context;

import androidx.core.util.Pair;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import app.enums.AppLanguage;
import app.enums.AppState;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.reactivex.rxjava3.core.Observable;

import app.ui3.LiveDataPair;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Rx-style client of the app's REST API: exposes the Retrofit service with the shared request
 * headers and parameters, and wraps the endpoints the screens call. It also builds the Retrofit
 * instances of the other clients, all from one server address (see {@link #serverUrl()}).
 */
public class ApiClient {

    /** System property naming the server every base URL is built on, e.g. "http://localhost:8080/". */
    public static final String SERVER_PROPERTY = "app.server.url";
    /** The placeholder host named in RetrofitClient, used when the property is not set. */
    public static final String DEFAULT_SERVER = "https://api.app.example/";

    /**
     * Set lazily by getInstance under the class lock. The first Context passed wins and later ones
     * are ignored.
     */
    public static ApiClient instance;
    /**
     * Shared by every ApiClient and by errorMessage, vouchers, restaurants and list, which use it
     * to convert reply bodies. It is built once, so changing the server property after the first
     * getRetrofit call has no effect on it.
     */
    public static Retrofit retrofit;

    /**
     * Holds the application context whenever one exists, so the static singleton keeps no
     * reference to an Activity.
     */
    public final Context context;
    /**
     * service, apiService and api hold one and the same ApiInterface proxy. The constructor
     * assigns all three from a single create call.
     */
    public final ApiInterface service;
    public final ApiInterface apiService;
    public final ApiInterface api;
    /**
     * prepareRequest replaces this map rather than clearing it. The endpoint methods in this class
     * never read it and pass a fresh headers() on each call instead.
     */
    public HashMap<String, Object> headers = new HashMap<>();
    public HashMap<String, Object> params = new HashMap<>();
    /**
     * When an object is built, parameters, queryParams, bodyParams and queries all point at the
     * same map as params, so putParam's writes show under every name. prepareRequest reassigns all
     * five to one new map, which keeps them aliases.
     */
    public HashMap<String, Object> parameters = params;
    public HashMap<String, Object> queryParams = params;
    public HashMap<String, Object> bodyParams = params;
    public HashMap<String, Object> queries = params;

    /** The server root: the system property when set, else the placeholder host. Ends with "/". */
    public static String serverUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as not set.
        if (url == null || url.isEmpty()) url = DEFAULT_SERVER;
        return url.endsWith("/") ? url : url + "/";
    }

    /** Base URL of the main API. */
    public static String apiBaseUrl() {
        return serverUrl() + "api/v1/";
    }

    public ApiClient(Context context) {
        // Falls back to the context that was passed in when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the first construction, getRetrofit builds the shared Retrofit here. Later clients
        // reuse that Retrofit and get new proxies over it.
        this.service = getRetrofit(this.context).create(ApiInterface.class);
        this.apiService = service;
        this.api = service;
        // Seeds headers with the member, language and region current at construction time, and
        // starts an empty params map.
        prepareRequest();
    }

    /**
     * Both getInstance and getRetrofit are static synchronized, so they share the class lock. Two
     * threads therefore cannot each build a client or a Retrofit. Because the lock is reentrant,
     * the constructor's call to getRetrofit does not block.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) instance = new ApiClient(context);
        return instance;
    }

    public static synchronized Retrofit getRetrofit(Context context) {
        // createRetrofit adds no adapter of its own, so this factory is the only one the shared
        // Retrofit has for service methods that return Observable.
        if (retrofit == null) retrofit = createRetrofit(context, apiBaseUrl(), new RxErrorCallAdapterFactory());
        return retrofit;
    }

    /**
     * Returns the same shared Retrofit as getRetrofit. AppState.application is only passed along
     * when that Retrofit is first built.
     */
    public static Retrofit getClient() {
        return getRetrofit(AppState.application);
    }

    /** A Retrofit on the given base URL with the shared Gson, OkHttp client and call adapter. */
    public static Retrofit createRetrofit(Context context, String baseUrl, CallAdapter.Factory callAdapter) {
        // Each call builds its own OkHttpClient, so Retrofits made here share no connection pool.
        // Connect, read and write each time out after 30 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Callbacks on the main thread, as Retrofit does by default on Android's own VM.
        android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());
        // Because of this executor, the DCResponseCallback calls made from forward and the other
        // enqueue callbacks below run on the main looper and may update views directly.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create(gson()));
        // A null factory leaves only Retrofit's built-in Call adapter, so a Retrofit built that
        // way cannot serve service methods that return Observable.
        if (callAdapter != null) builder.addCallAdapterFactory(callAdapter);
        return builder.build();
    }

    /** Gson that reads and writes the models' serialized names (@SerializedName) on fields and enum constants. */
    public static Gson gson() {
        // Builds a new Gson on every call. Besides the converter, fields() calls it once for each
        // request model it flattens.
        return new GsonBuilder().registerTypeAdapterFactory(new EnumNames()).create();
    }

    /** Enum constants by their @SerializedName name, else by constant name; unknown names read as null. */
    static final class EnumNames implements TypeAdapterFactory {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // For an enum constant declared with its own body, the raw type is an anonymous
            // subclass of the enum rather than the enum itself.
            Class raw = type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so non-enum types
            // and the bare Enum class go to Gson's other adapters.
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) return null;
            // isEnum is false for a constant's anonymous body class, so this steps up to the
            // declaring enum, whose constants can be listed.
            if (!raw.isEnum()) raw = raw.getSuperclass();
            final Map<String, Object> byName = new HashMap<>();
            final Map<Object, String> toName = new HashMap<>();
            for (Object constant : raw.getEnumConstants()) {
                String name = ((Enum) constant).name();
                try {
                    // Each enum constant is a public static field named after the constant, so
                    // getField finds it and its annotation can be read.
                    SerializedName serialized = raw.getField(name).getAnnotation(SerializedName.class);
                    // For example, a constant PERCENT annotated @SerializedName("percent") is read
                    // from and written as "percent". Without the annotation it uses "PERCENT".
                    if (serialized != null) name = serialized.value();
                } catch (NoSuchFieldException ignored) { }
                // If two constants end up with the same name, the later one wins in byName, so
                // that name reads as the later constant. toName still writes each constant under
                // its own name.
                byName.put(name, constant);
                toName.put(constant, name);
            }
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override public void write(JsonWriter out, Object value) throws IOException {
                    // A null value writes JSON null, because JsonWriter.value(String) treats null
                    // as nullValue.
                    out.value(value == null ? null : toName.get(value));
                }
                @Override public Object read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    // nextString also accepts a JSON number and returns its text. A name found in
                    // neither the annotations nor the constant names reads as null instead of
                    // throwing.
                    return byName.get(in.nextString());
                }
            };
        }
    }

    /** The logged-in member's private token, or null. */
    public static String token() {
        // Read on every request, so a sign-in or sign-out changes the next request's header
        // without rebuilding the client.
        return AppState.member != null ? AppState.member.getPrivateToken() : null;
    }

    /** The headers every request carries: the member's token, the app language and the region. */
    public static HashMap<String, Object> defaultHeaders(Context context) {
        // Builds a fresh map on each call. Any header whose value is unknown is left out rather
        // than sent empty.
        HashMap<String, Object> map = new HashMap<>();
        String token = token();
        // A guest with no member, or a member whose token is null, sends no X-Authorization header
        // at all.
        if (token != null) map.put("X-Authorization", token);
        // A null context skips the saved-language lookup, which leaves Accept-Language off.
        AppLanguage language = context != null ? asia.diningcity.android.utilities.PreferenceUtils.getLanguage2(context) : null;
        // AppLanguage.none counts as no choice. Any other language sends its id() as the header
        // value.
        if (language != null && language != AppLanguage.none) map.put("Accept-Language", language.id());
        // Adds no region header until both a region and its id are known.
        if (AppState.region != null && AppState.region.getId() != null) map.put("X-Region-Id", AppState.region.getId());
        return map;
    }

    /** Fresh default headers for one call. */
    public HashMap<String, Object> headers() {
        // Every endpoint method below calls this per request, so each request carries the member,
        // language and region as they are at that moment. It does not reuse the headers field from
        // the last reset.
        return defaultHeaders(context);
    }

    /**
     * Starts the shared headers (the defaults) and parameters (empty) afresh as new maps, so a
     * request made earlier, which reads its maps when it runs on another thread, keeps its own.
     */
    public void prepareRequest() {
        // Copies into a new map, so a caller that still holds the old headers map keeps its
        // contents unchanged.
        headers = new HashMap<>(headers());
        // Assigning one new map to all five names keeps them aliases of each other. A request that
        // was built earlier keeps the old map.
        params = parameters = queryParams = bodyParams = queries = new HashMap<>();
    }

    /**
     * Each of the twelve methods from here through prepareParams calls prepareRequest and nothing
     * else.
     */
    public void resetParams() { prepareRequest(); }
    public void refreshHeaders() { prepareRequest(); }
    public void initRequest() { prepareRequest(); }
    public void buildRequestParams() { prepareRequest(); }
    public void clearParams() { prepareRequest(); }
    public void updateHeaders() { prepareRequest(); }
    public void prepareHeaders() { prepareRequest(); }
    public void refreshParams() { prepareRequest(); }
    public void resetParameters() { prepareRequest(); }
    public void refreshParameters() { prepareRequest(); }
    public void resetRequest() { prepareRequest(); }
    public void prepareParams() { prepareRequest(); }

    /** Puts one value into the shared parameters. */
    public void putParam(Object value, String key) {
        // The value comes before the key. It is written into whatever map params points at now,
        // which every alias shares. A null value is stored as it is, unlike with put below, which
        // skips nulls.
        params.put(key, value);
    }

    /**
     * Hands a call's result to the caller's callback: the body on a 2xx reply, else the first of
     * the error body's full messages, else the HTTP message; a network failure gives its message.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final DCResponseCallback callback) {
        // Unchecked: onSuccess receives response.body() as whatever type the Call was declared
        // with. The callback casts it back.
        return new Callback<T>() {
            // For a failed reply, errorMessage converts the error body with the static Retrofit if
            // one has been built; otherwise getRetrofit builds it first.
            @Override public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply with an empty body, such as a 204, passes null to onSuccess.
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onFailure(errorMessage(retrofit != null ? retrofit : getRetrofit(context), response));
            }
            // Network failures, timeouts and body-conversion errors all arrive here.
            // getLocalizedMessage can return null, and that null is passed on as the message.
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    /** The message a failed reply shows: the error body's first full message, else "code message". */
    public static String errorMessage(Retrofit retrofit, Response<?> response) {
        // Any failure while reading the error body is swallowed, so the status-line fallback below
        // still gives a message. Examples are a body that is not JSON, JSON of another shape, or
        // an I/O error.
        try {
            ResponseBody body = response.errorBody();
            if (body != null) {
                // Converts the error body with the shared Gson converter, which consumes the body,
                // so it cannot be read a second time.
                DCGeneralNewResponseModel error = (DCGeneralNewResponseModel) retrofit
                        .responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert(body);
                // Only the first full message is returned. A missing or empty list falls through
                // to the HTTP status text.
                if (error != null && error.getFullMessages() != null && !error.getFullMessages().isEmpty())
                    return String.valueOf(error.getFullMessages().get(0));
            }
        } catch (Exception ignored) { }
        // For example, a 404 reply with reason "Not Found" gives "404 Not Found". Over HTTP/2 the
        // reason is usually empty, which gives "404 ".
        return response.code() + " " + response.message();
    }


    // DELETE public/books/{id}
    public void cancelBooking(Integer bookingId, Object reservationCode, DCResponseCallback callback) {
        // Each endpoint method builds its own query map, so concurrent calls never share
        // parameters. Arguments that are null are left out rather than sent as empty values.
        HashMap<String, Object> q = new HashMap<>();
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        // enqueue returns at once, and forward hands the result to the callback later on the main
        // thread.
        service.cancelBooking(bookingId, headers(), q).enqueue(forward(callback));
    }

    // DELETE public/books/{id} with the picked reason and comment; check asks only whether the booking can be cancelled
    public Observable<DCCancelBookingResponseModel> cancelReservation(Integer bookingId, Object reservationCode, Object reason, Object comment, Boolean check) {
        // Only the arguments that are not null become query keys, and each keeps the type it was
        // given.
        HashMap<String, Object> q = new HashMap<>();
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        if (reason != null) q.put("reason", reason);
        if (comment != null) q.put("comment", comment);
        if (check != null) q.put("check", check);
        return service.cancelBookingRx(bookingId, headers(), q);
    }

    // DELETE member/reviews/{id}
    public void deleteReview(Integer reviewId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // An empty query map is still passed, because the service method takes one.
        service.deleteReview(reviewId, headers(), q).enqueue(forward(callback));
    }

    // DELETE member/collections/{id}
    public void deleteUserCollection(Integer collectionId, DCResponseCallback callback) {
        service.deleteUserCollection(collectionId, headers()).enqueue(forward(callback));
    }

    // POST public/member_collections, item type first
    // GET public/ads/placement: the restaurants promoted for a region and keyword.
    public Observable<List<DCRestaurantModel>> getRestaurantAds(Object placement, Object region, Object keyword) {
        // Delegates to ApiClientRx, passing region first and placement second with null in the
        // third position, which is not this method's own parameter order.
        return ApiClientRx.getInstance(context).getRestaurantAdsRx(region, placement, null, keyword);
    }

    public Observable<DCGeneralNewResponseModel> addToCollection(Object itemType, Object itemId, Object collectionId) {
        // Also reorders the arguments: the item id goes first, then the item type, then the
        // collection id.
        return ApiClientRx.getInstance(context).addToCollectionRx(itemId, itemType, collectionId);
    }

    // GET public/ads/
    public void getAdvertisements(Object keyword, Object region, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (keyword != null) q.put("keyword", keyword);
        if (region != null) q.put("region", region);
        service.getAdvertisements(headers(), q).enqueue(forward(callback));
    }

    // GET public/access_codes
    public Observable<List<DCAccessCodeModel>> getAppAccessCodes(Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        return service.getAppAccessCodesRx(headers(), q);
    }

    // GET public/access_codes/{accessId}
    public Observable<DCAccessCodeModel> getAccessCodeDetail(String accessId, Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        return service.getAccessCodeDetailRx(accessId, headers(), q);
    }

    // GET /member/vouchers/available
    public Observable<List<DCVoucherModel>> getAvailableVouchersRx(Object keyword) {
        // Returns only the body list. The count headers that getAvailableVouchersBody reads are
        // ignored here.
        HashMap<String, Object> q = new HashMap<>();
        if (keyword != null) q.put("keyword", keyword);
        return service.getAvailableVouchersRx(headers(), q);
    }

    // GET public/books/{id}
    public Observable<DCReservationModel> getBooking(Integer reservationId, Object reservationCode) {
        HashMap<String, Object> q = new HashMap<>();
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        return service.getBookingRx(reservationId, headers(), q);
    }

    // GET /public/regions/{region}/deals/{deal_type}
    public void getDeals(String region, String dealType, Object currentPage, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // This endpoint pages with current_page, not the page and per_page keys that the put-based
        // methods further down send.
        if (currentPage != null) q.put("current_page", currentPage);
        service.getDeals(region, dealType, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{restaurantId}/projects/{project}/booking_terms_conditions
    public void getEventReservationWarning(String project, Integer restaurantId, Object time, Object dealId, Object offpeakId, Object accessCode, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (time != null) q.put("time", time);
        if (dealId != null) q.put("deal_id", dealId);
        if (offpeakId != null) q.put("offpeak_id", offpeakId);
        if (accessCode != null) q.put("access_code", accessCode);
        // project goes before restaurantId in the service call, which is the order of the path in
        // the comment above.
        service.getEventReservationWarning(project, restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/extras_events/{project}/restaurants/{restaurantId}
    public Observable<DCRestaurantModel> getEventRestaurant(Integer restaurantId, String project) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventRestaurantRx(project, restaurantId, headers(), q);
    }

    // GET public/project_configs/{project}/imgs
    public void getEventShareLogo(String project, DCResponseCallback callback) {
        service.getEventShareLogo(project, headers()).enqueue(forward(callback));
    }

    // GET public/regions/{region_id}/restaurants/query_params
    public Observable<DCFilterCollectionModel> getFilterCollection(Integer regionId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getFilterCollectionRx(regionId, headers(), q);
    }

    // GET public/test/member_by_invite_code
    public void getInvitePerson(Object inviteCode, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (inviteCode != null) q.put("invite_code", inviteCode);
        service.getInvitePerson(headers(), q).enqueue(forward(callback));
    }

    // GET public/access_codes/wide_valid
    public Observable<DCAccessCodeModel> getMemberAccessValidation(Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        return service.getMemberAccessValidationRx(headers(), q);
    }

    // GET public/members/{id}/get_invite_code
    public Observable<JsonObject> getMemberInviteCode(Integer memberId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getMemberInviteCodeRx(memberId, headers(), q);
    }

    // GET public/members/{id}/get_invite_code
    public void getMemberInviteCode(Integer memberId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getMemberInviteCode(memberId, headers(), q).enqueue(forward(callback));
    }

    // GET public/payments/available_channels_detail
    public Observable<List<DCPaymentChannelModel>> getNewAvailablePaymentChannels(Object project, Object reservationCode, Object reservationId, Object voucherCode, Object orderId) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        if (reservationId != null) q.put("reservation_id", reservationId);
        if (voucherCode != null) q.put("voucher_code", voucherCode);
        if (orderId != null) q.put("order_id", orderId);
        return service.getNewAvailablePaymentChannelsRx(headers(), q);
    }

    // GET /public/restaurants/{restaurantId}/payment_info
    public Observable<DCPaymentInfoModel> getPaymentInfo(Integer peopleNumber, Object dealOptionId, Object matchingId, Object vouchers, Object dealId) {
        HashMap<String, Object> q = new HashMap<>();
        if (dealOptionId != null) q.put("deal_option_id", dealOptionId);
        if (matchingId != null) q.put("matching_id", matchingId);
        // The voucher objects are reduced to their codes, so the query carries text rather than
        // serialized vouchers.
        if (vouchers != null) q.put("voucher_codes", codes(vouchers));
        if (dealId != null) q.put("deal_id", dealId);
        return service.getPaymentInfoRx(peopleNumber, headers(), q);
    }

    // GET /public/restaurants/{restaurantId}/payment_info for a booking
    public Observable<DCPaymentInfoModel> getBookingPaymentInfo(Integer restaurantId, Object project, Object dealOptionId, Object dealId, Object peopleNumber, Object vouchers, Object date, Object time) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        if (dealOptionId != null) q.put("deal_option_id", dealOptionId);
        if (dealId != null) q.put("deal_id", dealId);
        if (peopleNumber != null) q.put("people_number", peopleNumber);
        if (vouchers != null) q.put("voucher_codes", codes(vouchers));
        if (date != null) q.put("date", date);
        if (time != null) q.put("time", time);
        // restaurantId fills the same service argument that getPaymentInfo fills with
        // peopleNumber.
        return service.getPaymentInfoRx(restaurantId, headers(), q);
    }

    /** The vouchers' codes, as the order sends them (voucher_codes): the server reads the vouchers by them. */
    static List<String> codes(Object vouchers) {
        List<String> codes = new java.util.ArrayList<>();
        // vouchers must be a List whose items are all DCVoucherModel. Any other type throws
        // ClassCastException, and a null code is added as null.
        for (Object v : (List) vouchers) codes.add(((DCVoucherModel) v).getCode());
        return codes;
    }

    // GET public/ads/pinned
    public Observable<List<DCAdvertisementModel>> getPinnedAdvertisements(Object keyword, Object regionKeyword, Object collectionId) {
        HashMap<String, Object> q = new HashMap<>();
        if (keyword != null) q.put("keyword", keyword);
        if (regionKeyword != null) q.put("region_keyword", regionKeyword);
        if (collectionId != null) q.put("collection_id", collectionId);
        return service.getPinnedAdvertisementsRx(headers(), q);
    }

    // GET public/regions/{region}/populars
    public void getPopularSearches(DCResponseCallback callback) {
        service.getPopularSearches(null, headers()).enqueue(forward(callback));
    }

    // GET public/regions/
    public void getRegions(DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRegions(headers(), q).enqueue(forward(callback));
    }

    // GET public/regions/{city}/project_configs/current_event
    public Observable<LiveDataPair> getRegionsCurrentEvent(String keyword, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        if (requestId != null) q.put("request_id", requestId);
        // Tags the reply with the caller's requestId, which is also sent as request_id, so the
        // subscriber can match replies to requests when several are in flight.
        return service.getRegionsCurrentEventRx(keyword, headers(), q).map(config -> new LiveDataPair(requestId, config));
    }

    // GET public/restaurants/{id}/loyalty_program_benefits
    public void getRestaurantBenefits(Integer restaurantId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantBenefits(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{restaurantId}/chef
    public void getRestaurantChef(Integer restaurantId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantChef(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{id}/deals
    public void getRestaurantDeals(Integer guideId, Object currentPage, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (currentPage != null) q.put("current_page", currentPage);
        service.getRestaurantDeals(guideId, headers(), q).enqueue(forward(callback));
    }

    // GET public/extras_events/{project}/restaurants/{id}/meals
    public Observable<List<DCEventMealModel>> getRestaurantEventMeals(Integer displayContentId, String timeSlot) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRestaurantEventMealsRx(displayContentId, timeSlot, headers(), q);
    }

    // GET public/restaurants/{id}/menus
    public void getRestaurantMenus(Integer restaurantId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantMenus(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{id}/profile_tags
    public void getRestaurantTags(Integer restaurantId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantTags(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET /public/guides/{id}/items
    public void getSeasonalDeals(Integer guideId, Object currentPage, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (currentPage != null) q.put("current_page", currentPage);
        service.getSeasonalDeals(guideId, headers(), q).enqueue(forward(callback));
    }

    // GET public/shortcuts
    public Observable<LiveDataPair> getShortcuts(Object regionId, Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (regionId != null) q.put("region_id", regionId);
        if (project != null) q.put("project", project);
        // The result is tagged with regionId, not with project.
        return service.getShortcutsRx(headers(), q).map(shortcuts -> new LiveDataPair(regionId, shortcuts));
    }

    // GET public/project_configs/{project}/voucher_info
    public Observable<DCVoucherInfoModel> getVoucherInfo(String project, Object dealId, Object restaurantId, Object mobile) {
        HashMap<String, Object> q = new HashMap<>();
        if (dealId != null) q.put("deal_id", dealId);
        if (restaurantId != null) q.put("restaurant_id", restaurantId);
        if (mobile != null) q.put("mobile", mobile);
        return service.getVoucherInfo(project, headers(), q);
    }

    // POST public/reviews/{id}/like
    public Observable<DCLikeReviewResponse> likeReview(Integer reviewId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.likeReviewRx(reviewId, headers(), q);
    }

    // GET public/reviews/{id}/translate
    public Observable<DCTranslateModel> translateReview(Integer reviewId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.translateReview(reviewId, headers(), q);
    }

    // GET public/regions/{region_id}/restaurants/query_params
    public Observable<DCFilterCollectionModel> fetchFilterCollection(Integer regionId) {
        // Sends the same request as getFilterCollection.
        return service.getFilterCollectionRx(regionId, headers(), new HashMap<>());
    }

    // GET public/restaurants/{id}/available_2018
    public void getAvailabilitiesForBooking(Integer restaurantId, DCAvailabilityRequestModel request, final DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // A null request sends no query parameters at all. Otherwise every entry of
        // request.toMap() is copied in as it is.
        if (request != null) q.putAll(request.toMap());
        service.getAvailabilityForBooking(restaurantId, headers(), q).enqueue(new Callback<DCAvailabilityModelResponse>() {
            @Override public void onResponse(Call<DCAvailabilityModelResponse> call, Response<DCAvailabilityModelResponse> response) {
                // Unwraps the reply, so the callback gets the availabilities list itself, or null
                // when the body is empty.
                if (response.isSuccessful()) callback.onSuccess(response.body() != null ? response.body().getAvailabilities() : null);
                else callback.onFailure(errorMessage(getRetrofit(context), response));
            }
            @Override public void onFailure(Call<DCAvailabilityModelResponse> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        });
    }

    // GET /member/vouchers/available: the vouchers with their counts from the reply headers
    public Observable<DCVouchersResponseModel> getAvailableVouchersBody(Object restaurantSlug, Object restaurantId, Object dealId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        // put skips nulls, so a screen can pass just the slug or just the id.
        put(q, "restaurant_slug", restaurantSlug);
        put(q, "restaurant_id", restaurantId);
        put(q, "deal_id", dealId);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // The service returns the raw Response, so vouchers() can read the count headers before
        // converting the body.
        return service.getAvailableVouchersBodyRx(headers(), q).map(this::vouchers);
    }

    /** A vouchers reply read into the response model, with the counts from its headers; a refused reply goes to onError. */
    DCVouchersResponseModel vouchers(Response<ResponseBody> response) throws IOException {
        // A non-2xx reply becomes an HttpException, which map delivers to the subscriber's
        // onError.
        if (!response.isSuccessful()) throw new retrofit2.HttpException(response);
        DCVouchersResponseModel model = new DCVouchersResponseModel();
        if (response.isSuccessful()) {
            // Both counts come from reply headers. A missing or non-numeric header leaves its
            // count null.
            model.setTotalCount(intHeader(response, "total_count"));
            model.setApplicableCount(intHeader(response, "applicable_count"));
            if (response.body() != null) {
                // The anonymous TypeToken subclass keeps the List<DCVoucherModel> element type at
                // run time, so Gson builds voucher objects instead of maps.
                java.lang.reflect.Type type = new TypeToken<List<DCVoucherModel>>() { }.getType();
                // Uses the shared Retrofit's converter, so EnumNames reads any enum fields in
                // these vouchers too. A body that is not valid JSON throws and reaches onError.
                model.setVouchers((List<DCVoucherModel>) getRetrofit(context).responseBodyConverter(type, new Annotation[0]).convert(response.body()));
            }
        }
        return model;
    }

    static Integer intHeader(Response<?> response, String name) {
        // OkHttp's header lookup ignores case.
        String value = response.headers().get(name);
        try {
            // For example, " 42 " trims to 42. "4.2", "42abc" or a number beyond the int range
            // throw NumberFormatException and give null.
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Puts a parameter unless it is null; a list goes as its comma-separated items, an enum as its id() where it has one. */
    static void put(Map<String, Object> q, String key, Object value) {
        // A null value is skipped, so the key is absent from the query rather than sent empty.
        if (value == null) return;
        // An enum that has a public id() method is replaced by its result. getDeclaringClass finds
        // id() even for constants with bodies. If reflection fails, for example because there is
        // no public id(), the enum object itself is kept.
        if (value instanceof Enum) try { value = ((Enum<?>) value).getDeclaringClass().getMethod("id").invoke(value); } catch (ReflectiveOperationException ignored) { }
        if (value instanceof java.util.Collection) {
            StringBuilder joined = new StringBuilder();
            for (Object item : (java.util.Collection) value) {
                // For example, [3, 7, 12] becomes "3,7,12". An empty collection becomes an empty
                // string, which is still sent.
                if (joined.length() > 0) joined.append(',');
                // Items go through StringBuilder.append, so an enum inside a list sends its
                // toString rather than its id(), and a null item becomes the text "null".
                joined.append(item);
            }
            value = joined.toString();
        }
        q.put(key, value);
    }

    // GET public/regions/{region}/app_banners
    public Observable<LiveDataPair> getBanners(String region, String tag, Object forPoints) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "tag", tag);
        put(q, "points", forPoints);
        // The banners are tagged with tag, so results for different tags can be told apart.
        return service.getBannersRx(region, headers(), q).map(banners -> new LiveDataPair(tag, banners));
    }

    // GET public/regions/{region}/groups/{keyword}
    public Observable<LiveDataPair> getCollections(String region, String keyword, Object page, Object pageSize, Object tag) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // Unlike put, this also skips an empty tag, and it adds the tag as given without
        // flattening it.
        if (tag != null && !"".equals(tag)) q.put("tag", tag);
        return service.getCollectionsRx(region, keyword, headers(), q).map(collections -> new LiveDataPair(tag, collections));
    }

    // GET public/regions/{region}/content_blocks
    public Observable<List<DCEventContentModel>> getEventContents(String region, Object project, Object source) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "project", project);
        put(q, "source", source);
        return service.getEventContentsRx(region, headers(), q);
    }

    // GET public/project_configs/{project}/grouped_sponsors; main asks for the main sponsor groups only
    public Observable<List<EventSponsorGroupModel>> getEventSponsors(String project, Object regionId, Object main) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "region_id", regionId);
        put(q, "main", main);
        return service.getEventSponsorsRx(project, headers(), q);
    }

    // GET public/projects/{project}/imgs/{imageName}
    public Observable<LiveDataPair> getEventLogo(String project, String imageName, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "request_id", requestId);
        // The cast requires requestId to be a String or null. Any other type throws
        // ClassCastException as soon as this method runs, before any request is made.
        return service.getEventLogoRx(project, imageName, headers(), q).flatMap(new LogoMapper((String) requestId));
    }

    // GET /member/vouchers/expired
    public Observable<List<DCVoucherModel>> getExpiredVouchersRx(Object page, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "keyword", keyword);
        return service.getExpiredVouchersRx(headers(), q);
    }

    // GET public/regions/geo
    public Observable<DCRegionModel> getGPSRegion(Object latitude, Object longitude) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "lat", latitude);
        put(q, "lng", longitude);
        return service.getGPSRegionRx(headers(), q);
    }

    // GET public/photos: a restaurant menu's photos, or an event's, paired with their count from the reply headers
    public Observable<Object> getMenuPhotos(Object listingType, Object listingId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "listing_type", listingType);
        put(q, "listing_id", listingId);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // Emits a raw Pair of the total_count header, or null, and the photo list. A refused reply
        // does not error here: list() turns it into an empty list.
        return service.getMenuPhotosRx(headers(), q).map(response -> new Pair(intHeader(response, "total_count"), list(response, new TypeToken<List<DCPhotoModel>>() { })));
    }

    // GET public/photos
    public void getMenuPhotos(Object restaurantId, Object menuId, Object isEvent, Object page, final DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "restaurant_id", restaurantId);
        put(q, "menu_id", menuId);
        put(q, "is_event", isEvent);
        put(q, "page", page);
        // The Disposable from subscribe is not kept, so nothing here can cancel the request. The
        // success lambda casts the mapper's output to DCRestaurantPicturesResponse and passes on
        // only its pictures, and errors reach onFailure through the second lambda.
        service.getMenuPhotosRx(headers(), q).flatMap(new PicturesResponseMapper(this)).subscribe(
                result -> callback.onSuccess(((DCRestaurantPicturesResponse) result).getPictures()),
                error -> callback.onFailure(((Throwable) error).getLocalizedMessage()));
    }

    // GET public/restaurants/{id}/pictures
    public Observable<DCRestaurantPicturesResponse> getRestaurantPictures(Integer restaurantId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // The raw Observable cast skips the compiler's check of the mapper's element type. A
        // mismatch would show up as a ClassCastException in the subscriber.
        return (Observable) service.getRestaurantPicturesRx(restaurantId, headers(), q).flatMap(new PicturesResponseMapper(this));
    }

    // GET public/restaurants/{id}/pictures
    public Observable<DCRestaurantPicturesResponse> getRestaurantPictures(Integer restaurantId, Object type) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "type", type);
        return (Observable) service.getRestaurantPicturesRx(restaurantId, headers(), q).flatMap(new PicturesResponseMapper(this));
    }

    // GET public/restaurants/{id}/photos
    public Observable<DCUserPhotosResponse> getRestaurantUserPhotos(Integer restaurantId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // As with the pictures methods, the element type is only checked when the subscriber uses
        // the emitted value.
        return (Observable) service.getRestaurantUserPhotosRx(restaurantId, headers(), q).flatMap(new UserPhotosResponseMapper(this));
    }

    // GET public/reviews of a restaurant
    public Observable<DCReviewsResponseModel> getRestaurantReviews(Integer restaurantId, Object page, Object pageSize) {
        // Fixes source_type to "restaurant" and sends no menu id.
        return getReviews("restaurant", restaurantId, null, page, pageSize);
    }

    // GET public/reviews
    public Observable<DCReviewsResponseModel> getReviews(Object sourceType, Object sourceId, Object menuId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "source_type", sourceType);
        put(q, "source_id", sourceId);
        put(q, "menu_id", menuId);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // Passes the total_count header and the parsed list to ReviewsListMapper, whose Observable
        // becomes the result. A failed reply gives an empty list rather than an error.
        return (Observable) service.getReviewsRx(headers(), q).flatMap(response -> (Observable) new ReviewsListMapper(intHeader(response, "total_count")).apply(list(response, new TypeToken<List<DCReviewModel>>() { })));
    }

    // GET public/reviews
    public Observable<DCReviewsResponseModel> getSourceReviews(Object sourceType, Object sourceId) {
        // Asks for the first page with ten reviews per page.
        return getReviews(sourceType, sourceId, null, 1, 10);
    }

    /** A reply's list of the token's type, or an empty list when it failed. */
    <T> List<T> list(Response<ResponseBody> response, TypeToken<List<T>> type) throws IOException {
        // A failed reply and an empty body both give an empty, mutable list, so callers cannot
        // tell either apart from a real empty result.
        if (!response.isSuccessful() || response.body() == null) return new java.util.ArrayList<>();
        // The token's Type keeps the element class, so Gson builds objects of that class.
        return (List<T>) getRetrofit(context).responseBodyConverter(type.getType(), new Annotation[0]).convert(response.body());
    }

    // GET public/restaurants/{id}
    public Observable<DCRestaurantModel> getRestaurantDetail(Integer restaurantId, Object full) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "full", full);
        return service.getRestaurantRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}
    public Observable<DCRestaurantModel> getRestaurant(Integer restaurantId, Object full) {
        // Sends the same request as getRestaurantDetail.
        return getRestaurantDetail(restaurantId, full);
    }

    // GET public/regions/{city}/restaurants/search (or search_for_map): the restaurants with paging from the reply headers
    public void getRestaurants(String city, Object page, Object pageSize, Object keyword, Object suggestion, Object bookingEnabled,
                               Object offPeakEnabled, Object locationIds, Object extraIds, Object cuisineIds, Object landmarkIds,
                               Object tagIds, Object priceRange, Object distance, Object latitude, Object longitude, Object orderBy,
                               Object seats, List<String> datetime, Map<String, Double> mapBounds, Object ids, boolean isForMap,
                               final DCResponseCallback callback) {
        // Each argument that is not null becomes a query key through put. Id lists can be passed
        // as Collections and go out as comma-joined text.
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "per_page", pageSize);
        put(q, "keyword", keyword);
        put(q, "suggestion", suggestion);
        put(q, "booking_enabled", bookingEnabled);
        put(q, "off_peak_enabled", offPeakEnabled);
        put(q, "location_ids", locationIds);
        put(q, "extra_ids", extraIds);
        put(q, "cuisine_ids", cuisineIds);
        put(q, "landmark_ids", landmarkIds);
        put(q, "tag_ids", tagIds);
        put(q, "price_range", priceRange);
        put(q, "distance", distance);
        put(q, "lat", latitude);
        put(q, "lng", longitude);
        put(q, "order_by", orderBy);
        put(q, "seats", seats);
        put(q, "ids", ids);
        // The map bounds are added without going through put, keyed by whatever names the caller
        // chose, and can overwrite a key set above.
        if (mapBounds != null) q.putAll(mapBounds);
        // isForMap only chooses between the two endpoints; the headers and query are the same.
        // datetime goes to the service as its own argument, not through the query map.
        Call<List<DCRestaurantV2Model>> call = isForMap
                ? service.getRestaurantsForMap(city, headers(), q, datetime)
                : service.getRestaurants(city, headers(), q, datetime);
        call.enqueue(new Callback<List<DCRestaurantV2Model>>() {
            @Override public void onResponse(Call<List<DCRestaurantV2Model>> call, Response<List<DCRestaurantV2Model>> response) {
                // A non-2xx reply ends here with errorMessage's text, so onSuccess only ever sees
                // successful replies.
                if (!response.isSuccessful()) {
                    callback.onFailure(errorMessage(getRetrofit(context), response));
                    return;
                }
                // Paging comes from the total_count and total_pages headers. A header that is
                // missing leaves its value null, and an empty body leaves the restaurant list
                // null.
                DCRestaurantsV2Response result = new DCRestaurantsV2Response();
                result.setRestaurants(response.body());
                result.setTotalCount(intHeader(response, "total_count"));
                result.setTotalPages(intHeader(response, "total_pages"));
                callback.onSuccess(result);
            }
            @Override public void onFailure(Call<List<DCRestaurantV2Model>> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        });
    }

    // GET public/regions/{city}/restaurants/search: the restaurants as the older model, with paging from the reply headers
    public Observable<DCRestaurantsResponse> searchRestaurants(Object orderBy, Object cuisineIds, String city, Object locationIds,
                                                               Object landmarkIds, Object tagIds, Object extraIds, Object priceRange,
                                                               Object latitude, Object longitude, Object distance, Object seats,
                                                               Object bookingEnabled, Object offPeakEnabled, Object ids, Object keyword,
                                                               Object suggestion, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "order_by", orderBy);
        put(q, "cuisine_ids", cuisineIds);
        put(q, "location_ids", locationIds);
        put(q, "landmark_ids", landmarkIds);
        put(q, "tag_ids", tagIds);
        put(q, "extra_ids", extraIds);
        put(q, "price_range", priceRange);
        put(q, "lat", latitude);
        put(q, "lng", longitude);
        put(q, "distance", distance);
        put(q, "seats", seats);
        put(q, "booking_enabled", bookingEnabled);
        put(q, "off_peak_enabled", offPeakEnabled);
        put(q, "ids", ids);
        put(q, "keyword", keyword);
        put(q, "suggestion", suggestion);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // restaurants() reads the paging headers and turns a refused reply into onError.
        return service.searchRestaurantsRx(city, headers(), q).map(this::restaurants);
    }

    // GET public/regions/{city}/restaurants/search
    public void getRestaurants(String city, Object page, Object pageSize, Object keyword, Object suggestion, Object bookingEnabled,
                               Object offPeakEnabled, Object locationIds, Object extraIds, Object cuisineIds, Object landmarkIds,
                               Object tagIds, Object priceRange, Object distance, Object latitude, Object longitude, Object orderBy,
                               DCResponseCallback callback) {
        // Forwards with seats, datetime, mapBounds and ids set to null and isForMap false, which
        // means the plain search endpoint.
        getRestaurants(city, page, pageSize, keyword, suggestion, bookingEnabled, offPeakEnabled, locationIds, extraIds, cuisineIds,
                landmarkIds, tagIds, priceRange, distance, latitude, longitude, orderBy, null, null, null, null, false, callback);
    }

    // POST public/restaurants/{id}/group_booking
    public void makeGroupReservation(Integer restaurantId, DCBookingRequestModel request, DCResponseCallback callback) {
        // fields flattens the request model into a map of its serialized names before sending.
        service.makeNewGroupReservation(restaurantId, headers(), fields(request)).enqueue(forward(callback));
    }

    // POST public/restaurants/{id}/booking_2018
    public void makeNewReservation(Integer restaurantId, DCBookingRequestModel request, DCResponseCallback callback) {
        service.makeNewReservation(restaurantId, headers(), fields(request)).enqueue(forward(callback));
    }

    // POST public/books/{id}/update_2018
    public void updateReservation(DCBookingRequestModel request, DCResponseCallback callback) {
        // request must not be null, because its id is read for the path before fields runs.
        service.updateReservation(request.getId(), headers(), fields(request)).enqueue(forward(callback));
    }

    /** A model's fields by their serialized names, as request parameters. */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> fields(Object model) {
        HashMap<String, Object> map = new HashMap<>();
        // A null model gives an empty map, so the request goes out with no fields.
        if (model == null) return map;
        // Goes through JSON so that @SerializedName keys and the EnumNames names apply. Fields
        // that are null are dropped, because Gson omits nulls unless told to keep them.
        Gson gson = gson();
        // Reading back into a raw HashMap turns every JSON number into a Double, so an Integer 3
        // becomes 3.0, and turns nested objects into maps.
        map.putAll(gson.fromJson(gson.toJsonTree(model), HashMap.class));
        return map;
    }

    // PUT member
    public Observable<DCGeneralNewResponseModel> updateMember(DCUpdateAccountModel account) {
        // account must not be null. Its toMap() result is copied into a new HashMap before
        // sending.
        return service.updateMemberRx(headers(), new HashMap<>(account.toMap()));
    }

    // PUT member
    public void updateMember(DCMemberModel member, DCResponseCallback callback) {
        // Unlike the overload above, the member is flattened by fields, so the keys are its
        // serialized names.
        service.updateMember(headers(), fields(member)).enqueue(forward(callback));
    }

    // POST public/mobile_tokens
    public void requestVerificationCodeForSignUp(Object countryCode, Object mobile, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "country_code", countryCode);
        put(q, "mobile", mobile);
        service.requestVerificationCodeForSignUp(headers(), q).enqueue(forward(callback));
    }

    // POST member/auth/sign_in
    public Observable<JsonObject> signIn(Object account, Object password) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "account", account);
        put(q, "password", password);
        // Both values go through put, so a null password leaves that key out.
        return service.signInRx(headers(), q);
    }

    // GET public/ads/ of a collection
    public Observable<List<DCAdvertisementModel>> getCollectionAdvertisements(Object collectionId, Object region, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "collection_id", collectionId);
        put(q, "region", region);
        put(q, "keyword", keyword);
        return service.getAdvertisementsRx(headers(), q);
    }

    // GET /member/vouchers/available of an event restaurant
    public Observable<DCVouchersResponseModel> getEventVouchers(Object project, Object restaurantId, Object dealId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "project", project);
        put(q, "restaurant_id", restaurantId);
        put(q, "deal_id", dealId);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // Uses the same endpoint and mapping as getAvailableVouchersBody, but keyed by project
        // instead of restaurant slug.
        return service.getAvailableVouchersBodyRx(headers(), q).map(this::vouchers);
    }

    // GET /member/vouchers/available (the voucher picker's form; the order screen's, below, takes its quantity as an int, which this form's String project refuses)
    public Observable<DCVouchersResponseModel> searchAvailableVouchers(Object keyword, Object page, Object pageSize, Object restaurantId,
                                                                      Object dealId, String project, Object countryCode, Object mobile, Object code) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "keyword", keyword);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        put(q, "restaurant_id", restaurantId);
        put(q, "deal_id", dealId);
        put(q, "project", project);
        put(q, "country_code", countryCode);
        put(q, "mobile", mobile);
        put(q, "code", code);
        return service.getAvailableVouchersBodyRx(headers(), q).map(this::vouchers);
    }

    // GET /member/vouchers/available for an order: the order screen's form (OrderRepository.getVouchers)
    public Observable<DCVouchersResponseModel> searchAvailableVouchers(Object project, Object dealId, Object restaurantId, Object dealOptionId,
                                                                      Object code, int quantity, Object countryCode, Object mobile, Object paymentOption) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "project", project);
        put(q, "deal_id", dealId);
        put(q, "restaurant_id", restaurantId);
        put(q, "deal_option_id", dealOptionId);
        put(q, "code", code);
        // quantity is a primitive int, so it is always sent, including when it is 0.
        put(q, "quantity", quantity);
        put(q, "country_code", countryCode);
        put(q, "mobile", mobile);
        put(q, "payment_option", paymentOption);
        return service.getAvailableVouchersBodyRx(headers(), q).map(this::vouchers);
    }

    // GET /member/vouchers/consumed
    public Observable<List<DCVoucherModel>> getUsedVouchersRx(Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "keyword", keyword);
        // Same endpoint as getConsumedVouchers, but without a page key.
        return service.getConsumedVouchersRx(headers(), q);
    }

    // GET /member/vouchers/consumed, one page
    public Observable<List<DCVoucherModel>> getConsumedVouchers(Object page, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "keyword", keyword);
        return service.getConsumedVouchersRx(headers(), q);
    }

    // GET /member/vouchers/{voucherId}/redeems: the voucher's payments, paired with their count from the reply headers
    public Observable<Object> getPaymentList(Integer voucherId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // Emits a raw Pair of the total_count header and the redemption list. A refused reply
        // emits an empty list rather than an error, because list() handles it.
        return service.getVoucherRedeemsRx(voucherId, headers(), q).map(response -> new Pair(intHeader(response, "total_count"), list(response, new TypeToken<List<DCRedemptionModel>>() { })));
    }

    // POST public/payments/{uuid}/pay
    public Observable<JsonObject> payment(String uuid, Object channel, Object paymentIntentId) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "channel", channel);
        put(q, "payment_intent_id", paymentIntentId);
        // The reply stays an untyped JsonObject for the caller to read.
        return service.getPaymentObject(uuid, headers(), q);
    }

    // POST public/payments/{uuid}/pay
    public Observable<JsonObject> getPaymentObject(String uuid, Object channel, Object paymentIntentId) {
        // Sends the same request as payment.
        return payment(uuid, channel, paymentIntentId);
    }

    // GET public/access_codes/{code}/valid
    public Observable<DCAccessCodeModel> verifyAccessCode(Object accessCategory, Object project, String code, Object memberLevel,
                                                          Object password, Object mobile, Object countryCode) {
        // Sends the same request as checkAccessCodeValidation.
        return checkAccessCodeValidation(accessCategory, project, code, memberLevel, password, mobile, countryCode);
    }

    // GET public/access_codes/{code}/valid
    public Observable<DCAccessCodeModel> checkAccessCodeValidation(Object accessCategory, Object project, String code, Object memberLevel,
                                                                   Object password, Object mobile, Object countryCode) {
        HashMap<String, Object> q = new HashMap<>();
        // The code goes in the path. category and the other values are optional query keys, sent
        // only when not null.
        put(q, "category", accessCategory);
        put(q, "project", project);
        put(q, "member_level", memberLevel);
        put(q, "password", password);
        put(q, "mobile", mobile);
        put(q, "country_code", countryCode);
        return service.checkAccessCodeValidationRx(code, headers(), q);
    }

    // GET public/guides/{id}/items: a collection's restaurants for its map
    public Observable<DCCollectionItemsResponse> searchCollectionItems(Integer collectionId, Object orderBy, Object page, Object pageSize,
                                                                       Object latitude, Object longitude, Object date, Object seats,
                                                                       List<String> cityIds, List<String> districtIds, List<String> cuisineIds,
                                                                       List<String> categoryIds, List<String> facilityIds, Object priceRange,
                                                                       Object distance, Object minLatitude, Object minLongitude,
                                                                       Object maxLatitude, Object maxLongitude, Object keyword) {
        // The five id lists go to the service as separate arguments rather than through put, so
        // they are not comma-joined here.
        HashMap<String, Object> q = new HashMap<>();
        put(q, "order_by", orderBy);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        put(q, "lat", latitude);
        put(q, "lng", longitude);
        put(q, "date", date);
        put(q, "seats", seats);
        put(q, "price_range", priceRange);
        put(q, "distance", distance);
        put(q, "min_lat", minLatitude);
        put(q, "min_lng", minLongitude);
        put(q, "max_lat", maxLatitude);
        put(q, "max_lng", maxLongitude);
        put(q, "keyword", keyword);
        // The reply is mapped by CollectionItemsMapper built on the ApiClientRx singleton, and the
        // raw cast hides the mapper's element type.
        return (Observable) service.getCollectionItemsRx(collectionId, headers(), q, cityIds, districtIds, cuisineIds, categoryIds, facilityIds)
                .flatMap(new CollectionItemsMapper(ApiClientRx.getInstance(context)));
    }

    // GET public/extras_events/{project}/cities/{region}/restaurants: an event collection's restaurants with paging
    public Observable<DCRestaurantsResponse> searchCollectionItems(Object collectionId, String project, String city, Object date, Object seats,
                                                                   Object mealType, Object mealGroupName, Object orderBy, Object latitude,
                                                                   Object longitude, List<String> timeFilters, List<String> cuisineFilters,
                                                                   List<String> seatFilters, List<String> dateFilters, List<String> tagFilters,
                                                                   Object keyword, Map<String, ?> geoBounds, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "collection_id", collectionId);
        put(q, "date", date);
        put(q, "seats", seats);
        put(q, "meal_type", mealType);
        put(q, "meal_group_name", mealGroupName);
        put(q, "order_by", orderBy);
        put(q, "lat", latitude);
        put(q, "lng", longitude);
        put(q, "keyword", keyword);
        put(q, "page", page);
        put(q, "per_page", pageSize);
        // geoBounds entries are added as given and can replace a key set above.
        if (geoBounds != null) q.putAll(geoBounds);
        // The five filter lists go to the service as separate arguments. restaurants() adds paging
        // and turns a refused reply into onError.
        return service.getEventRestaurantsRx(project, city, headers(), q, timeFilters, cuisineFilters, seatFilters, dateFilters, tagFilters)
                .map(this::restaurants);
    }

    /** A restaurants reply with its paging headers. */
    DCRestaurantsResponse restaurants(Response<ResponseBody> response) throws IOException {
        // A non-2xx reply becomes an HttpException, which map delivers to onError.
        if (!response.isSuccessful()) throw new retrofit2.HttpException(response);
        DCRestaurantsResponse result = new DCRestaurantsResponse();
        if (response.isSuccessful()) {
            // Unlike vouchers(), this also reads current_page. Each header that is missing or not
            // a number leaves its value null.
            result.setCurrentPage(intHeader(response, "current_page"));
            result.setTotalCount(intHeader(response, "total_count"));
            result.setTotalPages(intHeader(response, "total_pages"));
            if (response.body() != null) {
                // The TypeToken keeps the element class at run time, so the body is converted into
                // DCRestaurantModel objects.
                java.lang.reflect.Type type = new TypeToken<List<DCRestaurantModel>>() { }.getType();
                result.setRestaurants((List<DCRestaurantModel>) getRetrofit(context).responseBodyConverter(type, new Annotation[0]).convert(response.body()));
            }
        }
        return result;
    }

    // GET public/extras_events/{project}/restaurants/{id}/meals
    public Observable<List<DCEventMealModel>> getEventRestaurantMeals(Integer restaurantId, String project) {
        return service.getRestaurantEventMealsRx(restaurantId, project, headers(), new HashMap<>());
    }

    // GET public/payments/available_channels_detail: the channels a voucher batch is bought with
    public Observable<List<DCPaymentChannelModel>> getExtraInfoOfVoucherBatch(Object project, Object voucherBatchId, Object dealId,
                                                                       Object restaurantId, Object keyword) {
        // Same endpoint as getNewAvailablePaymentChannels, but queried by voucher batch, deal and
        // restaurant instead of by reservation or order.
        HashMap<String, Object> q = new HashMap<>();
        put(q, "project", project);
        put(q, "voucher_batch_id", voucherBatchId);
        put(q, "deal_id", dealId);
        put(q, "restaurant_id", restaurantId);
        put(q, "keyword", keyword);
        return service.getNewAvailablePaymentChannelsRx(headers(), q);
    }

    // GET public/restaurants/{id}/extras_events
    public void getRestaurantEventMenus(Integer restaurantId, Boolean expired, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // A null expired leaves the key out of the query.
        put(q, "expired", expired);
        service.getRestaurantEvents(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{id}/extras_events
    public Observable<List<DCEventMenuModel>> getRestaurantEvents(Integer restaurantId, Boolean expired) {
        HashMap<String, Object> q = new HashMap<>();
        put(q, "expired", expired);
        return service.getRestaurantEventsRx(restaurantId, headers(), q);
    }

    // GET public/extras_events/{project}/restaurants/{id}/meals
    public void getRestaurantEventMeals(Integer restaurantId, String project, Boolean withPrices, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // A null withPrices leaves with_prices out of the query.
        put(q, "with_prices", withPrices);
        service.getRestaurantEventMeals(restaurantId, project, headers(), q).enqueue(forward(callback));
    }
}
