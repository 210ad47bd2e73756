/*
 * Exposes the app's REST endpoints as RxJava 3 Observables, a few of them converted to RxJava 2
 * through toV2 for callers on the older library. Each method gathers its query or form values in a
 * fresh map, skipping nulls with explicit checks or passing them through ApiClient.put, pairs them
 * with a fresh header map from headers(), and returns the service's Observable, sometimes mapped
 * into a model or general response. Several methods lean on the ApiClient singleton, either for
 * converting the reply or for the whole request. The shared headers and params fields are only
 * reset, never read, by the request methods here.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.*;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;
import asia.diningcity.android.ui.review.report.viewmodels.DCReportOptionModel;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Rx-style client of the app's REST API; its errors reach observers as DCRetrofitException. */
public class ApiClientRx {

    /**
     * Created by the first getInstance call and then reused; later calls with another context get
     * the same client and base URL.
     */
    public static ApiClientRx instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    /**
     * Filled with the default headers by initRequest, but every request method below asks
     * headers() for a new map instead of reading this one.
     */
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * An alias of params, not a copy: clearing params in initRequest empties queries too.
     */
    public final HashMap<String, Object> queries = params;

    public ApiClientRx(Context context, String baseUrl) {
        // Keeps the application context when there is one, so the static instance does not hold a
        // screen's context alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        // Called last since headers() needs the context field set above.
        initRequest();
    }

    public static synchronized ApiClientRx getInstance(Context context) {
        // synchronized on the class, so two threads making the first call still end with one
        // instance and one Retrofit.
        if (instance == null) instance = new ApiClientRx(context, ApiClient.apiBaseUrl());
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

    public static Retrofit getRetrofit(Context context) {
        // Returns whatever ApiClient.getRetrofit gives, which is not read from this instance's
        // retrofit field.
        return ApiClient.getRetrofit(context);
    }

    public Retrofit getClient() {
        return retrofit;
    }

    /**
     * Same as initRequest: restores the default headers and clears params and queries together,
     * since they are one map.
     */
    public void prepareRequest() { initRequest(); }

    /** The same stream as an RxJava 2 Observable, for the screens still on RxJava 2. */
    static <T> io.reactivex.Observable<T> toV2(Observable<T> source) {
        // Each RxJava 2 subscription subscribes to source anew; values and completion are
        // forwarded one for one.
        return io.reactivex.Observable.create(emitter -> {
            // Errors go through tryOnError, which drops an error arriving after the RxJava 2
            // observer has disposed instead of passing it to the global error handler.
            io.reactivex.rxjava3.disposables.Disposable d = source.subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete);
            // Disposing the RxJava 2 stream disposes the RxJava 3 subscription, so no further
            // events are delivered from source.
            emitter.setCancellable(d::dispose);
        });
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
                // A network or conversion failure reports getLocalizedMessage, which may be null
                // when the throwable has no message.
                callback.onFailure(t.getLocalizedMessage());
            }
        };
    }

    // PUT member/account_correct
    public Observable<ResponseBody> accountCorrectRx() {
        // Sends only the default headers; no parameter map is passed.
        return service.accountCorrect(headers());
    }

    // POST member/block_contents
    public Observable<DCGeneralNewResponseModel> blockContentRx(Object blockRequest) {
        HashMap<String, Object> q = new HashMap<>();
        // The whole request object becomes the single block_request value; its fields are not
        // spread into separate parameters as reportComplaintRx does.
        if (blockRequest != null) q.put("block_request", blockRequest);
        return service.blockContentRx(headers(), q);
    }

    // POST public/orders/{id}/cancel
    public Observable<ResponseBody> cancelOrderRx(String orderHashId) {
        HashMap<String, Object> q = new HashMap<>();
        // Like every method here that builds an empty q, the request carries only its path value
        // and headers; the empty map just fills the service's parameter argument.
        return service.cancelOrderRx(orderHashId, headers(), q);
    }

    // GET public/members/verify_account
    public Observable<DCMemberExistenceModel> checkAccountFormat(Object account, Object region) {
        HashMap<String, Object> q = new HashMap<>();
        // Both values are optional: a null one is omitted, so the server receives whichever of
        // account and region were given.
        if (account != null) q.put("account", account);
        if (region != null) q.put("region", region);
        return service.checkAccountFormat(headers(), q);
    }

    // GET member/check_account
    public Observable<DCGeneralNewResponseModel> checkAccountRx() {
        return service.checkAccount(headers());
    }

    // POST member/orders
    public Observable<OrderDetail> createOrderRx(Object restaurantId, Object quantity, Object pickupDate, Object pickupTime, Object timeId, Object remarks, Object vouchers) {
        HashMap<String, Object> q = new HashMap<>();
        // Each of the seven order values is added only when non-null, e.g. an order without
        // remarks or vouchers sends just the five others.
        if (restaurantId != null) q.put("restaurant_id", restaurantId);
        if (quantity != null) q.put("quantity", quantity);
        if (pickupDate != null) q.put("pickup_date", pickupDate);
        if (pickupTime != null) q.put("pickup_time", pickupTime);
        if (timeId != null) q.put("time_id", timeId);
        if (remarks != null) q.put("remarks", remarks);
        if (vouchers != null) q.put("vouchers", vouchers);
        return service.createOrderRx(headers(), q);
    }

    // DELETE member/destroy_member
    public Observable<ResponseBody> deleteAccountRx(Object account, Object password) {
        HashMap<String, Object> q = new HashMap<>();
        if (account != null) q.put("account", account);
        if (password != null) q.put("password", password);
        return service.deleteAccountRx(headers(), q);
    }

    // GET public/access_codes/{accessId}
    public Observable<DCAccessCodeModel> getAccessCodeDetailRx(String accessId, Object project) {
        HashMap<String, Object> q = new HashMap<>();
        // project is optional; when null, only the access id in the path identifies the code.
        if (project != null) q.put("project", project);
        return service.getAccessCodeDetailRx(accessId, headers(), q);
    }

    // GET public/access_codes
    public Observable<List<DCAccessCodeModel>> getAppAccessCodesRx(Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        return service.getAppAccessCodesRx(headers(), q);
    }

    // GET public/restaurants/{restaurantId}/book_now_available_time_slots
    public Observable<DCTimeslotsModel> getAvailableTimeSlotsRx(Integer restaurantId) {
        // Takes no parameter map at all, only the restaurant id and headers.
        return service.getAvailableTimeSlotsRx(restaurantId, headers());
    }

    // GET member/complains/types_options
    public Observable<List<DCReportOptionModel>> getComplaintOptionsRx() {
        return service.getComplaintOptionsRx(headers());
    }

    // GET public/countries/country_codes
    public Observable<List<DCCountryCodeModel>> getCountryCodes() {
        HashMap<String, Object> q = new HashMap<>();
        return service.getCountryCodes(headers(), q);
    }

    // GET public/deals/{id}
    public Observable<DCDealItemModel> getDealInformationRx(Integer dealId) {
        return service.getDealInformationRx(dealId, headers());
    }

    // GET member/destroy_member_summary
    public Observable<DeleteAccountInfo> getDeleteAccountSummaryRx() {
        return service.getDeleteAccountSummaryRx(headers());
    }

    // GET /public/project_configs/{project}/booking_info
    public Observable<DCEventBookingInfoModel> getEventBookingInfoRx(String eventId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventBookingInfoRx(eventId, headers(), q);
    }

    // GET public/project/{project}/regions/{region}/collections/{id}
    public Observable<DCEventCollectionModel> getEventCollectionRx(String project, String region, String collectionId) {
        HashMap<String, Object> q = new HashMap<>();
        // All three strings fill the path, so none of them is null-checked here.
        return service.getEventCollectionRx(project, region, collectionId, headers(), q);
    }

    // GET public/project/{project}/regions/{region}/collections
    public Observable<List<DCEventCollectionModel>> getEventCollectionsRx(String project, String region) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventCollectionsRx(project, region, headers(), q);
    }

    // GET /public/project_configs/{project}
    public Observable<DCProjectConfigModel> getEventProjectConfigRx(String project) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventProjectConfig(project, headers(), q);
    }

    // GET public/extras_events/{project}/ads/placement
    public Observable<List<DCRestaurantModel>> getEventRestaurantAdsRx(String eventProject, Object collectionId, Object city, Object date, Object seats, Object keyword, List<String> locationIds, List<String> landmarkIds, List<String> cuisineIds, List<String> tagIds, List<String> extraIds, Object orderBy, Object mealType, Object mealGroupName) {
        HashMap<String, Object> q = new HashMap<>();
        // The scalar filters are null-checked into q; the five id lists go to the service as
        // separate arguments and skip these checks.
        if (collectionId != null) q.put("collection_id", collectionId);
        if (city != null) q.put("city", city);
        if (date != null) q.put("date", date);
        if (seats != null) q.put("seats", seats);
        if (keyword != null) q.put("keyword", keyword);
        if (orderBy != null) q.put("order_by", orderBy);
        if (mealType != null) q.put("meal_type", mealType);
        if (mealGroupName != null) q.put("meal_group_name", mealGroupName);
        // eventProject fills the path, so it is required while every other value is optional.
        return service.getEventRestaurantAdsRx(eventProject, headers(), q, locationIds, landmarkIds, cuisineIds, tagIds, extraIds);
    }

    // GET public/extras_events/{project}/restaurants/{restaurantId}/capacity
    public Observable<DCRestaurantCapacityModel> getEventRestaurantCapacityRx(Integer restaurantId, String project) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventRestaurantCapacityRx(project, restaurantId, headers(), q);
    }

    // GET public/projects/{project}/restaurants/{restaurantId}/share_info
    public Observable<DCShareUrlModel> getEventShareInfoRx(String shareCode, Integer eventId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getEventShareInfoRx(shareCode, eventId, headers(), q);
    }

    // GET public/projects/{project}/imgs/share_logo
    public Observable<DCShareLogoModel> getEventShareLogoRx(String path) {
        // path is handed to the service as-is with no parameter map.
        return service.getEventShareLogoRx(path, headers());
    }

    // GET public/regions/{region_id}/restaurants/query_params
    public Observable<DCFilterCollectionModel> getFilterCollectionRx(Integer regionId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getFilterCollectionRx(regionId, headers(), q);
    }

    // GET public/regions/geo
    public Observable<DCRegionModel> getGPSRegionRx(Object latitude, Object longitude) {
        HashMap<String, Object> q = new HashMap<>();
        // Each coordinate is optional on its own, so a request may carry latitude without
        // longitude.
        if (latitude != null) q.put("latitude", latitude);
        if (longitude != null) q.put("longitude", longitude);
        return service.getGPSRegionRx(headers(), q);
    }

    // GET public/matomos
    public Observable<DCMatomoSiteModel> getMatomoInfoRx(Object countryCode) {
        HashMap<String, Object> q = new HashMap<>();
        if (countryCode != null) q.put("country_code", countryCode);
        return service.getMatomoInfoRx(headers(), q);
    }

    // GET public/access_codes/wide_valid
    public Observable<DCAccessCodeModel> getMemberAccessValidationRx(Object project) {
        HashMap<String, Object> q = new HashMap<>();
        if (project != null) q.put("project", project);
        return service.getMemberAccessValidationRx(headers(), q);
    }

    // POST public/members/exist
    public Observable<DCMemberExistenceModel> getMemberExistenceRx(Object account, Object areaCode) {
        HashMap<String, Object> q = new HashMap<>();
        // areaCode is optional, so the account alone can be checked.
        if (account != null) q.put("account", account);
        if (areaCode != null) q.put("area_code", areaCode);
        return service.getMemberExistenceRx(headers(), q);
    }

    // GET public/restaurants/{restaurantId}/menus/{menuId}/deals
    public Observable<List<DCDealItemModel>> getMenuDealsRx(Integer restaurantId, Integer menuId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getMenuDealsRx(restaurantId, menuId, headers(), q);
    }

    // GET public/restaurants/{restaurantId}/menus/{menuId}/reviews
    public Observable<List<DCReviewModel>> getMenuReviewsRx(Integer restaurantId, Integer menuId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getMenuReviewsRx(restaurantId, menuId, headers(), q);
    }

    // GET public/restaurants/{restaurantId}/menus/{menuId}
    public Observable<DCMenuModel> getMenuRx(Integer restaurantId, Integer menuId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getMenuRx(restaurantId, menuId, headers(), q);
    }

    // GET public/orders/{id}
    public Observable<OrderDetail> getOrderRx(String orderId) {
        HashMap<String, Object> q = new HashMap<>();
        // orderId fills the path; no query values are sent.
        return service.getOrderRx(orderId, headers(), q);
    }

    // GET member/orders
    public Observable<List<OrderDetail>> getOrdersRx(Object active, Object page, Object limit) {
        HashMap<String, Object> q = new HashMap<>();
        // page and limit go in only when given; with both null only active, if set, is sent.
        if (active != null) q.put("active", active);
        if (page != null) q.put("page", page);
        if (limit != null) q.put("limit", limit);
        return service.getOrdersRx(headers(), q);
    }

    // GET /public/restaurants/{restaurantId}/payment_info
    public Observable<DCPaymentInfoModel> getPaymentInfoRx(Integer restaurantId, Object pickupDatetime, Object locationId, Object diningPeriodId, Object vouchers, Object quantity) {
        HashMap<String, Object> q = new HashMap<>();
        if (pickupDatetime != null) q.put("pickup_datetime", pickupDatetime);
        if (locationId != null) q.put("location_id", locationId);
        if (diningPeriodId != null) q.put("dining_period_id", diningPeriodId);
        if (vouchers != null) q.put("vouchers", vouchers);
        if (quantity != null) q.put("quantity", quantity);
        // restaurantId goes in the path while the five optional values go in q.
        return service.getPaymentInfoRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{restaurant_id}/menus/popular
    public Observable<List<DCMenuModel>> getPopularMenusRx(Integer restaurantId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getPopularMenusRx(restaurantId, headers(), q);
    }

    // GET public/regions/{keyword}/country
    public Observable<DCRegionCountryModel> getRegionCountryRx(String regionCode) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRegionCountryRx(regionCode, headers(), q);
    }

    // GET public/restaurants/{restaurantId}/chef
    public Observable<DCChefModel> getRestaurantChefRx(Integer restaurantId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRestaurantChefRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}/menus
    public Observable<Map<String, List<DCMenuModel>>> getRestaurantMenusRx(Integer restaurantId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRestaurantMenusRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}
    public Observable<DCRestaurantModel> getRestaurantRx(Integer restaurantId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRestaurantRx(restaurantId, headers(), q);
    }

    // GET public/restaurants/{id}/profile_tags
    public Observable<List<DCTagModel>> getRestaurantTagsRx(Integer restaurantId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getRestaurantTagsRx(restaurantId, headers(), q);
    }

    // GET public/reviews/{id}
    public Observable<DCReviewModel> getReviewRx(Integer reviewId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.getReviewRx(reviewId, headers(), q);
    }

    // GET public/regions/{region}/guide
    public Observable<DCTermsConditionsResponseModel> getTermsAndConditionsRx(String keyword) {
        return service.getTermsAndConditionsRx(keyword, headers());
    }

    // GET member
    public Observable<DCMemberModel> getUserInfoRx() {
        return service.getUserInfoRx(headers());
    }

    // GET public/project_configs/{project}/voucher_info
    public Observable<DCVoucherInfoModel> getVoucherInfo(String project, Object voucherId, Object page, Object limit) {
        HashMap<String, Object> q = new HashMap<>();
        // voucherId, page and limit are each optional; project fills the path and is always used.
        if (voucherId != null) q.put("voucher_id", voucherId);
        if (page != null) q.put("page", page);
        if (limit != null) q.put("limit", limit);
        return service.getVoucherInfo(project, headers(), q);
    }

    // POST public/reviews/{id}/like
    public Observable<DCLikeReviewResponse> likeReviewRx(Integer reviewId) {
        HashMap<String, Object> q = new HashMap<>();
        return service.likeReviewRx(reviewId, headers(), q);
    }

    // POST member/vouchers/{id}/entry
    public Observable<Response<ResponseBody>> redeemVoucherCodeRx(String code) {
        HashMap<String, Object> q = new HashMap<>();
        // Returns the whole Retrofit Response rather than only its body, so the caller sees the
        // status and headers as well.
        return service.redeemVoucherCodeRx(code, headers(), q);
    }

    // POST member/complains: the report's fields (owner_id, owner_type, types, content) as parameters
    public Observable<ReportModel> reportComplaintRx(Object reportRequest) {
        HashMap<String, Object> q = new HashMap<>();
        // The request is serialized with the shared Gson; it must become a JSON object or
        // getAsJsonObject throws IllegalStateException at this call, before any Observable exists.
        if (reportRequest != null)
            for (Map.Entry<String, JsonElement> field : ApiClient.gson().toJsonTree(reportRequest).getAsJsonObject().entrySet())
                q.put(field.getKey(), field.getValue().getAsString());
        return service.reportComplaintRx(headers(), q);
    }

    // POST public/mobile_tokens/send_token_by_email
    public Observable<DCVerificationCodeResponseModel> requestEmailVerificationCodeRx(Object email) {
        HashMap<String, Object> q = new HashMap<>();
        // A null email leaves q empty, so the request is sent without one.
        if (email != null) q.put("email", email);
        return service.requestEmailVerificationCodeRx(headers(), q);
    }

    // GET public/members/reset_password_method
    public Observable<DCResetPasswordMethodModel> requestResetPasswordMethod(Object account, Object region) {
        HashMap<String, Object> q = new HashMap<>();
        if (account != null) q.put("account", account);
        if (region != null) q.put("region", region);
        return service.requestResetPasswordMethodRx(headers(), q);
    }

    // POST public/mobile_tokens
    public Observable<DCVerificationCodeResponseModel> requestSmsVerificationCodeRx(Object phone, Object areaCode, Object requestType, Object resetPasswordToken) {
        HashMap<String, Object> q = new HashMap<>();
        if (phone != null) q.put("phone", phone);
        if (areaCode != null) q.put("area_code", areaCode);
        if (requestType != null) q.put("request_type", requestType);
        if (resetPasswordToken != null) q.put("reset_password_token", resetPasswordToken);
        // Any subset of the four values may be sent; with all null the request carries only
        // headers.
        return service.requestSmsVerificationCodeRx(headers(), q);
    }

    // POST public/members/reset_password
    public Observable<DCMemberModel> resetPasswordRx(Object country, Object newPassword, Object confirmPassword, Object account, Object resetMethod, Object resetPasswordToken) {
        HashMap<String, Object> q = new HashMap<>();
        if (country != null) q.put("country", country);
        if (newPassword != null) q.put("new_password", newPassword);
        if (confirmPassword != null) q.put("confirm_password", confirmPassword);
        if (account != null) q.put("account", account);
        if (resetMethod != null) q.put("reset_method", resetMethod);
        if (resetPasswordToken != null) q.put("reset_password_token", resetPasswordToken);
        return service.resetPasswordRx(headers(), q);
    }

    // GET public/restaurants/{restaurant_id}/menus/search
    public Observable<List<DCMenuModel>> searchMenuRx(Integer restaurantId, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        if (keyword != null) q.put("keyword", keyword);
        return service.searchMenu(restaurantId, headers(), q);
    }

    // POST public/mobile_tokens/{mobile}/verify
    public io.reactivex.Observable<ResponseBody> sendVerificationCodeForSignUpRx(String mobileNumber, Object code) {
        HashMap<String, Object> q = new HashMap<>();
        if (code != null) q.put("code", code);
        // Converted through toV2 for RxJava 2 callers; the mobile number fills the path and only
        // code goes in q.
        return toV2(service.sendVerificationCodeForSignUpRx(mobileNumber, headers(), q));
    }

    // POST public/mobile_tokens/verify
    public Observable<ResponseBody> sendVerificationCodeRx(Object phone, Object verificationCode, Object requestType, Object resetPasswordToken) {
        HashMap<String, Object> q = new HashMap<>();
        if (phone != null) q.put("phone", phone);
        if (verificationCode != null) q.put("verification_code", verificationCode);
        if (requestType != null) q.put("request_type", requestType);
        if (resetPasswordToken != null) q.put("reset_password_token", resetPasswordToken);
        // The verification code goes under verification_code, unlike the code key used by
        // sendVerificationCodeForSignUpRx.
        return service.sendVerificationCodeRx(headers(), q);
    }

    // POST member/auth
    public Observable<DCAuthResponseModel> signUpRx(Object firstName, Object lastName, Object password, Object resetPasswordToken, Object phoneNumber, Object region, Object regionId) {
        HashMap<String, Object> q = new HashMap<>();
        if (firstName != null) q.put("first_name", firstName);
        if (lastName != null) q.put("last_name", lastName);
        if (password != null) q.put("password", password);
        if (resetPasswordToken != null) q.put("reset_password_token", resetPasswordToken);
        if (phoneNumber != null) q.put("phone_number", phoneNumber);
        if (region != null) q.put("region", region);
        if (regionId != null) q.put("region_id", regionId);
        // All seven sign-up values are optional here, so whatever is left null is simply not sent.
        return service.signUpRx(headers(), q);
    }

    // PUT member
    public io.reactivex.Observable<DCMemberModel> updateProfileRx(Object member) {
        HashMap<String, Object> q = new HashMap<>();
        if (member != null) q.put("member", member);
        // The whole member object goes under the single key member; the result is handed out as
        // RxJava 2 through toV2.
        return toV2(service.updateProfileRx(headers(), q));
    }

    // POST public/payments/{uuid}/pay
    public Observable<JsonObject> createChargeObjectRx(String orderUuid, Object channel, Object token, Object paymentIntentId) {
        HashMap<String, Object> q = new HashMap<>();
        // From here on values are added through ApiClient.put rather than explicit null checks.
        ApiClient.put(q, "channel", channel);
        ApiClient.put(q, "token", token);
        ApiClient.put(q, "payment_intent_id", paymentIntentId);
        // Replies with a raw JsonObject, so reading the payment object's fields is left to the
        // caller.
        return service.getPaymentObject(orderUuid, headers(), q);
    }

    // GET public/extras_events/{project}/cities/{region}/restaurants/query_params
    public Observable<DCEventFilterCollectionModel> getEventFilterRx(String project, String region) {
        // An empty map is passed inline; project and region in the path select the filters.
        return service.getEventFilterCollectionRx(project, region, headers(), new HashMap<>());
    }

    // GET public/restaurants/{restaurantId}/menus/{menuId}/extras_events
    public Observable<List<DCEventMenuModel>> getMenuEventRx(Integer restaurantId, Integer menuId) {
        return service.getMenuEventsRx(restaurantId, menuId, headers(), new HashMap<>());
    }

    // POST public/mobile_tokens
    public io.reactivex.Observable<DCVerificationCodeResponseModel> requestVerificationCodeForSignUpRx(Object countryCode, Object mobile) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "country_code", countryCode);
        ApiClient.put(q, "mobile", mobile);
        // Calls the same service method as requestSmsVerificationCodeRx but with country_code and
        // mobile keys instead of phone and area_code, and returns it as RxJava 2.
        return toV2(service.requestSmsVerificationCodeRx(headers(), q));
    }

    // PUT member
    public Observable<DCGeneralNewResponseModel> updateAccountRx(DCUpdateAccountModel account) {
        // account.toMap() is copied into a new HashMap; a null account throws NullPointerException
        // at this call rather than in the stream.
        return service.updateMemberRx(headers(), new HashMap<>(account.toMap()));
    }

    // POST public/member_collections: the reply read as a general response, also on an error status
    public Observable<DCGeneralNewResponseModel> addToCollectionRx(Object itemId, Object itemType, Object collectionId) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "item_id", itemId);
        ApiClient.put(q, "item_type", itemType);
        ApiClient.put(q, "collection_id", collectionId);
        // The mapper is built from the ApiClient singleton when this method runs; the raw
        // Observable cast leaves the element type unchecked by the compiler, so subscribers rely
        // on the mapper emitting DCGeneralNewResponseModel.
        return (Observable) service.addToCollectionRx(headers(), q).flatMap(new GeneralNewResponseMapper(ApiClient.getInstance(context)));
    }

    // GET public/registrations/check_mobile: the reply (or its error body) read as a general response
    public io.reactivex.Observable<DCGeneralResponse> checkMobileNumberRx(Object mobile, Object account) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "mobile", mobile);
        ApiClient.put(q, "account", account);
        // The service hands back the full Response, so an HTTP error status still emits a value
        // here instead of an error.
        return toV2(service.checkMobileNumberRx(headers(), q).map(response -> {
            // On a non-2xx reply the error body is parsed instead, so the caller reads the
            // server's message from the same model in both cases.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            // Uses Retrofit's registered converter for DCGeneralResponse with no annotations; an
            // IOException from convert becomes an error in the stream.
            DCGeneralResponse result = body == null ? null : (DCGeneralResponse) retrofit
                    .responseBodyConverter(DCGeneralResponse.class, new java.lang.annotation.Annotation[0]).convert(body);
            // A missing body or null conversion result yields an empty DCGeneralResponse, so map
            // never returns null, which RxJava does not allow.
            return result != null ? result : new DCGeneralResponse();
        }));
    }

    // GET /member/vouchers/available of an event restaurant
    public Observable<DCVouchersResponseModel> getAvailableVouchersRx(Object project, Object restaurantId, Object dealId, Object keyword,
                                                                     Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "project", project);
        ApiClient.put(q, "restaurant_id", restaurantId);
        ApiClient.put(q, "deal_id", dealId);
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        // ApiClient.getInstance(context) is evaluated once when this method runs, binding the
        // method reference; its vouchers method then converts each reply body.
        return service.getAvailableVouchersBodyRx(headers(), q).map(ApiClient.getInstance(context)::vouchers);
    }

    // GET /member/vouchers/available
    public Observable<DCVouchersResponseModel> getAvailableVouchersRx(Object keyword, Object page, Object pageSize, Object restaurantId,
                                                                     Object dealId, Object project, Object countryCode, Object mobile,
                                                                     Object code, Object redeemPage, Object redeemPageSize) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        ApiClient.put(q, "restaurant_id", restaurantId);
        ApiClient.put(q, "deal_id", dealId);
        ApiClient.put(q, "project", project);
        ApiClient.put(q, "country_code", countryCode);
        ApiClient.put(q, "mobile", mobile);
        ApiClient.put(q, "code", code);
        ApiClient.put(q, "redeem_page", redeemPage);
        ApiClient.put(q, "redeem_per_page", redeemPageSize);
        // Same endpoint and conversion as the overload above, with redeem paging, country code,
        // mobile and code added.
        return service.getAvailableVouchersBodyRx(headers(), q).map(ApiClient.getInstance(context)::vouchers);
    }

    // GET public/reviews
    public Observable<DCReviewsResponseModel> getReviewsRx(Object sourceType, Object sourceId, Object menuId, Object page, Object pageSize) {
        // Builds no request here; the ApiClient singleton does the whole call and its parsing.
        return ApiClient.getInstance(context).getReviews(sourceType, sourceId, menuId, page, pageSize);
    }

    // GET public/restaurants/{id}/pictures
    public Observable<DCRestaurantPicturesResponse> getRestaurantPicturesRx(Integer restaurantId, Object page, Object pageSize) {
        // Delegates entirely to the ApiClient singleton, which returns the Observable as-is.
        return ApiClient.getInstance(context).getRestaurantPictures(restaurantId, page, pageSize);
    }

    // GET public/restaurants/{id}/photos
    public Observable<DCUserPhotosResponse> getRestaurantUserPhotosRx(Integer restaurantId, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        // Same raw-cast flatMap pattern as addToCollectionRx, with a user-photos mapper built from
        // the ApiClient singleton.
        return (Observable) service.getRestaurantUserPhotosRx(restaurantId, headers(), q).flatMap(new UserPhotosResponseMapper(ApiClient.getInstance(context)));
    }

    // GET member/{socialAccountType}/authorizations/{socialAccountId}: the member bound to the social account
    public Observable<DCMemberModel> signInWithSocialAccountRx(DCSignInAccountType type, String socialAccountId) {
        // type.id() fills the account type segment of the path; an empty map is passed as
        // parameters.
        return service.signInWithSocialAccountRx(type.id(), socialAccountId, headers(), new HashMap<>());
    }

    // POST member/{socialAccountType}/authorizations: binds the social account to a new member; the
    // fields go as member[...] form parts, the avatar file (when given) as member[avatar]
    public Observable<DCMemberModel> signUpWithSocialAccountRx(DCSignInAccountType type, String socialAccountId, String email, String password,
            String name, String nickname, String mobile, String firstName, String lastName, Integer regionId, String avatarUrl, String avatarFilePath) {
        // Each row pairs a form key with its value; regionId is turned to text first, e.g. 42
        // becomes "42", and a null regionId stays null so it is skipped below.
        String[][] fields = {{"uid", socialAccountId}, {"email", email}, {"password", password}, {"name", name}, {"nickname", nickname},
                {"mobile", mobile}, {"first_name", firstName}, {"last_name", lastName},
                {"region_id", regionId == null ? null : String.valueOf(regionId)}, {"remote_avatar_url", avatarUrl}};
        HashMap<String, RequestBody> form = new HashMap<>();
        for (String[] field : fields) {
            // Only non-null values become parts, each keyed member[name], e.g. email is sent as
            // member[email], with the multipart/form-data media type.
            if (field[1] != null) form.put("member[" + field[0] + "]", RequestBody.create(MultipartBody.FORM, field[1]));
        }
        MultipartBody.Part avatar = null;
        // Without a file path the avatar stays null and is passed to the service as null.
        if (avatarFilePath != null) {
            File file = new File(avatarFilePath);
            // The file is read when the body is written, so a missing file fails the request
            // rather than this call.
            avatar = MultipartBody.Part.createFormData("member[avatar]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return service.signUpWithSocialAccountRx(type.id(), headers(), avatar, form);
    }

    // POST member/auth/sign_in: the signed-in member
    public Observable<DCMemberModel> signInRx(Object account, Object password) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "account", account);
        ApiClient.put(q, "password", password);
        // The reply is turned into DCMemberModel with the shared Gson rather than by Retrofit's
        // converter.
        return service.signInRx(headers(), q).map(json -> ApiClient.gson().fromJson(json, DCMemberModel.class));
    }

    // POST member/bank_cards/payment_sheet: the payment sheet of an order, sent as form parts
    public Observable<DCStripeInfoModel> getStripePaymentInfoRx(Object orderId, Object gateway, Object source) {
        HashMap<String, Object> values = new HashMap<>();
        ApiClient.put(values, "order_id", orderId);
        ApiClient.put(values, "gateway", gateway);
        ApiClient.put(values, "from", source);
        HashMap<String, okhttp3.RequestBody> parts = new HashMap<>();
        // Values are first collected with ApiClient.put, then each becomes a text/plain part
        // through String.valueOf, e.g. an order id of 315 becomes the text 315; source is sent
        // under the key from.
        for (Map.Entry<String, Object> value : values.entrySet()) {
            parts.put(value.getKey(), okhttp3.RequestBody.create(String.valueOf(value.getValue()), okhttp3.MediaType.parse("text/plain")));
        }
        return service.getStripePaymentInfoRx(headers(), parts);
    }

    // GET public/extras_events/{project}/cities/{region}/restaurants: the event restaurants with paging
    public Observable<DCRestaurantsResponse> getEventRestaurantsRx(Object collectionId, String project, String city, Object date, Object seats,
                                                                  Object mealType, Object mealGroupName, Object orderBy, Object latitude,
                                                                  Object longitude, List<String> locationIds, List<String> landmarkIds,
                                                                  List<String> cuisineIds, List<String> tagIds, List<String> extraIds,
                                                                  Object keyword, Map<String, ?> mapBounds, Object page, Object pageSize) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "collection_id", collectionId);
        ApiClient.put(q, "date", date);
        ApiClient.put(q, "seats", seats);
        ApiClient.put(q, "meal_type", mealType);
        ApiClient.put(q, "meal_group_name", mealGroupName);
        ApiClient.put(q, "order_by", orderBy);
        ApiClient.put(q, "lat", latitude);
        ApiClient.put(q, "lng", longitude);
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        // Added after the named values, so a bounds key equal to one of them, such as lat,
        // replaces that value.
        if (mapBounds != null) q.putAll(mapBounds);
        // The reply is converted by the restaurants method of the ApiClient singleton bound at
        // this call.
        return service.getEventRestaurantsRx(project, city, headers(), q, locationIds, landmarkIds, cuisineIds, tagIds, extraIds)
                .map(ApiClient.getInstance(context)::restaurants);
    }

    // GET public/access_codes/{code}/valid
    public Observable<DCAccessCodeModel> checkAccessCodeValidationRx(Object accessCategory, Object project, String code, Object memberLevel,
                                                                     Object password, Object mobile, Object countryCode) {
        // Delegates the whole check, including how its seven values are sent, to the ApiClient
        // singleton.
        return ApiClient.getInstance(context).checkAccessCodeValidation(accessCategory, project, code, memberLevel, password, mobile, countryCode);
    }

    // GET public/reviews/handpick
    public Observable<List<DCReviewModel>> getHandPickReviewRx(Object sourceType, Object sourceId, Object page) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "source_type", sourceType);
        ApiClient.put(q, "source_id", sourceId);
        ApiClient.put(q, "page", page);
        return service.getHandPickReviewRx(headers(), q);
    }

    // GET public/ads/placement
    public Observable<List<DCRestaurantModel>> getRestaurantAdsRx(Object region, Object placement, Object collectionId, Object keyword) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "region", region);
        ApiClient.put(q, "placement", placement);
        ApiClient.put(q, "collection_id", collectionId);
        ApiClient.put(q, "keyword", keyword);
        return service.getRestaurantAdsRx(headers(), q);
    }

    // GET public/extras_events/{project}/restaurants/{id}/meals
    public Observable<List<DCEventMealModel>> getRestaurantEventMealsRx(Integer restaurantId, String project, Boolean withPrices) {
        HashMap<String, Object> q = new HashMap<>();
        // withPrices is a Boolean, so null, true and false are three separate inputs handed to
        // ApiClient.put.
        ApiClient.put(q, "with_prices", withPrices);
        return service.getRestaurantEventMealsRx(restaurantId, project, headers(), q);
    }

    // GET public/restaurants/{restaurantId}/menus/online_meals
    public Observable<List<DCCourseGroupModel>> getRestaurantEventMenusRx(Integer restaurantId, Boolean expired) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "expired", expired);
        return service.getRestaurantEventMenusRx(restaurantId, headers(), q);
    }

    // GET public/payments/available_channels_detail
    public Observable<List<DCPaymentChannelModel>> getNewAvailablePaymentChannels(Object currency, Object amount, Object restaurantId,
                                                                                Object voucherCode, Object dealId) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "currency", currency);
        ApiClient.put(q, "amount", amount);
        ApiClient.put(q, "restaurant_id", restaurantId);
        ApiClient.put(q, "voucher_code", voucherCode);
        ApiClient.put(q, "deal_id", dealId);
        // All five values are passed through ApiClient.put, and the channel list comes back
        // unconverted.
        return service.getNewAvailablePaymentChannelsRx(headers(), q);
    }
}
