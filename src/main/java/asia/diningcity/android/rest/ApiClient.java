package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.*;

import app.enums.AppLanguage;
import app.enums.AppState;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.reactivex.rxjava3.core.Observable;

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

    public static ApiClient instance;
    public static Retrofit retrofit;

    public final Context context;
    public final ApiInterface service;
    public final ApiInterface apiService;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public final HashMap<String, Object> parameters = params;
    public final HashMap<String, Object> queryParams = params;
    public final HashMap<String, Object> bodyParams = params;
    public final HashMap<String, Object> queries = params;

    /** The server root: the system property when set, else the placeholder host. Ends with "/". */
    public static String serverUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.isEmpty()) url = DEFAULT_SERVER;
        return url.endsWith("/") ? url : url + "/";
    }

    /** Base URL of the main API. */
    public static String apiBaseUrl() {
        return serverUrl() + "api/v1/";
    }

    public ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.service = getRetrofit(this.context).create(ApiInterface.class);
        this.apiService = service;
        this.api = service;
        prepareRequest();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) instance = new ApiClient(context);
        return instance;
    }

    public static synchronized Retrofit getRetrofit(Context context) {
        if (retrofit == null) retrofit = createRetrofit(context, apiBaseUrl(), new RxErrorCallAdapterFactory());
        return retrofit;
    }

    public static Retrofit getClient() {
        return getRetrofit(AppState.application);
    }

    /** A Retrofit on the given base URL with the shared Gson, OkHttp client and call adapter. */
    public static Retrofit createRetrofit(Context context, String baseUrl, CallAdapter.Factory callAdapter) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson()));
        if (callAdapter != null) builder.addCallAdapterFactory(callAdapter);
        return builder.build();
    }

    /** Gson that reads and writes the models' serialized names (S4.b) on fields and enum constants. */
    public static Gson gson() {
        FieldNamingStrategy names = field -> {
            S4.b name = field.getAnnotation(S4.b.class);
            return name != null ? name.value() : field.getName();
        };
        return new GsonBuilder().setFieldNamingStrategy(names).registerTypeAdapterFactory(new EnumNames()).create();
    }

    /** Enum constants by their S4.b name, else by constant name; unknown names read as null. */
    static final class EnumNames implements TypeAdapterFactory {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class raw = type.getRawType();
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) return null;
            if (!raw.isEnum()) raw = raw.getSuperclass();
            final Map<String, Object> byName = new HashMap<>();
            final Map<Object, String> toName = new HashMap<>();
            for (Object constant : raw.getEnumConstants()) {
                String name = ((Enum) constant).name();
                try {
                    S4.b serialized = raw.getField(name).getAnnotation(S4.b.class);
                    if (serialized != null) name = serialized.value();
                } catch (NoSuchFieldException ignored) { }
                byName.put(name, constant);
                toName.put(constant, name);
            }
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override public void write(JsonWriter out, Object value) throws IOException {
                    out.value(value == null ? null : toName.get(value));
                }
                @Override public Object read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    return byName.get(in.nextString());
                }
            };
        }
    }

    /** The logged-in member's private token, or null. */
    public static String token() {
        return AppState.member != null ? AppState.member.getPrivateToken() : null;
    }

    /** The headers every request carries: the member's token, the app language and the region. */
    public static HashMap<String, Object> defaultHeaders(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        String token = token();
        if (token != null) map.put("X-Authorization", token);
        AppLanguage language = context != null ? asia.diningcity.android.utilities.PreferenceUtils.getLanguage2(context) : null;
        if (language != null && language != AppLanguage.none) map.put("Accept-Language", language.id());
        if (AppState.region != null && AppState.region.getId() != null) map.put("X-Region-Id", AppState.region.getId());
        return map;
    }

    /** Fresh default headers for one call. */
    public HashMap<String, Object> headers() {
        return defaultHeaders(context);
    }

    /** Resets the shared headers to the defaults and empties the shared parameters. */
    public void prepareRequest() {
        headers.clear();
        headers.putAll(headers());
        params.clear();
    }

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
        params.put(key, value);
    }

    /**
     * Hands a call's result to the caller's callback: the body on a 2xx reply, else the first of
     * the error body's full messages, else the HTTP message; a network failure gives its message.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final DCResponseCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onFailure(errorMessage(retrofit != null ? retrofit : getRetrofit(context), response));
            }
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    /** The message a failed reply shows: the error body's first full message, else "code message". */
    public static String errorMessage(Retrofit retrofit, Response<?> response) {
        try {
            ResponseBody body = response.errorBody();
            if (body != null) {
                DCGeneralNewResponseModel error = (DCGeneralNewResponseModel) retrofit
                        .responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert(body);
                if (error != null && error.getFullMessages() != null && !error.getFullMessages().isEmpty())
                    return String.valueOf(error.getFullMessages().get(0));
            }
        } catch (Exception ignored) { }
        return response.code() + " " + response.message();
    }


    // DELETE public/books/{id}
    public void cancelBooking(Integer bookingId, Object reservationCode, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        service.cancelBooking(bookingId, headers(), q).enqueue(forward(callback));
    }

    // GET public/access_codes/{code}/valid
    public Observable<DCAccessCodeModel> checkAccessCodeValidation(Object accessCategory, Object eventId, String code, Object arg3, Object password, Object arg5, Object arg6) {
        HashMap<String, Object> q = new HashMap<>();
        if (accessCategory != null) q.put("access_category", accessCategory);
        if (eventId != null) q.put("event_id", eventId);
        if (arg3 != null) q.put("arg3", arg3);
        if (password != null) q.put("password", password);
        if (arg5 != null) q.put("arg5", arg5);
        if (arg6 != null) q.put("arg6", arg6);
        return service.checkAccessCodeValidationRx(code, headers(), q);
    }

    // DELETE member/reviews/{id}
    public void deleteReview(Integer reviewId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.deleteReview(reviewId, headers(), q).enqueue(forward(callback));
    }

    // DELETE member/collections/{id}
    public void deleteUserCollection(Integer collectionId, DCResponseCallback callback) {
        service.deleteUserCollection(collectionId, headers()).enqueue(forward(callback));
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

    // GET /member/vouchers/available
    public Observable<Response<ResponseBody>> getAvailableVouchersBody(Object restaurantSlug, Object restaurantId, Object dealId, Object currentPage, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        if (restaurantSlug != null) q.put("restaurant_slug", restaurantSlug);
        if (restaurantId != null) q.put("restaurant_id", restaurantId);
        if (dealId != null) q.put("deal_id", dealId);
        if (currentPage != null) q.put("current_page", currentPage);
        if (pageSize != null) q.put("page_size", pageSize);
        return service.getAvailableVouchersBodyRx(headers(), q);
    }

    // GET /member/vouchers/available
    public Observable<List<DCVoucherModel>> getAvailableVouchersRx(Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        if (keyword != null) q.put("keyword", keyword);
        return service.getAvailableVouchersRx(headers(), q);
    }

    // GET public/regions/{region}/app_banners
    public Observable<List<DCBannerModel>> getBanners(String keyword, Object requestId, Object arg2) {
        HashMap<String, Object> q = new HashMap<>();
        if (requestId != null) q.put("request_id", requestId);
        if (arg2 != null) q.put("arg2", arg2);
        return service.getBannersRx(keyword, headers(), q);
    }

    // GET public/books/{id}
    public Observable<DCReservationModel> getBooking(Integer reservationId, Object reservationCode) {
        HashMap<String, Object> q = new HashMap<>();
        if (reservationCode != null) q.put("reservation_code", reservationCode);
        return service.getBookingRx(reservationId, headers(), q);
    }

    // GET public/regions/{region}/groups/{keyword}
    public Observable<List<DCCollectionModel>> getCollections(String regionKeyward, String androidDealsId, Object page, Object pageSize, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        if (requestId != null) q.put("request_id", requestId);
        return service.getCollectionsRx(regionKeyward, androidDealsId, headers(), q);
    }

    // GET /public/regions/{region}/deals/{deal_type}
    public void getDeals(String region, String dealType, Object currentPage, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (currentPage != null) q.put("current_page", currentPage);
        service.getDeals(region, dealType, headers(), q).enqueue(forward(callback));
    }

    // GET public/regions/{region}/content_blocks
    public Observable<List<DCEventContentModel>> getEventContents(String keyword, Object project, Object arg2) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        if (arg2 != null) q.put("arg2", arg2);
        return service.getEventContentsRx(keyword, headers(), q);
    }

    // GET public/projects/{project}/imgs/{imageName}
    public Observable<DCLogoModel> getEventLogo(String project, String arg1, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        if (requestId != null) q.put("request_id", requestId);
        return service.getEventLogoRx(project, arg1, headers(), q);
    }

    // GET public/restaurants/{restaurantId}/projects/{project}/booking_terms_conditions
    public void getEventReservationWarning(String project, Integer restaurantId, Object time, Object dealId, Object offpeakId, Object accessCode, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (time != null) q.put("time", time);
        if (dealId != null) q.put("deal_id", dealId);
        if (offpeakId != null) q.put("offpeak_id", offpeakId);
        if (accessCode != null) q.put("access_code", accessCode);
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

    // GET /member/vouchers/expired
    public Observable<List<DCVoucherModel>> getExpiredVouchersRx(Object arg0, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg0 != null) q.put("arg0", arg0);
        if (keyword != null) q.put("keyword", keyword);
        return service.getExpiredVouchersRx(headers(), q);
    }

    // GET public/regions/{region_id}/restaurants/query_params
    public Observable<DCFilterCollectionModel> getFilterCollection(Integer regionId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getFilterCollectionRx(regionId, headers(), q);
    }

    // GET public/regions/geo
    public Observable<DCRegionModel> getGPSRegion(Object latitude, Object longitude) {
        HashMap<String, Object> q = new HashMap<>();
        if (latitude != null) q.put("latitude", latitude);
        if (longitude != null) q.put("longitude", longitude);
        return service.getGPSRegionRx(headers(), q);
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
    public Observable<R4.s> getMemberInviteCode(Integer memberId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getMemberInviteCodeRx(memberId, headers(), q);
    }

    // GET public/members/{id}/get_invite_code
    public void getMemberInviteCode(Integer memberId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getMemberInviteCode(memberId, headers(), q).enqueue(forward(callback));
    }

    // GET public/photos
    public Observable<Response<ResponseBody>> getMenuPhotos(Object event, Object eventId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        if (event != null) q.put("event", event);
        if (eventId != null) q.put("event_id", eventId);
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        return service.getMenuPhotosRx(headers(), q);
    }

    // GET public/photos
    public void getMenuPhotos(Object restaurantId, Object menuId, Object isEvent, Object arg3, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (restaurantId != null) q.put("restaurant_id", restaurantId);
        if (menuId != null) q.put("menu_id", menuId);
        if (isEvent != null) q.put("is_event", isEvent);
        if (arg3 != null) q.put("arg3", arg3);
        service.getMenuPhotosRx(headers(), q).subscribe(result -> callback.onSuccess(result), error -> callback.onFailure(error.getLocalizedMessage()));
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
        if (vouchers != null) q.put("vouchers", vouchers);
        if (dealId != null) q.put("deal_id", dealId);
        return service.getPaymentInfoRx(peopleNumber, headers(), q);
    }

    // POST public/payments/{uuid}/pay
    public Observable<R4.s> getPaymentObject(String token, Object paymentMethod, Object paymentIntentId) {
        HashMap<String, Object> q = new HashMap<>();
        if (paymentMethod != null) q.put("payment_method", paymentMethod);
        if (paymentIntentId != null) q.put("payment_intent_id", paymentIntentId);
        return service.getPaymentObject(token, headers(), q);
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
    public Observable<DCProjectConfigModel> getRegionsCurrentEvent(String keyword, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        if (requestId != null) q.put("request_id", requestId);
        return service.getRegionsCurrentEventRx(keyword, headers(), q);
    }

    // GET public/restaurants/{id}
    public Observable<DCRestaurantModel> getRestaurant(Integer restaurantId, Object arg1) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg1 != null) q.put("arg1", arg1);
        return service.getRestaurantRx(restaurantId, headers(), q);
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

    // GET public/extras_events/{project}/restaurants/{id}/meals
    public void getRestaurantEventMeals(Integer restaurantId, String eventProject, Object arg2, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg2 != null) q.put("arg2", arg2);
        service.getRestaurantEventMeals(restaurantId, eventProject, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{restaurantId}/menus/online_meals
    public void getRestaurantEventMenus(Integer restaurantId, Object arg1, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg1 != null) q.put("arg1", arg1);
        service.getRestaurantEventMenusRx(restaurantId, headers(), q).subscribe(result -> callback.onSuccess(result), error -> callback.onFailure(error.getLocalizedMessage()));
    }

    // GET public/restaurants/{id}/extras_events
    public Observable<List<DCEventMenuModel>> getRestaurantEvents(Integer restaurantId, Object arg1) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg1 != null) q.put("arg1", arg1);
        return service.getRestaurantEventsRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}/menus
    public void getRestaurantMenus(Integer restaurantId, DCResponseCallback String, DCResponseCallback arg2) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantMenus(restaurantId, headers(), q).enqueue(forward(arg2));
    }

    // GET public/restaurants/{id}/pictures
    public Observable<Response<ResponseBody>> getRestaurantPictures(Integer restaurantId, Object arg1) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg1 != null) q.put("arg1", arg1);
        return service.getRestaurantPicturesRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}/pictures
    public Observable<Response<ResponseBody>> getRestaurantPictures(Integer restaurantId, Object type, Object page) {
        HashMap<String, Object> q = new HashMap<>();
        if (type != null) q.put("type", type);
        if (page != null) q.put("page", page);
        return service.getRestaurantPicturesRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}/profile_tags
    public void getRestaurantTags(Integer restaurantId, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRestaurantTags(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/restaurants/{id}/photos
    public Observable<Response<ResponseBody>> getRestaurantUserPhotos(Integer restaurantId, Object type, Object page) {
        HashMap<String, Object> q = new HashMap<>();
        if (type != null) q.put("type", type);
        if (page != null) q.put("page", page);
        return service.getRestaurantUserPhotosRx(restaurantId, headers(), q);
    }

    // GET restaurants
    public void getRestaurants(List<String> keyword, List<String> arg1, List<String> arg2, List<String> text, List<String> arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15, Object arg16, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (arg5 != null) q.put("arg5", arg5);
        if (arg6 != null) q.put("arg6", arg6);
        if (arg7 != null) q.put("arg7", arg7);
        if (arg8 != null) q.put("arg8", arg8);
        if (arg9 != null) q.put("arg9", arg9);
        if (arg10 != null) q.put("arg10", arg10);
        if (arg11 != null) q.put("arg11", arg11);
        if (arg12 != null) q.put("arg12", arg12);
        if (arg13 != null) q.put("arg13", arg13);
        if (arg14 != null) q.put("arg14", arg14);
        if (arg15 != null) q.put("arg15", arg15);
        if (arg16 != null) q.put("arg16", arg16);
        service.getRestaurants(headers(), q, keyword, arg1, arg2, text, arg4).enqueue(forward(callback));
    }

    // GET restaurants
    public void getRestaurants(List<String> city, List<String> page, List<String> pageSize, List<String> keyword, List<String> arg4, Object bookingEnabled, Object offPeakEnabled, Object locationIds, Object extraIds, Object cuisineIds, Object landmarkIds, Object tagIds, Object priceRange, Object distance, Object latitude, Object longitude, Object orderBy, Object seats, Object datetime, Object arg19, Object ids, Object isForMap, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (bookingEnabled != null) q.put("booking_enabled", bookingEnabled);
        if (offPeakEnabled != null) q.put("off_peak_enabled", offPeakEnabled);
        if (locationIds != null) q.put("location_ids", locationIds);
        if (extraIds != null) q.put("extra_ids", extraIds);
        if (cuisineIds != null) q.put("cuisine_ids", cuisineIds);
        if (landmarkIds != null) q.put("landmark_ids", landmarkIds);
        if (tagIds != null) q.put("tag_ids", tagIds);
        if (priceRange != null) q.put("price_range", priceRange);
        if (distance != null) q.put("distance", distance);
        if (latitude != null) q.put("latitude", latitude);
        if (longitude != null) q.put("longitude", longitude);
        if (orderBy != null) q.put("order_by", orderBy);
        if (seats != null) q.put("seats", seats);
        if (datetime != null) q.put("datetime", datetime);
        if (arg19 != null) q.put("arg19", arg19);
        if (ids != null) q.put("ids", ids);
        if (isForMap != null) q.put("is_for_map", isForMap);
        service.getRestaurants(headers(), q, city, page, pageSize, keyword, arg4).enqueue(forward(callback));
    }

    // GET public/reviews
    public Observable<Response<ResponseBody>> getReviews(Object type, Object sourceId, Object menuId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        if (type != null) q.put("type", type);
        if (sourceId != null) q.put("source_id", sourceId);
        if (menuId != null) q.put("menu_id", menuId);
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        return service.getReviewsRx(headers(), q);
    }

    // GET /public/guides/{id}/items
    public void getSeasonalDeals(Integer guideId, Object currentPage, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (currentPage != null) q.put("current_page", currentPage);
        service.getSeasonalDeals(guideId, headers(), q).enqueue(forward(callback));
    }

    // GET public/shortcuts
    public Observable<List<DCShortcutModel>> getShortcuts(Object regionId, Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (regionId != null) q.put("region_id", regionId);
        if (project != null) q.put("project", project);
        return service.getShortcutsRx(headers(), q);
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

    // POST public/restaurants/{id}/booking_2018
    public void makeNewReservation(Integer restaurantId, Object bookingRequest, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (bookingRequest != null) q.put("booking_request", bookingRequest);
        service.makeNewReservation(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // POST public/mobile_tokens
    public void requestVerificationCodeForSignUp(Object currentCountryCode, Object mobileNumber, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (currentCountryCode != null) q.put("current_country_code", currentCountryCode);
        if (mobileNumber != null) q.put("mobile_number", mobileNumber);
        service.requestVerificationCodeForSignUp(headers(), q).enqueue(forward(callback));
    }

    // POST member/auth/sign_in
    public Observable<R4.s> signIn(Object account, Object password) {
        HashMap<String, Object> q = new HashMap<>();
        if (account != null) q.put("account", account);
        if (password != null) q.put("password", password);
        return service.signInRx(headers(), q);
    }

    // GET public/reviews/{id}/translate
    public Observable<DCTranslateModel> translateReview(Integer reviewId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.translateReview(reviewId, headers(), q);
    }

    // PUT member
    public Observable<DCGeneralNewResponseModel> updateMember(Object account) {
        HashMap<String, Object> q = new HashMap<>();
        if (account != null) q.put("account", account);
        return service.updateMemberRx(headers(), q);
    }

    // PUT member
    public void updateMember(Object member, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (member != null) q.put("member", member);
        service.updateMember(headers(), q).enqueue(forward(callback));
    }

    // POST public/books/{id}/update_2018
    public void updateReservation(Integer bookingRequest, DCResponseCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.updateReservation(bookingRequest, headers(), q).enqueue(forward(callback));
    }
}
