/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface. Retrofit turns it
 * into a proxy that builds each request from the annotations: the verb and relative path, path
 * segments from @Path arguments, headers from @HeaderMap or @Header, and query strings, bodies or
 * multipart parts from the remaining arguments. Methods returning Call are lazy one-shot requests,
 * run once with execute or enqueue and cloned to repeat. Methods returning Observable need an
 * RxJava3 call adapter on the Retrofit builder, and they send a new request on each subscription.
 * Many endpoints appear twice, once per return style, with the same path. Apart from the few
 * methods that take an X-Authorization string or fixed @Headers, every header comes from the
 * caller's map.
 */
package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import asia.diningcity.android.model.ContentCardGroupModel;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCAdvertisementPopUpModel;
import asia.diningcity.android.model.DCAppealModel;
import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCAvailabilityModelResponse;
import asia.diningcity.android.model.DCBannerModel;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCBookingNoteModel;
import asia.diningcity.android.model.DCBookingOperationModel;
import asia.diningcity.android.model.DCBookingResponseModel;
import asia.diningcity.android.model.DCBookingStatusTextModel;
import asia.diningcity.android.model.DCBookingsResponse;
import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCCommentModel;
import asia.diningcity.android.model.DCCommentResponseModel;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.model.DCDealCategoryModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.model.DCDealPlacementModel;
import asia.diningcity.android.model.DCDealTimeTableModel;
import asia.diningcity.android.model.DCDeepLinkDataResponse;
import asia.diningcity.android.model.DCDictionary;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.model.DCEventMealGroupModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCEventMealTypeModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCInviteCampaignModel;
import asia.diningcity.android.model.DCJustificationModel;
import asia.diningcity.android.model.DCKeywordModel;
import asia.diningcity.android.model.DCLikeModel;
import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCLogoModel;
import asia.diningcity.android.model.DCMatomoSiteModel;
import asia.diningcity.android.model.DCMemberExistenceModel;
import asia.diningcity.android.model.DCMemberInnerMsgCategoryModel;
import asia.diningcity.android.model.DCMemberInnerMsgModel;
import asia.diningcity.android.model.DCMemberInnerMsgTabModel;
import asia.diningcity.android.model.DCMemberInnerMsgUnreadModel;
import asia.diningcity.android.model.DCMemberLevelModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCNotificationModel;
import asia.diningcity.android.model.DCNotificationTypeModel;
import asia.diningcity.android.model.DCPartnerModel;
import asia.diningcity.android.model.DCPartnerRedeemResponseModel;
import asia.diningcity.android.model.DCPaymentChannelModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCPhotoResponseModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCQRCodeAccessTokenModel;
import asia.diningcity.android.model.DCQRCodeModel;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCRegionCountryModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCReservationTermsModel;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.model.DCRestaurantBookingConditionModel;
import asia.diningcity.android.model.DCRestaurantCapacityModel;
import asia.diningcity.android.model.DCRestaurantDiningDateModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPhotosResponse;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCRestaurantV1Response;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV1Response;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewResponseModel;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.model.DCSponsorCategoryModel;
import asia.diningcity.android.model.DCSponsorModel;
import asia.diningcity.android.model.DCStripeInfoModel;
import asia.diningcity.android.model.DCSuggestedFilterModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.model.DCTranslateModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.model.DCWeiXinTokenModel;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.model.EventLandingInfoModel;
import asia.diningcity.android.model.EventSponsorGroupModel;
import asia.diningcity.android.model.FavoriteRestaurantExistModel;
import asia.diningcity.android.model.ReviewStarsRatioModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;
import asia.diningcity.android.ui.review.report.viewmodels.DCReportOptionModel;
import asia.diningcity.android.ui.review.report.viewmodels.ReportModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    @POST("members/login")
    Call<DCMemberModelResponse> login(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Uses the same two-map contract as login and parses into the same DCMemberModelResponse, so
     * one response handler can serve both calls.
     */
    @POST("members/signup")
    Call<DCMemberModelResponse> signUp(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Despite its name, this method posts to member/auth rather than members/signup and parses
     * into DCAuthResponseModel. Because it emits the model itself, an HTTP error status arrives as
     * an HttpException in onError, not as an item.
     */
    @POST("member/auth")
    Observable<DCAuthResponseModel> signUpRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A DELETE that carries only the header map, so whatever identifies the session to the server
     * has to be in those headers.
     */
    @DELETE("members/logout")
    Call<DCGeneralResponse> logout(@HeaderMap Map<String, Object> headers);

    @PUT("members/profile")
    Call<DCMemberModelResponse> editProfile(@Header("X-Authorization") String token,
                                            @Query("member[nickname]") String nickname,
                                            @Query("member[last_name]") String lastName,
                                            @Query("member[first_name]") String firstName,
                                            @Query("member[email]") String email,
                                            @Query("member[mobile]") String mobile,
                                            @Query("member[gender]") String gender,
                                            @Query("member[country_code]") String country_code);

    /**
     * The mobile argument fills {mobile} and is percent-encoded, so a space or a slash in it is
     * escaped rather than splitting the path. A null mobile throws IllegalArgumentException. The
     * body is returned unparsed, and the caller must close it after reading.
     */
    @POST("public/mobile_tokens/{mobile}/verify")
    Call<ResponseBody> sendVerificationCodeForSignUp( @Path("mobile") String mobile, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Reactive twin of the path-based verify call, with the same URL and arguments. A non-2xx
     * status goes to onError, and a success emits the raw ResponseBody.
     */
    @POST("public/mobile_tokens/{mobile}/verify")
    Observable<ResponseBody> sendVerificationCodeForSignUpRx( @Path("mobile") String mobile, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Posts to the verify route without the mobile segment. Anything the server needs that the
     * path form would have carried must therefore come in the parameter map.
     */
    @POST("public/mobile_tokens/verify")
    Observable<ResponseBody> sendVerificationCodeRx( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * This overload of sendVerificationCodeForSignUp has no mobile argument and goes to
     * members/verify_token instead of the mobile_tokens route. Which endpoint is hit depends only
     * on whether a mobile string is passed. This one also parses into DCGeneralResponse instead of
     * returning raw bytes.
     */
    @POST("members/verify_token")
    Call<DCGeneralResponse> sendVerificationCodeForSignUp( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The answer is left as a ResponseBody, so the caller reads the bytes, parses them and closes
     * the body.
     */
    @GET("public/registrations/check_mobile")
    Call<ResponseBody> checkMobileNumber( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Wrapping the result in Response makes the Observable emit for any status, including 4xx. The
     * subscriber must check isSuccessful() and read errorBody() on failure. Only network and
     * conversion failures reach onError.
     */
    @GET("public/registrations/check_mobile")
    Observable<Response<ResponseBody>> checkMobileNumberRx( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Reset codes are requested from members/reset/send_token, a separate route from the
     * public/mobile_tokens routes used for sign-up codes.
     */
    @POST("members/reset/send_token")
    Call<DCGeneralResponse> requestVerificationCodeForResetPassword( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Call form of POST public/mobile_tokens. It parses into DCGeneralResponse, while the Rx form
     * below parses the same endpoint into DCVerificationCodeResponseModel. Switching between the
     * two therefore changes which response fields a caller can read.
     */
    @POST("public/mobile_tokens")
    Call<DCGeneralResponse> requestVerificationCodeForSignUp( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("public/mobile_tokens")
    Observable<DCVerificationCodeResponseModel> requestSmsVerificationCodeRx( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The email route returns the same DCVerificationCodeResponseModel as the SMS Rx route, so one
     * consumer can handle both kinds of code request.
     */
    @POST("public/mobile_tokens/send_token_by_email")
    Observable<DCVerificationCodeResponseModel> requestEmailVerificationCodeRx( @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Another PUT to members/profile, carrying only member[region_id]. A null regionId is dropped
     * from the query, which leaves a PUT that names no field to change.
     */
    @PUT("members/profile")
    Call<DCMemberModelResponse> changeRegion(@Header("X-Authorization") String token, @Query("member[region_id]") Integer regionId);

    /**
     * Reads the profile using a bare token string. getProfile further down reads the same path,
     * with headers coming from a map instead.
     */
    @GET("members/profile")
    Call<DCMemberModelResponse> getMember(@Header("X-Authorization") String token);

    /**
     * The registered converter parses the body as a list of DCLikeModel, so the server has to
     * answer with a JSON array for this to succeed.
     */
    @GET("members/favorites")
    Call<List<DCLikeModel>> getFovorites(@HeaderMap Map<String, Object> headers);

    @GET("members/wishlist")
    Call<List<DCLikeModel>> getWishlist(@HeaderMap Map<String, Object> headers);

    /**
     * A free-form query map plus five repeated list parameters. Each list element is added under
     * the same key, so cuisines of "3" and "7" produce query[cuisines][]=3 and
     * query[cuisines][]=7. A null list adds nothing and null elements are skipped, so each filter
     * can be left out on its own.
     */
    @GET("restaurants")
    Call<DCRestaurantsV1Response> getRestaurants(@HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> queries,
                                                 @Query("query[cuisines][]") List<String> cuisines,
                                                 @Query("query[locations][]") List<String> locations,
                                                 @Query("query[landmarks][]") List<String> landmarks,
                                                 @Query("query[tags][]") List<String> tags,
                                                 @Query("query[extras][]") List<String> extras);

    @GET("public/regions/{city}/restaurants/search_for_map")
    Call<List<DCRestaurantV2Model>> getRestaurantsForMap(@Path("city") String region,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> queries);

    /**
     * This overload adds repeated datetime[] values. With a null or empty list it sends the same
     * request as the three-argument form above.
     */
    @GET("public/regions/{city}/restaurants/search_for_map")
    Call<List<DCRestaurantV2Model>> getRestaurantsForMap(@Path("city") String cityId,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> queries,
                                                         @Query("datetime[]") List<String> datetime);

    /**
     * The leading String argument selects this overload of getRestaurants. It targets the regional
     * search route and returns a list of V2 models, unlike the two overloads that parse
     * DCRestaurantsV1Response.
     */
    @GET("public/regions/{city}/restaurants/search")
    Call<List<DCRestaurantV2Model>> getRestaurants(@Path("city") String cityId,
                                                   @HeaderMap Map<String, Object> headers,
                                                   @QueryMap Map<String, Object> queries,
                                                   @Query("datetime[]") List<String> datetime);

    /**
     * Same search URL as getRestaurantsRx below, but the raw response is kept. A caller can read
     * the status and headers and parse the body itself, and an error status does not end the
     * stream.
     */
    @GET("public/regions/{city}/restaurants/search")
    Observable<Response<ResponseBody>> searchRestaurantsRx(@Path("city") String cityId,
                                                       @HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queries);

    /**
     * Parsed form of the regional search: the whole list arrives as one emission, and any non-2xx
     * status errors the Observable with HttpException.
     */
    @GET("public/regions/{city}/restaurants/search")
    Observable<List<DCRestaurantV2Model>> getRestaurantsRx(@Path("city") String cityId,
                                                   @HeaderMap Map<String, Object> headers,
                                                   @QueryMap Map<String, Object> queries);

    /**
     * The third getRestaurants overload, chosen by its two maps and three lists, calls
     * restaurants/map. It has no locations or landmarks list parameters, unlike the five-list
     * overload that calls the restaurants route.
     */
    @GET("restaurants/map")
    Call<DCRestaurantsV1Response> getRestaurants(@HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> queries,
                                                 @Query("query[cuisines][]") List<String> cuisines,
                                                 @Query("query[tags][]") List<String> tags,
                                                 @Query("query[extras][]") List<String> extras);

    /**
     * The three-argument getRestaurant uses the restaurants/{id} route and wraps the result in
     * DCRestaurantV1Response. The two-argument overload further down reads public/restaurants/{id}
     * into DCRestaurantModel. A null id throws when the path is built.
     */
    @GET("restaurants/{id}")
    Call<DCRestaurantV1Response> getRestaurant(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Reviews for a restaurant from the same restaurants/{id} route family, parsed as one response
     * object rather than a bare list.
     */
    @GET("restaurants/{id}/reviews")
    Call<DCReviewsResponseModel> getRestaurantReviews(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * This getRestaurantPhotos overload reads restaurants/{id}/user_photos. The four-argument
     * overload with a menu id goes to the public menu photo route instead.
     */
    @GET("restaurants/{id}/user_photos")
    Call<DCRestaurantPhotosResponse> getRestaurantPhotos(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Members' reservations through members/reservations, wrapped in DCBookingsResponse.
     * getReservations below reads public/books/by_member as a bare list of DCReservationModel.
     */
    @GET("members/reservations")
    Call<DCBookingsResponse> getReservationsLegacy(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/books/by_member")
    Call<List<DCReservationModel>> getReservations(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * getReservation and getBookingRx read the same booking resource. With the Rx form, each
     * re-subscription, such as one caused by a retry operator, sends a fresh GET.
     */
    @GET("public/books/{id}")
    Call<DCReservationModel> getReservation(@Path("id") Integer bookingId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/books/{id}")
    Observable<DCReservationModel> getBookingRx(@Path("id") Integer bookingId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Fetches the operational state of one booking as DCBookingOperationModel. The booking id
     * fills the path, and the maps supply headers and query.
     */
    @GET("public/books/{id}/operational")
    Observable<DCBookingOperationModel> getBookingOperationStatusRx(@Path("id") Integer bookingId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/books/base_options")
    Observable<DCBookingStatusTextModel> getBookingStatusTextRx(@HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> parameters);

    /**
     * A list of the member's bookings. getTodayBookings below is the Rx read of
     * member/bookings/today, with the same arguments and element type.
     */
    @GET("member/bookings/list")
    Call<List<DCReservationModel>> getBookings(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/bookings/today")
    Observable<List<DCReservationModel>> getTodayBookings(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The result is kept as an untyped JsonObject tree, so the caller picks fields out by name.
     */
    @POST("members/add_restaurant")
    Call<JsonObject> addRestaurant(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Same GET members/profile as getMember above, but every header comes from the map.
     */
    @GET("members/profile")
    Call<DCMemberModelResponse> getProfile(@HeaderMap Map<String, Object> headers);

    /**
     * editProfile with maps and updateProfile below share the same verb, path and argument types,
     * so they send identical requests and parse the same model.
     */
    @PUT("members/profile")
    Call<DCMemberModelResponse> editProfile(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @PUT("members/profile")
    Call<DCMemberModelResponse> updateProfile(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The leading slash makes this path absolute: Retrofit resolves it from the host of the base
     * URL and drops any path the base URL has. With a base path of /api/, the request goes to
     * /public/regions/... on that host rather than /api/public/regions/.... The Java argument city
     * fills {region}.
     */
    @GET("/public/regions/{region}/deals/{deal_type}")
    Call<List<DCDealItemModel>> getDeals(@Path("region") String city,
                                         @Path("deal_type") String dealType,
                                         @HeaderMap Map<String, Object> headers,
                                         @QueryMap Map<String, Object> parameters);

    /**
     * Deal details, menus and available times below all take only the deal id and a header map.
     * None of them sends a query string.
     */
    @GET("public/deals/{id}")
    Call<DCDealItemModel> getDealInformation(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers);

    @GET("public/deals/{id}/menus")
    Call<List<DCDealMenuListModel>> getDealMenus(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers);

    @GET("public/deals/{id}/available_times")
    Call<List<DCDealTimeTableModel>> getDealAvailableTime(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers);

    /**
     * Guide items come back as raw JsonObject elements, so the caller decides how to read each
     * item. getSeasonalDeals reads an items route into DCDealItemModel instead.
     */
    @GET("public/guides/{id}/items")
    Call<List<JsonObject>> getGuideItems(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * getGuideDetail reads public/guides/{id}/detail, while getGuideInformation reads
     * public/guides/{id}. Both parse into DCCollectionModel. getCollectionRx further down is the
     * Rx read of the detail route.
     */
    @GET("public/guides/{id}/detail")
    Call<DCCollectionModel> getGuideDetail(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/guides/{id}")
    Call<DCCollectionModel> getGuideInformation(@Path("id") Integer guideId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The five repeated filter lists follow the query map and can each be null to send no filter
     * of that kind. For example, locationIds of "2" adds location_ids[]=2. The raw response lets
     * the caller inspect the status and headers before parsing.
     */
    @GET("public/guides/{id}/items")
    Observable<Response<ResponseBody>> getCollectionItemsRx(@Path("id") Integer collectionId,
                                              @HeaderMap Map<String, Object> headers,
                                              @QueryMap Map<String, Object> parameters,
                                              @Query("location_ids[]") List<String> locationIds,
                                              @Query("landmark_ids[]") List<String> landmarkIds,
                                              @Query("cuisine_ids[]") List<String> cuisineIds,
                                              @Query("tag_ids[]") List<String> tagIds,
                                              @Query("extra_ids[]") List<String> extraIds);

    /**
     * The Call and Rx forms read the same member collection items, with identical arguments and
     * element type.
     */
    @GET("member/collections/{id}/items")
    Call<List<DCCollectionItemModel>> getUserCollection(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/collections/{id}/items")
    Observable<List<DCCollectionItemModel>> getUserCollectionRx(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/collections/{id}")
    Observable<DCCollectionModel> getUserCollectionInfoRx(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/collections/restaurant_exist")
    Observable<FavoriteRestaurantExistModel> getFavoriteRestaurantExistRx(@Query("restaurant_id") Integer restaurantId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/collections")
    Call<List<DCCollectionModel>> getUserCollections(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/test/member_by_invite_code")
    Call<DCMemberModel> getInvitePerson(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The invite code is returned as a JsonObject in both the Call and the Rx form. The member id
     * fills {id}.
     */
    @GET("public/members/{id}/get_invite_code")
    Call<JsonObject> getMemberInviteCode(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/members/{id}/get_invite_code")
    Observable<JsonObject> getMemberInviteCodeRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("member/orders")
    Observable<OrderDetail> createOrderRx(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> parameters);

    /**
     * The order id is a String here, placed into {id} with escaping. getOrdersRx below lists
     * orders from member/orders and returns the same OrderDetail type.
     */
    @GET("public/orders/{id}")
    Observable<OrderDetail> getOrderRx(@Path("id") String orderId,
                                   @HeaderMap Map<String, Object> headers,
                                   @QueryMap Map<String, Object> queries);

    @GET("member/orders")
    Observable<List<OrderDetail>> getOrdersRx(@HeaderMap Map<String, Object> headers,
                                   @QueryMap Map<String, Object> queries);

    /**
     * Same invitecode route in Call and Rx form, both parsed into DCAccessCodeModel.
     */
    @GET("public/access_codes/invitecode")
    Call<DCAccessCodeModel> getInviteCode(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/access_codes/invitecode")
    Observable<DCAccessCodeModel> getInviteCodeRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * getAccessCodes, getAccessCodeDetail and getInviteCode all share the shape
     * public/access_codes/<segment>. On the wire they differ only by the string in that segment:
     * passing "invitecode" as memberLevel sends the same URL as getInviteCode.
     */
    @GET("public/access_codes/{memberLevel}")
    Call<DCAccessCodeModel> getAccessCodes(@Path("memberLevel") String memberLevel,
                                           @HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> queries);

    @GET("public/access_codes/{memberLevel}")
    Observable<DCAccessCodeModel> getAccessCodesRx(@Path("memberLevel") String memberLevel,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> queries);

    /**
     * A multipart form. The platform RequestBody becomes a part named platform, and the avatar
     * part carries whatever name and filename the caller gave it when building it. A null avatar
     * or null platform is skipped, and a form left with no parts at all fails when the body is
     * built.
     */
    @Multipart
    @POST("members/upload_avatar")
    Call<DCMemberModelResponse> uploadUserAvatar(@HeaderMap Map<String, Object> headers,
                                                 @Part("platform") RequestBody platform,
                                                 @Part MultipartBody.Part avatar);

    /**
     * The Call form parses the pictures into a list. The Rx form below keeps the raw response so
     * the caller can read the status and headers too.
     */
    @GET("public/restaurants/{id}/pictures")
    Call<List<DCRestaurantPictureModel>> getRestaurantPictures(@Path("id") Integer id,
                                                               @HeaderMap Map<String, Object> headers,
                                                               @QueryMap Map<String, Object> options);

    @GET("public/restaurants/{id}/pictures")
    Observable<Response<ResponseBody>> getRestaurantPicturesRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> options);

    /**
     * This overload of getRestaurant takes only an id and headers and reads
     * public/restaurants/{id} into DCRestaurantModel. getRestaurantRx below reads the same path
     * but also takes a query map.
     */
    @GET("public/restaurants/{id}")
    Call<DCRestaurantModel> getRestaurant(@Path("id") Integer id, @HeaderMap Map<String, Object> headers);

    @GET("public/restaurants/{id}")
    Observable<DCRestaurantModel> getRestaurantRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Both path arguments are required: a null project or restaurantId throws before any request
     * is sent.
     */
    @GET("public/projects/{project}/restaurants/{restaurantId}/share_info")
    Observable<DCShareUrlModel> getEventShareInfoRx(@Path("project") String project, @Path("restaurantId") Integer restaurantId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Arguments bind to path segments by name, not position. project comes first in the method but
     * second in the path, so swapping their order in a call would not change the URL.
     */
    @GET("public/restaurants/{restaurantId}/projects/{project}/booking_terms_conditions")
    Call<List<DCReservationTermsModel>> getEventReservationWarning(@Path("project") String project, @Path("restaurantId") Integer restaurantId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A second getRestaurantPhotos overload, selected by its extra menuId. It reads the public
     * menu photo route and returns a bare list of DCPhotoModel.
     */
    @GET("public/restaurants/{id}/menus/{menu_id}/photos")
    Call<List<DCPhotoModel>> getRestaurantPhotos(@Path("id") Integer id, @Path("menu_id") Integer menuId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("v1/cities/{region}/events")
    Call<List<DCEventModel>> getEvents(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The type string fills the last segment, so one method serves every sponsor type the server
     * exposes. The Rx twin below builds the same URL.
     */
    @GET("v1/cities/{region}/sponsors/{type}")
    Call<List<DCSponsorModel>> getSponsors(@Path("region") String region,
                                           @Path("type") String type,
                                           @HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> parameters);

    @GET("v1/cities/{region}/sponsors/{type}")
    Observable<List<DCSponsorModel>> getSponsorsRx(@Path("region") String region,
                                           @Path("type") String type,
                                           @HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> parameters);

    /**
     * Event collections for a project and region. Both the Call and the Rx forms return a list of
     * DCEventCollectionModel.
     */
    @GET("public/project/{project}/regions/{region}/collections")
    Call<List<DCEventCollectionModel>> getEventCollections(@Path("project") String project,
                                                           @Path("region") String region,
                                                           @HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> parameters);

    @GET("public/project/{project}/regions/{region}/collections")
    Observable<List<DCEventCollectionModel>> getEventCollectionsRx(@Path("project") String project,
                                                           @Path("region") String region,
                                                           @HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> parameters);

    /**
     * Here the collection id is a String, unlike the Integer ids used by guide and member
     * collections. It is escaped into {id} like any other path value.
     */
    @GET("public/project/{project}/regions/{region}/collections/{id}")
    Call<DCEventCollectionModel> getEventCollection(@Path("project") String project,
                                                           @Path("region") String region,
                                                           @Path("id") String collectionId,
                                                           @HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> parameters);

    @GET("public/project/{project}/regions/{region}/collections/{id}")
    Observable<DCEventCollectionModel> getEventCollectionRx(@Path("project") String project,
                                                    @Path("region") String region,
                                                    @Path("id") String collectionId,
                                                    @HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> parameters);

    /**
     * id is declared before project although the path has project first. Retrofit binds by name,
     * so the URL is built the same either way.
     */
    @GET("public/extras_events/{project}/restaurants/{id}/meals")
    Call<List<DCEventMealModel>> getRestaurantEventMeals(@Path("id") Integer id,
                                                         @Path("project") String project,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> parameters);

    @GET("public/extras_events/{project}/restaurants/{id}/meals")
    Observable<List<DCEventMealModel>> getRestaurantEventMealsRx(@Path("id") Integer id,
                                                         @Path("project") String project,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> parameters);

    /**
     * Restaurant data scoped to an event project, parsed into the same DCRestaurantModel as the
     * plain restaurant read.
     */
    @GET("public/extras_events/{project}/restaurants/{restaurantId}/")
    Call<DCRestaurantModel> getEventRestaurant(@Path("project") String project,
                                               @Path("restaurantId") Integer restaurantId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> parameters);

    @GET("public/extras_events/{project}/restaurants/{restaurantId}")
    Observable<DCRestaurantModel> getEventRestaurantRx(@Path("project") String project,
                                               @Path("restaurantId") Integer restaurantId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> parameters);

    /**
     * Online meal menus come back grouped as DCCourseGroupModel elements.
     */
    @GET("public/restaurants/{restaurantId}/menus/online_meals")
    Observable<List<DCCourseGroupModel>> getRestaurantEventMenusRx(@Path("restaurantId") Integer restaurantId,
                                                               @HeaderMap Map<String, Object> headers,
                                                               @QueryMap Map<String, Object> parameters);

    /**
     * Only the region and headers are sent. The guide response is parsed into
     * DCTermsConditionsResponseModel.
     */
    @GET("public/regions/{region}/guide")
    Observable<DCTermsConditionsResponseModel> getTermsAndConditionsRx(@Path("region") String region,
                                                                   @HeaderMap Map<String, Object> headers);

    /**
     * Lists regions filtered by whatever the parameter map holds.
     */
    @GET("public/regions/")
    Call<List<DCRegionModel>> getRegions(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Call form with no query map. getPopularSearchesRx further down adds one for the same route.
     */
    @GET("public/regions/{region}/populars")
    Call<List<DCKeywordModel>> getPopularSearches(@Path("region") String region, @HeaderMap Map<String, Object> headers);

    /**
     * Deal categories are read into DCCollectionModel, the same type used for guides, so the same
     * display code can take either. Their deals follow from the route below.
     */
    @GET("public/deal_categories/{id}")
    Call<DCCollectionModel> getBrowseDealInformation(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/deal_categories/{id}/deals")
    Call<List<DCDealItemModel>> getBrowseDeals(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/tags")
    Call<List<DCTagModel>> getTags(@Path("region") String region, @HeaderMap Map<String, Object> headers);

    /**
     * The argument is named region but fills {city}. Suggestions come back as
     * DCSuggestedFilterModel entries.
     */
    @GET("public/regions/{city}/restaurants/search_suggestion_parameters")
    Call<List<DCSuggestedFilterModel>> getSuggestion(@Path("city") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/review_stars_ratio")
    Observable<ReviewStarsRatioModel> getRestaurantReviewStarsRatio(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers);

    /**
     * Restaurant profile tags in Call and Rx form, both parsed into DCTagModel lists.
     */
    @GET("public/restaurants/{id}/profile_tags")
    Call<List<DCTagModel>> getRestaurantTags(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/profile_tags")
    Observable<List<DCTagModel>> getRestaurantTagsRx(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Mixes a query map with a raw RequestBody. The body's media type comes from the RequestBody
     * the caller built, since no Content-Type is fixed here, while the query map travels in the
     * URL.
     */
    @POST("public/reviews")
    Call<DCReviewResponseModel> createReview(@HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> parameters,
                                             @Body RequestBody body);

    /**
     * Updates go to member/reviews/{id}, while creation posts to public/reviews. deleteReview
     * further down uses the member route with DELETE.
     */
    @PUT("member/reviews/{id}")
    Call<DCReviewResponseModel> updateReview(@Path("id") Integer id,
                                             @HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> parameters,
                                             @Body RequestBody body);

    @GET("public/reviews/{id}")
    Observable<DCReviewModel> getReviewRx(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Posts a reply using query parameters only. getComments further down reads public/replies
     * with GET.
     */
    @POST("public/replies")
    Call<DCCommentResponseModel> createComment(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/guides/has_deals_festival")
    Call<List<DCDealCategoryModel>> getSeasonalDealCategories(@Path("region") String region,
                                                              @HeaderMap Map<String, Object> headers);

    /**
     * Following feeds come from member/feeds with no region. Regional feeds come from the
     * region-scoped route below. Both return lists of DCReviewModel.
     */
    @GET("member/feeds")
    Call<List<DCReviewModel>> getFollowingsFeeds(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/feeds")
    Call<List<DCReviewModel>> getRegionalFeeds(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/reviews/tips")
    Call<DCGeneralResponse> getReviewsTips(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);



    /**
     * The Call form parses a review list. getReviewsRx keeps the raw response for status and
     * header access on the same URL.
     */
    @GET("public/reviews")
    Call<List<DCReviewModel>> getReviews(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/reviews")
    Observable<Response<ResponseBody>> getReviewsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/reviews/handpick")
    Observable<List<DCReviewModel>> getHandPickReviewRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * This getMyReviews overload sends no headers or query, only the member id in the path. The
     * other overload has no id argument and reads member/reviews with a header map and a query map
     * instead.
     */
    @GET("public/members/{id}/reviews")
    Call<List<DCReviewModel>> getMyReviews(@Path("id") Integer memberId);

    @GET("member/reviews")
    Call<List<DCReviewModel>> getMyReviews(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Followings and followers share the same arguments and return type and differ only by route.
     */
    @GET("member/followings")
    Call<List<DCMemberModel>> getFollowings(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/followers")
    Call<List<DCMemberModel>> getFollowers(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/members/{userId}")
    Call<DCMemberModel> getUser(@Path("userId") Integer userId, @HeaderMap Map<String, Object> headers);

    @GET("public/members/{userId}/reviews")
    Call<List<DCReviewModel>> getUserReviews(@Path("userId") Integer userId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A GET to verify_account and a POST to exist both parse into DCMemberExistenceModel, so one
     * response handler fits both.
     */
    @GET("public/members/verify_account")
    Observable<DCMemberExistenceModel> checkAccountFormat(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("public/members/exist")
    Observable<DCMemberExistenceModel> getMemberExistenceRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Follows via query parameters and returns the affected DCMemberModel.
     */
    @POST("public/follows")
    Call<DCMemberModel> followUser(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Call and Rx forms post to the same like route. Every call or subscription sends another
     * POST.
     */
    @POST("public/reviews/{id}/like")
    Call<DCLikeReviewResponse> likeReview(@Path("id") Integer reviewId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("public/reviews/{id}/like")
    Observable<DCLikeReviewResponse> likeReviewRx(@Path("id") Integer reviewId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{restaurantId}/chef")
    Call<DCChefModel> getRestaurantChef(@Path("restaurantId") Integer restaurantId,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{restaurantId}/chef")
    Observable<DCChefModel> getRestaurantChefRx(@Path("restaurantId") Integer restaurantId,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Time slots need only the restaurant id and headers. No query map exists to narrow them.
     */
    @GET("public/restaurants/{restaurantId}/book_now_available_time_slots")
    Call<DCTimeslotsModel> getAvailableTimeSlots(@Path("restaurantId") Integer restaurantId,  @HeaderMap Map<String, Object> headers);

    @GET("public/restaurants/{restaurantId}/book_now_available_time_slots")
    Observable<DCTimeslotsModel> getAvailableTimeSlotsRx(@Path("restaurantId") Integer restaurantId,  @HeaderMap Map<String, Object> headers);

    /**
     * Restaurant deals in Call and Rx form, with the same route and arguments.
     */
    @GET("public/restaurants/{id}/deals")
    Call<List<DCDealItemModel>> getRestaurantDeals(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/deals")
    Observable<List<DCDealItemModel>> getRestaurantDealsRx(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * This route is absolute because of its leading slash, while getGuideItems uses a relative
     * path. The two reach the same URL only when the base URL has no path of its own. This method
     * parses the items as DCDealItemModel.
     */
    @GET("/public/guides/{id}/items")
    Call<List<DCDealItemModel>> getSeasonalDeals(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The sign-up help request is sent as query parameters on a POST. The Rx twin below sends the
     * identical request.
     */
    @POST("members/sign_up_help")
    Call<DCGeneralResponse> requestHelp(@HeaderMap Map<String, Object> headers,
                                        @QueryMap Map<String, Object> parameters);

    @POST("members/sign_up_help")
    Observable<DCGeneralResponse> requestHelpRx(@HeaderMap Map<String, Object> headers,
                                        @QueryMap Map<String, Object> parameters);

    @GET("member/level")
    Observable<DCMemberLevelModel> getMemberLevelInfoRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * GET member returns the current member as DCMemberModel. This is a different route from
     * members/profile, which the older methods wrap in DCMemberModelResponse.
     */
    @GET("member")
    Call<DCMemberModel> getUserInfo(@HeaderMap Map<String, Object> headers);

    @GET("member")
    Observable<DCMemberModel> getUserInfoRx(@HeaderMap Map<String, Object> headers);

    /**
     * The id is a message category id placed in the path. Notifications come back as a list of
     * DCNotificationModel.
     */
    @GET("member/inner_msg_categories/{id}/inner_msgs")
    Call<List<DCNotificationModel>> getNotifications(@Path("id") Integer notificationCenterId,
                                                     @HeaderMap Map<String, Object> headers,
                                                     @QueryMap Map<String, Object> parameters);

    @GET("public/inner_msg_categories")
    Call<List<DCNotificationTypeModel>> getNotificationTypes(@HeaderMap Map<String, Object> headers,
                                                             @QueryMap Map<String, Object> parameters);

    /**
     * The unread result is left raw, so the caller parses and closes the body.
     */
    @GET("member/inner_msgs/unread?")
    Call<ResponseBody> getUnreadMessages(@HeaderMap Map<String, Object> headers);

    /**
     * A DELETE with a query map. The result is raw, so the caller must close the body even when it
     * ignores the content.
     */
    @DELETE("member/inner_msgs/{id}")
    Call<ResponseBody> deleteNotification(@Path("id") Integer id,
                                          @HeaderMap Map<String, Object> headers,
                                          @QueryMap Map<String, Object> parameters);

    /**
     * Shortcuts in Call and Rx form, sharing the route and arguments.
     */
    @GET("public/shortcuts")
    Call<List<DCShortcutModel>> getShortcuts(@HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> parameters);

    @GET("public/shortcuts")
    Observable<List<DCShortcutModel>> getShortcutsRx(@HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> parameters);

    /**
     * Ads, pop-ups, launch ads, pinned ads and placements below each use their own public route.
     * Restaurant placements parse into DCRestaurantModel, while deal placements parse into
     * DCDealPlacementModel.
     */
    @GET("public/ads/")
    Call<List<DCAdvertisementModel>> getAdvertisements(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/ads/")
    Observable<List<DCAdvertisementModel>> getAdvertisementsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/advertisement_pops")
    Observable<List<DCAdvertisementPopUpModel>> getAdvertisementPopsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/ads/launch")
    Call<List<DCAdvertisementModel>> getLaunchAds(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/ads/placement")
    Call<List<DCRestaurantModel>> getRestaurantAds(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/ads/deals_placement")
    Observable<List<DCDealPlacementModel>> getDealAdsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/ads/pinned")
    Observable<List<DCAdvertisementModel>> getPinnedAdvertisementsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Event-scoped placements. getEventRestaurantAdsRx further down reads the same path and adds
     * repeated filter lists.
     */
    @GET("public/extras_events/{project}/ads/placement")
    Call<List<DCRestaurantModel>> getEventRestaurantAds(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Updates a booking by POST with fields in the query string. The new-booking call below sends
     * its fields as a serialized body instead.
     */
    @POST("public/books/{id}/update_2018")
    Call<DCBookingResponseModel> updateReservation(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Unlike updateReservation and makeNewGroupReservation, which put their fields in the query,
     * this method serializes the map as the request body with the builder's converter.
     */
    @POST("public/restaurants/{id}/booking_2018")
    Call<DCBookingResponseModel> makeNewReservation(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> parameters);

    @POST("public/restaurants/{id}/group_booking")
    Call<DCBookingResponseModel> makeNewGroupReservation(@Path("id") Integer id,  @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Cancellation is a DELETE on the booking resource that also carries a query map. The Call and
     * Rx forms send the same request.
     */
    @DELETE("public/books/{id}")
    Call<DCCancelBookingResponseModel> cancelBooking(@Path("id") Integer bookingId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @DELETE("public/books/{id}")
    Observable<DCCancelBookingResponseModel> cancelBookingRx(@Path("id") Integer bookingId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The keyword fills the last segment of public/regions. Passing "search" or "geo" would
     * produce the same URL as searchRegions or getGPSRegionRx without their query maps.
     */
    @GET("public/regions/{keyword}")
    Observable<DCRegionModel> getRegionRx(@Path("keyword") String keyword, @HeaderMap Map<String, Object> headers);

    @GET("public/regions/{keyword}/country")
    Observable<DCRegionCountryModel> getRegionCountryRx(@Path("keyword") String keyword, @HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/search")
    Call<List<DCRegionModel>> searchRegions(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A multipart upload with a single unnamed part. The photo part must carry its own form name,
     * and the result is parsed into DCPhotoResponseModel.
     */
    @Multipart
    @POST("public/photos")
    Call<DCPhotoResponseModel> uploadReviewPhoto(@HeaderMap Map<String, Object> headers, @Part MultipartBody.Part photo);

    /**
     * This route has no public or member prefix. Menu photos are deleted through
     * member/photos/{id} instead.
     */
    @DELETE("photos/{id}")
    Call<DCGeneralResponse> deletePhoto(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * getAppeal reads, and createAppeal below posts to, the same appeal route for a booking.
     */
    @GET("public/books/{bookingId}/appeal")
    Call<DCAppealModel> getAppeal(@Path("bookingId") Integer bookingId,
                                        @HeaderMap Map<String, Object> headers,
                                        @QueryMap Map<String, Object> parameters);

    @Multipart
    @POST("public/books/{bookingId}/appeal")
    Call<DCAppealModel> createAppeal(@Path("bookingId") Integer bookingId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> parameters,
                                               @Part MultipartBody.Part image,
                                               @PartMap Map<String, RequestBody> options);

    /**
     * Sends both passwords as query parameters with a bare token and parses a JsonObject. A null
     * password argument is omitted from the URL.
     */
    @POST("members/change_password")
    Call<JsonObject> changePassword(@Header("X-Authorization") String token,
                                           @Query("current_password") String currentPassword,
                                           @Query("new_password") String newPassword);

    /**
     * The map-based changePassword overload calls the same route but parses DCGeneralResponse.
     * Which form a caller uses decides the response type.
     */
    @POST("members/change_password")
    Call<DCGeneralResponse> changePassword(@HeaderMap Map<String, Object> headers,
                                      @QueryMap Map<String, Object> parameters);

    /**
     * createChargeObject and getPaymentObject build identical POSTs to pay and both return a
     * JsonObject. Each call or subscription pays again, so a retried subscription issues a second
     * pay request.
     */
    @POST("public/payments/{uuid}/pay")
    Call<JsonObject> createChargeObject(@Path("uuid") String orderUuid,
                                          @HeaderMap Map<String, Object> headers,
                                          @QueryMap Map<String, Object> parameters);

    @POST("public/payments/{uuid}/pay")
    Observable<JsonObject> getPaymentObject(@Path("uuid") String orderUuid,
                                          @HeaderMap Map<String, Object> headers,
                                          @QueryMap Map<String, Object> parameters);

    /**
     * Available channels come back as a list of DCPaymentChannelModel.
     */
    @GET("public/payments/available_channels_detail")
    Observable<List<DCPaymentChannelModel>> getNewAvailablePaymentChannelsRx(@HeaderMap Map<String, Object> headers,
                                                                         @QueryMap Map<String, Object> parameters);

    /**
     * Sends the device token as query parameters on a POST.
     */
    @POST("public/device_tokens")
    Call<DCGeneralResponse> updateDeviceToken(@HeaderMap Map<String, Object> headers,
                                              @QueryMap Map<String, Object> parameters);

    /**
     * POST on public/regions creates a region, while GET on the same base lists regions.
     */
    @POST("public/regions")
    Call<DCRegionModel> createRegion(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Both project and imageName are path segments, so an imageName with a slash is escaped
     * instead of adding a level.
     */
    @GET("public/projects/{project}/imgs/{imageName}")
    Observable<DCLogoModel> getEventLogoRx(@Path("project") String project,
                                       @Path("imageName") String imageName,
                                       @HeaderMap Map<String, Object> header,
                                       @QueryMap Map<String, Object> parameters);

    /**
     * Both routes post query parameters and parse DCMemberModelResponse, the same model as login.
     */
    @POST("wechat/verify_token")
    Call<DCMemberModelResponse> sendVerificationCodeForSocialAccount(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("wechat/verify_uid")
    Call<DCMemberModelResponse> verifyWeChatId(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The sign-in response is kept as a JsonObject, unlike signUpRx, which parses
     * DCAuthResponseModel.
     */
    @POST("member/auth/sign_in")
    Observable<JsonObject> signInRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Redeems a partner offer with a PUT. The partner id fills the path.
     */
    @PUT("public/partners/{id}/redeem")
    Observable<DCPartnerRedeemResponseModel> redeemPartnerVipRx(@Path("id") Integer partnerId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Marks one message read by id and returns the updated DCMemberInnerMsgModel.
     */
    @POST("member/inner_msgs/{id}/read")
    Observable<DCMemberInnerMsgModel> markMsgAsRead(@Path("id") Integer notificationId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * updateMemberRx and updateProfileRx send the same PUT to member but parse different models,
     * so the chosen method decides what the caller gets back.
     */
    @PUT("member")
    Observable<DCGeneralNewResponseModel> updateMemberRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @PUT("member")
    Observable<DCMemberModel> updateProfileRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);


    /**
     * The block request is sent as a serialized body map, not as query parameters.
     */
    @POST("member/block_contents")
    Observable<DCGeneralNewResponseModel> blockContentRx(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> parameters);

    /**
     * The argument named message_type fills {id}. The body map holds the new category settings.
     */
    @PUT("member/member_inner_msg_categories/{id}")
    Observable<DCMemberInnerMsgCategoryModel> updateInnerMsgCategory(@Path("id") Integer message_type, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> parameters);

    @PUT("member/account_correct")
    Observable<ResponseBody> accountCorrect(@HeaderMap Map<String, Object> headers);

    @GET("member/check_account")
    Observable<DCGeneralNewResponseModel> checkAccount(@HeaderMap Map<String, Object> headers);


    // WeChat Login
    @GET("sns/oauth2/access_token")
    Call<DCWeiXinTokenModel> getAccessTokenWithAuthCode(@QueryMap Map<String, Object> options);

    /**
     * These WeChat routes take no header map, so only the options map is sent. Their paths have no
     * public or member prefix, so they work only through a Retrofit instance whose base URL serves
     * them.
     */
    @GET("sns/oauth2/refresh_token")
    Call<DCWeiXinTokenModel> getAccessTokenWithRefreshToken(@QueryMap Map<String, Object> options);

    @GET("sns/userinfo")
    Call<DCWeiXinUserInfoModel> getUserInformation(@QueryMap Map<String, Object> options);

    /**
     * Booking conditions for a restaurant, parsed into DCRestaurantBookingConditionModel.
     */
    @GET("public/restaurants/{id}/booking_conditions")
    Observable<DCRestaurantBookingConditionModel> getRestaurantBookingConditionRx(@Path("id") Integer id,
                                                                              @HeaderMap Map<String, Object> headers,
                                                                              @QueryMap Map<String, Object> queries);

    /**
     * Availability is parsed into DCAvailabilityModelResponse, while dining dates below come back
     * as a list.
     */
    @GET("public/restaurants/{id}/available_2018")
    Call<DCAvailabilityModelResponse> getAvailabilityForBooking(@Path("id") Integer id,
                                                                @HeaderMap Map<String, Object> headers,
                                                                @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/dining_dates")
    Observable<List<DCRestaurantDiningDateModel>> getRestaurantDiningDates(@Path("id") Integer id,
                                                                       @HeaderMap Map<String, Object> headers,
                                                                       @QueryMap Map<String, Object> parameters);

    /**
     * Events and deals below are read per menu. Both ids are required path segments.
     */
    @GET("public/restaurants/{restaurantId}/menus/{menuId}/extras_events")
    Observable<List<DCEventMenuModel>> getMenuEventsRx(@Path("restaurantId") Integer restaurantId,
                                                   @Path("menuId") Integer menuId,
                                                   @HeaderMap Map<String, Object> headers,
                                                   @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{restaurantId}/menus/{menuId}/deals")
    Observable<List<DCDealItemModel>> getMenuDealsRx(@Path("restaurantId") Integer restaurantId,
                                                   @Path("menuId") Integer menuId,
                                                   @HeaderMap Map<String, Object> headers,
                                                   @QueryMap Map<String, Object> parameters);

    /**
     * Popular menus and menu search share the restaurant_id segment name and return DCMenuModel
     * lists.
     */
    @GET("public/restaurants/{restaurant_id}/menus/popular")
    Observable<List<DCMenuModel>> getPopularMenusRx(@Path("restaurant_id") Integer restaurantId,
                                                @HeaderMap Map<String, Object> headers,
                                                @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{restaurant_id}/menus/search")
    Observable<List<DCMenuModel>> searchMenu(@Path("restaurant_id") Integer restaurantId,
                                         @HeaderMap Map<String, Object> headers,
                                         @QueryMap Map<String, Object> queries);

    /**
     * Translates one review. The target is set by the parameter map, and the result is parsed into
     * DCTranslateModel.
     */
    @GET("public/reviews/{id}/translate")
    Observable<DCTranslateModel> translateReview(@Path("id") Integer reviewId,
                                             @HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> parameters);

    /**
     * The fixed Content-Type header overrides the media type the converter would give the body, so
     * the Map<String, String> is sent labeled application/json. The header map adds further
     * headers, and the result stays a raw ResponseBody.
     */
    @Headers({"Content-Type: application/json"})
    @POST("wxa/getwxacode")
    Call<ResponseBody> getWeChatQRCode(@HeaderMap Map<String, Object> headers,
                                       @QueryMap Map<String, Object> queries,
                                       @Body Map<String, String> options);

    /**
     * Rx form of the same request, with the raw response kept so the status can be checked before
     * the body is read.
     */
    @Headers({"Content-Type: application/json"})
    @POST("wxa/getwxacode")
    Observable<Response<ResponseBody>> getWeChatQRCodeRx(@HeaderMap Map<String, Object> headers,
                                       @QueryMap Map<String, Object> queries,
                                       @Body Map<String, String> options);

    /**
     * Only the options map is sent, with no header map, for both the Call and the Rx forms.
     */
    @GET("cgi-bin/token")
    Call<DCQRCodeAccessTokenModel> getWeChatQRCodeAccessToken(@QueryMap Map<String, Object> options);

    @GET("cgi-bin/token")
    Observable<DCQRCodeAccessTokenModel> getWeChatQRCodeAccessTokenRx(@QueryMap Map<String, Object> options);

    /**
     * The options map is serialized as a JSON-labeled body, while the queries map travels in the
     * URL.
     */
    @Headers({"Content-Type: application/json"})
    @POST("public/qr_codes")
    Observable<DCQRCodeModel> createQRCodeRx(@HeaderMap Map<String, Object> headers,
                                         @QueryMap Map<String, Object> queries,
                                         @Body Map<String, Object> options);

    /**
     * QR code ids are Strings, escaped into {id}.
     */
    @GET("public/qr_codes/{id}")
    Observable<DCQRCodeModel> getQRCodeRx(@Path("id") String qrCodeId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> queries);

    /**
     * The voucher routes with a leading slash resolve from the host root. The refund routes
     * further down are relative, so the two groups share a prefix only when the base URL has no
     * path.
     */
    @GET("/member/vouchers/available")
    Observable<List<DCVoucherModel>> getAvailableVouchersRx(@HeaderMap Map<String, Object> headers,
                                                        @QueryMap Map<String, Object> queries);

    /**
     * Same URL as getAvailableVouchersRx, with the raw response kept for status and header access.
     */
    @GET("/member/vouchers/available")
    Observable<Response<ResponseBody>> getAvailableVouchersBodyRx(@HeaderMap Map<String, Object> headers,
                                                        @QueryMap Map<String, Object> queries);

    @GET("/member/vouchers/expired")
    Observable<List<DCVoucherModel>> getExpiredVouchersRx(@HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> queries);

    /**
     * Reads the dynamic voucher batch for one deal as DCVoucherDetailModel.
     */
    @GET("public/deals/{deal_id}/dynamic_voucher_batch")
    Observable<DCVoucherDetailModel> getDealVoucherBatchRx(@Path("deal_id") Integer dealId,
                                                       @HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queries);

    /**
     * Checkout posts a JSON-labeled body and parses the result as DCReservationModel, the same
     * model used for bookings.
     */
    @Headers({"Content-Type: application/json"})
    @POST("public/restaurants/{restaurantId}/orders")
    Observable<DCReservationModel> voucherBatchCheckoutRx(@Path("restaurantId") Integer restaurantId,
                                                       @HeaderMap Map<String, Object> headers,
                                                       @Body Map<String, Object> options);

    @GET("/member/vouchers/consumed")
    Observable<List<DCVoucherModel>> getConsumedVouchersRx(@HeaderMap Map<String, Object> headers,
                                                        @QueryMap Map<String, Object> queries);

    @GET("/member/vouchers/{voucherId}")
    Observable<DCVoucherModel> getVoucherDetailsRx(@Path("voucherId") Integer voucherId,
                                                       @HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queries);

    /**
     * Redemption starts with a body map posted to member/redeems. getRedeemRx reads it back by id,
     * and confirmRedeemRx posts to the restaurant's redeems route.
     */
    @POST("/member/redeems")
    Observable<DCRedemptionModel> redeemVoucherRx(@HeaderMap Map<String, Object> headers,
                                                       @Body Map<String, Object> options);

    @GET("/member/redeems/{id}")
    Observable<DCRedemptionModel> getRedeemRx(@Path("id") Integer redeemId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> queries);

    @POST("public/restaurants/{restaurantId}/redeems")
    Observable<DCRedemptionModel> confirmRedeemRx(@Path("restaurantId") Integer restaurantId,
                                              @HeaderMap Map<String, Object> headers,
                                              @Body Map<String, Object> options);

    /**
     * Refund detail parses into DCPaymentModel, while the refund itself is a PUT that returns the
     * updated DCVoucherModel.
     */
    @GET("member/vouchers/{id}/refund_detail")
    Observable<DCPaymentModel> getRefundVoucherDetailRx(@Path("id") Integer voucherId,
                                                    @HeaderMap Map<String, Object> headers);

    @PUT("member/vouchers/{id}/refund")
    Observable<DCVoucherModel> refundVoucherRx(@Path("id") Integer voucherId,
                                              @HeaderMap Map<String, Object> headers);

    /**
     * The voucher code string is placed into the {id} segment and escaped. The raw response lets
     * the caller read the status of the entry attempt.
     */
    @POST("member/vouchers/{id}/entry")
    Observable<Response<ResponseBody>> redeemVoucherCodeRx(@Path("id") String voucherCode,
                                             @HeaderMap Map<String, Object> headers,
                                             @QueryMap Map<String, Object> queries);

    /**
     * The access code string is the path segment, so any code text is escaped before sending.
     */
    @GET("public/access_codes/{code}/valid")
    Observable<DCAccessCodeModel> checkAccessCodeValidationRx(@Path("code") String accessCode,
                                                          @HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> queries);
    /**
     * A validation check with no path segment, taking headers and query only.
     */
    @GET("public/access_codes/wide_valid")
    Observable<DCAccessCodeModel> getMemberAccessValidationRx(@HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> queries);

    /**
     * A Call returning the raw body for a level's validation, which the caller must close.
     */
    @GET("public/access_codes/{memberLevel}/valid")
    Call<ResponseBody> getMemberAccessValidation(@Path("memberLevel") String memberLevel,
                                                 @HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> queries);

    /**
     * Voucher info for an event project, parsed into DCVoucherInfoModel.
     */
    @GET("public/project_configs/{project}/voucher_info")
    Observable<DCVoucherInfoModel> getVoucherInfo(@Path("project") String project,
                                         @HeaderMap Map<String, Object> headers,
                                         @QueryMap Map<String, Object> queries);

    /**
     * Filter options for an event in a region. The Call and Rx forms send the same URL.
     */
    @GET("public/extras_events/{project}/cities/{region}/restaurants/query_params")
    Call<DCEventFilterCollectionModel> getEventFilterCollection(@Path("project") String project,
                                                              @Path("region") String region,
                                                              @HeaderMap Map<String, Object> headers,
                                                              @QueryMap Map<String, Object> parameters);

    @GET("public/extras_events/{project}/cities/{region}/restaurants/query_params")
    Observable<DCEventFilterCollectionModel> getEventFilterCollectionRx(@Path("project") String project,
                                                                @Path("region") String region,
                                                                @HeaderMap Map<String, Object> headers,
                                                                @QueryMap Map<String, Object> parameters);

    /**
     * This route takes a numeric region_id where most regional routes take a String region, so the
     * caller must have the region's number.
     */
    @GET("public/regions/{region_id}/restaurants/query_params")
    Observable<DCFilterCollectionModel> getFilterCollectionRx(@Path("region_id") Integer regionId,
                                                          @HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> queries);

    /**
     * Adds the five repeated id filters to the event placement route. Null lists add nothing,
     * which reduces this to the request getEventRestaurantAds sends.
     */
    @GET("public/extras_events/{project}/ads/placement")
    Observable<List<DCRestaurantModel>> getEventRestaurantAdsRx(@Path("project") String project,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> parameters,
                                                            @Query("location_ids[]") List<String> locationIds,
                                                            @Query("landmark_ids[]") List<String> landmarkIds,
                                                            @Query("cuisine_ids[]") List<String> cuisineIds,
                                                            @Query("tag_ids[]") List<String> tagIds,
                                                            @Query("extra_ids[]") List<String> extraIds);

    /**
     * Raw-response form of the event restaurant search, for callers that read the status and
     * headers.
     */
    @GET("public/extras_events/{project}/cities/{region}/restaurants")
    Observable<Response<ResponseBody>> getEventRestaurantsRx(@Path("project") String project,
                                                         @Path("region") String region,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> parameters,
                                                         @Query("location_ids[]") List<String> locationIds,
                                                         @Query("landmark_ids[]") List<String> landmarkIds,
                                                         @Query("cuisine_ids[]") List<String> cuisineIds,
                                                         @Query("tag_ids[]") List<String> tagIds,
                                                         @Query("extra_ids[]") List<String> extraIds);

    /**
     * Parsed form of the same search, returning a list of DCRestaurantModel.
     */
    @GET("public/extras_events/{project}/cities/{region}/restaurants")
    Call<List<DCRestaurantModel>> getEventRestaurants(@Path("project") String project,
                                                              @Path("region") String region,
                                                              @HeaderMap Map<String, Object> headers,
                                                              @QueryMap Map<String, Object> parameters,
                                                              @Query("location_ids[]") List<String> locationIds,
                                                              @Query("landmark_ids[]") List<String> landmarkIds,
                                                              @Query("cuisine_ids[]") List<String> cuisineIds,
                                                              @Query("tag_ids[]") List<String> tagIds,
                                                              @Query("extra_ids[]") List<String> extraIds);

    /**
     * Same path as getEventRestaurants but without the filter lists. With null lists, the two send
     * identical requests.
     */
    @GET("public/extras_events/{project}/cities/{region}/restaurants")
    Call<List<DCRestaurantModel>> getEventRestaurantSuggestions(@Path("project") String project,
                                                              @Path("region") String region,
                                                              @HeaderMap Map<String, Object> headers,
                                                              @QueryMap Map<String, Object> parameters);

    @GET("public/extras_events/{project}/cities/{region}/restaurants")
    Observable<List<DCRestaurantModel>> getEventRestaurantSuggestionsRx(@Path("project") String project,
                                                                @Path("region") String region,
                                                                @HeaderMap Map<String, Object> headers,
                                                                @QueryMap Map<String, Object> parameters);

    /**
     * Reads one event by project in Call and Rx form, parsed into DCEventModel.
     */
    @GET("v1/events/{project}")
    Call<DCEventModel> getEvent(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("v1/events/{project}")
    Observable<DCEventModel> getEventRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The Call form reads v1/regions and the Rx form reads public/regions. The two content block
     * reads therefore hit different routes.
     */
    @GET("v1/regions/{region}/content_blocks")
    Call<List<DCEventContentModel>> getEventContents(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/content_blocks")
    Observable<List<DCEventContentModel>> getEventContentsRx(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Posts a body map to event/ and parses DCDeepLinkDataResponse.
     */
    @POST("event/")
    Observable<DCDeepLinkDataResponse> getDeepLinkedDataRx(@HeaderMap Map<String, Object> headers, @Body Map<String, Object> parameters);

    /**
     * Both values go as query parameters. A null origin or branchKey is left out of the URL.
     */
    @GET("v1/url?")
    Call<DCDeepLinkDataResponse> getDeepLinkedData(@Query("url") String origin, @Query("branch_key") String branchKey);

    /**
     * Booking notes come back as a list, while the award description is kept as a JsonObject.
     */
    @GET("public/book_notes")
    Observable<List<DCBookingNoteModel>> getBookingNotesRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/book_notes/award")
    Observable<JsonObject> getAwardDescriptionRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A complaint is posted as query parameters. The options for it come from the GET below.
     */
    @POST("member/complains")
    Observable<ReportModel> reportComplaintRx(@HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> parameters);

    @GET("member/complains/types_options")
    Observable<List<DCReportOptionModel>> getComplaintOptionsRx(@HeaderMap Map<String, Object> headers);

    /**
     * The raw response for user photos lets the caller read the status and headers.
     */
    @GET("public/restaurants/{id}/photos")
    Observable<Response<ResponseBody>> getRestaurantUserPhotosRx(@Path("id") Integer restaurantId,
                                               @HeaderMap Map<String, Object> headers,
                                               @QueryMap Map<String, Object> parameters);

    /**
     * An absolute path, so it resolves from the host root regardless of the base URL's path.
     */
    @GET("/public/restaurants/{restaurantId}/payment_info")
    Observable<DCPaymentInfoModel> getPaymentInfoRx(@Path("restaurantId") Integer restaurantId,
                                           @HeaderMap Map<String, Object> headers,
                                           @QueryMap Map<String, Object> queries);

    /**
     * Multipart with only a part map. An empty map leaves the form with no parts, and building
     * such a body fails with an exception.
     */
    @Multipart
    @POST("member/bank_cards/payment_sheet")
    Observable<DCStripeInfoModel> getStripePaymentInfoRx(@HeaderMap Map<String, Object> headers,
                                                     @PartMap Map<String, RequestBody> options);

    /**
     * Call and Rx forms post the same query parameters. The Rx one keeps the raw response.
     */
    @POST("public/member_collections")
    Call<DCGeneralNewResponseModel> addToCollection(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("public/member_collections")
    Observable<Response<ResponseBody>> addToCollectionRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Cancels an order by its String id with a POST.
     */
    @POST("public/orders/{id}/cancel")
    Observable<ResponseBody> cancelOrderRx(@Path("id") String orderId,
                                       @HeaderMap Map<String, Object> headers,
                                       @QueryMap Map<String, Object> queries);

    /**
     * Creates a collection from query parameters. deleteUserCollection further down removes one by
     * id.
     */
    @POST("member/collections")
    Call<DCGeneralResponse> createUserCollection(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Deletes the account. The raw body is returned and must be closed. getDeleteAccountSummaryRx
     * reads a summary from a separate route.
     */
    @DELETE("member/destroy_member")
    Observable<ResponseBody> deleteAccountRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/destroy_member_summary")
    Observable<DeleteAccountInfo> getDeleteAccountSummaryRx(@HeaderMap Map<String, Object> headers);

    /**
     * Integer ids go through toString and are sent one key each, so ids of 4 and 9 add
     * ids[]=4&ids[]=9 to the DELETE. A null list sends no ids.
     */
    @DELETE("member/collections/{collectionId}/items/multi_destroy")
    Call<DCGeneralResponse> deleteCollectionItems(@Path("collectionId") Integer collectionId,
                                                  @HeaderMap Map<String, Object> headers,
                                                  @QueryMap Map<String, Object> parameters,
                                                  @Query("ids[]") List<Integer> ids);

    /**
     * Rx form of the multi-delete, with the same repeated ids[] handling.
     */
    @DELETE("member/collections/{collectionId}/items/multi_destroy")
    Observable<DCGeneralResponse> deleteCollectionItemsRx(@Path("collectionId") Integer collectionId,
                                                      @HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> parameters,
                                                      @Query("ids[]") List<Integer> ids);

    /**
     * Deletes a reply by id and parses DCGeneralNewResponseModel.
     */
    @DELETE("member/replies/{id}")
    Call<DCGeneralNewResponseModel> deleteComment(@Path("id") Integer commentId, @HeaderMap Map<String, Object> headers);

    @DELETE("member/photos/{id}")
    Call<ResponseBody> deleteRestaurantMenuPhoto(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Review deletion uses the member route with a query map.
     */
    @DELETE("member/reviews/{id}")
    Call<DCGeneralResponse> deleteReview(@Path("id") Integer reviewId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @DELETE("member/collections/{id}")
    Call<DCGeneralResponse> deleteUserCollection(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers);

    /**
     * A null restaurantId is left out of the query, leaving a DELETE with headers only.
     */
    @DELETE("member/collections/destroy_restaurants")
    Observable<DCGeneralResponse> destroyRestaurantFromCollectionsRx(@HeaderMap Map<String, Object> headers,
                                                                 @Query("restaurant_id") Integer restaurantId);

    /**
     * Reads one access code by id in Call and Rx form.
     */
    @GET("public/access_codes/{accessId}")
    Call<DCAccessCodeModel> getAccessCodeDetail(@Path("accessId") String accessId,
                                                @HeaderMap Map<String, Object> headers,
                                                @QueryMap Map<String, Object> queries);

    @GET("public/access_codes/{accessId}")
    Observable<DCAccessCodeModel> getAccessCodeDetailRx(@Path("accessId") String accessId,
                                                    @HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> queries);

    /**
     * The Call form reads public/access_codes/app, while the Rx form reads public/access_codes.
     * The two lists come from different URLs.
     */
    @GET("public/access_codes/app")
    Call<List<DCAccessCodeModel>> getAppAccessCodes(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> queries);

    @GET("public/access_codes")
    Observable<List<DCAccessCodeModel>> getAppAccessCodesRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> queries);

    /**
     * Overloads of getBanners are told apart by the leading String: with a region they read the
     * regional route, and without one they read app/banners.
     */
    @GET("public/regions/{region}/app_banners")
    Call<List<DCBannerModel>> getBanners(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("app/banners")
    Call<List<DCBannerModel>> getBanners(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/app_banners")
    Observable<List<DCBannerModel>> getBannersRx(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Block justifications for a restaurant, parsed into DCJustificationModel.
     */
    @GET("public/restaurants/{restaurantId}/block_justifications")
    Observable<DCJustificationModel> getBlockJustificationsRx(@Path("restaurantId") Integer restaurantId,
                                                          @HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> parameters);

    /**
     * Same route as getGuideDetail, in Rx form.
     */
    @GET("public/guides/{id}/detail")
    Observable<DCCollectionModel> getCollectionRx(@Path("id") Integer collectionId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The keyword fills the groups segment, and the result is a list of DCCollectionModel.
     */
    @GET("public/regions/{region}/groups/{keyword}")
    Observable<List<DCCollectionModel>> getCollectionsRx(@Path("region") String region,
                                                     @Path("keyword") String keyword,
                                                     @HeaderMap Map<String, Object> headers,
                                                     @QueryMap Map<String, Object> parameters);

    @GET("public/replies")
    Call<List<DCCommentModel>> getComments(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Country codes come back as a list of DCCountryCodeModel.
     */
    @GET("public/countries/country_codes")
    Observable<List<DCCountryCodeModel>> getCountryCodes(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Rx read of the same deal route as getDealInformation, with headers only.
     */
    @GET("public/deals/{id}")
    Observable<DCDealItemModel> getDealInformationRx(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers);

    @GET("public/deals/{id}/photos")
    Call<List<DCPhotoModel>> getDealPhotos(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers);

    /**
     * Similar deals and similar restaurants are read from the recommenders routes. They parse into
     * different item types.
     */
    @GET("public/deals/{id}/recommenders")
    Observable<List<DCDealItemModel>> getSimilarDealsRx(@Path("id") Integer dealId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/recommenders")
    Observable<List<DCRestaurantItemModel>> getSimilarRestaurantsRx(@Path("id") Integer restaurantId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * An absolute path, like the project config route below. Both resolve from the host root.
     */
    @GET("/public/project_configs/{project}/booking_info")
    Observable<DCEventBookingInfoModel> getEventBookingInfoRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/project_configs/{project}/content_cards")
    Observable<List<ContentCardGroupModel>> getEventContentCardsRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/project_configs/{project}/landing_info")
    Observable<EventLandingInfoModel> getEventLandingInfoRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Meal groups and meal types for a region are read from v1 city routes.
     */
    @GET("v1/cities/{region}/meal_groups")
    Call<List<DCEventMealGroupModel>> getEventMealGroups(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("v1/cities/{region}/meal_types")
    Call<List<DCEventMealTypeModel>> getEventMealTypes(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The project config and the region's current event both parse into DCProjectConfigModel.
     */
    @GET("/public/project_configs/{project}")
    Observable<DCProjectConfigModel> getEventProjectConfig(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{city}/project_configs/current_event")
    Observable<DCProjectConfigModel> getRegionsCurrentEventRx(@Path("city") String city, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Rankings are kept as JsonObject in both forms, so the caller reads the fields by name.
     */
    @GET("public/members/{id}/event_ranking")
    Call<JsonObject> getEventRanking(@Path("id") Integer memberId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/members/{id}/event_ranking")
    Observable<JsonObject> getEventRankingRx(@Path("id") Integer memberId, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/members/top_ranking")
    Call<JsonObject> getEventTopRanking(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/members/top_ranking")
    Observable<JsonObject> getEventTopRankingRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Capacity for one restaurant within an event, parsed into DCRestaurantCapacityModel.
     */
    @GET("public/extras_events/{project}/restaurants/{restaurantId}/capacity")
    Observable<DCRestaurantCapacityModel> getEventRestaurantCapacityRx(@Path("project") String project,
                                                                   @Path("restaurantId") Integer restaurantId,
                                                                   @HeaderMap Map<String, Object> headers,
                                                                   @QueryMap Map<String, Object> parameters);

    /**
     * Both imgs methods read the same route as a list, while getEventShareLogoRx reads a single
     * share_logo object from a different route.
     */
    @GET("public/project_configs/{project}/imgs")
    Observable<List<DCShareLogoModel>> getEventShareImagesRx(@Path("project") String project, @HeaderMap Map<String, Object> headers);

    @GET("public/project_configs/{project}/imgs")
    Call<List<DCShareLogoModel>> getEventShareLogo(@Path("project") String project, @HeaderMap Map<String, Object> headers);

    @GET("public/projects/{project}/imgs/share_logo")
    Observable<DCShareLogoModel> getEventShareLogoRx(@Path("project") String project, @HeaderMap Map<String, Object> headers);

    /**
     * Grouped sponsors, sponsor categories and invite campaigns are each read through their own
     * route.
     */
    @GET("public/project_configs/{project}/grouped_sponsors")
    Observable<List<EventSponsorGroupModel>> getEventSponsorsRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("v1/cities/{city}/sponsor_categories")
    Observable<List<DCSponsorCategoryModel>> getSponsorCategoriesRx(@Path("city") String city, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/projects/{project}/invite_campaigns")
    Observable<DCInviteCampaignModel> getInviteCampaignsRx(@Path("project") String project, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Region from location data in Call and Rx form. The location values go in the parameter map.
     */
    @GET("public/regions/geo")
    Call<DCRegionModel> getGPSRegion(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/geo")
    Observable<DCRegionModel> getGPSRegionRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/recommended")
    Call<List<DCRegionModel>> getRecommendedRegions(@HeaderMap Map<String, Object> headers);

    @GET("public/regions/{region}/populars")
    Observable<List<DCKeywordModel>> getPopularSearchesRx(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/regions/{region}/restaurants/suggestion")
    Call<List<DCRestaurantModel>> getRestaurantSuggestions(@Path("region") String region, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Wrapping the list in Response exposes the status and headers together with the parsed
     * messages, and a non-2xx status does not error the stream.
     */
    @GET("member/inner_msgs")
    Observable<Response<List<DCMemberInnerMsgModel>>> getInnerMsg(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("member/member_inner_msg_categories")
    Observable<List<DCMemberInnerMsgCategoryModel>> getInnerMsgCategory(@HeaderMap Map<String, Object> headers);

    @GET("member/inner_msg_categories")
    Observable<List<DCMemberInnerMsgTabModel>> getInnerMsgTab(@HeaderMap Map<String, Object> headers);

    /**
     * The unread count needs only the header map.
     */
    @GET("member/inner_msgs/unread_count")
    Observable<DCMemberInnerMsgUnreadModel> getInnerMsgUnread(@HeaderMap Map<String, Object> headers);

    /**
     * Both mark-all calls post to the same route. The Rx form discards the body through Void, and
     * the Call form parses DCGeneralResponse.
     */
    @POST("member/inner_msgs/read")
    Observable<Response<Void>> markAllAsRead(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("member/inner_msgs/read")
    Call<DCGeneralResponse> readAllNotifications(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Bookings, orders and vouchers are marked read through separate routes. Each emits the body
     * as a String, which the configured converter must be able to produce.
     */
    @POST("member/bookings/read")
    Observable<String> markBookingsAsRead(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("member/orders/read")
    Observable<String> markOrdersAsRead(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("member/vouchers/read")
    Observable<String> markVouchersAsRead(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The dictionary id is a String segment, and the entries come back as a list of DCDictionary.
     */
    @GET("public/locale_dictionaries/{id}")
    Observable<List<DCDictionary>> getLocaleDictionary(@Path("id") String id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/matomos")
    Observable<DCMatomoSiteModel> getMatomoInfoRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The raw response for menu photos allows the status and headers to be read before parsing.
     */
    @GET("public/photos")
    Observable<Response<ResponseBody>> getMenuPhotosRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Reviews for a single menu, parsed into a DCReviewModel list.
     */
    @GET("public/restaurants/{restaurantId}/menus/{menuId}/reviews")
    Observable<List<DCReviewModel>> getMenuReviewsRx(@Path("restaurantId") Integer restaurantId,
                                                 @Path("menuId") Integer menuId,
                                                 @HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{restaurantId}/menus/{menuId}")
    Observable<DCMenuModel> getMenuRx(@Path("restaurantId") Integer restaurantId,
                                  @Path("menuId") Integer menuId,
                                  @HeaderMap Map<String, Object> headers,
                                  @QueryMap Map<String, Object> parameters);

    @GET("public/partners")
    Observable<List<DCPartnerModel>> getPartnersRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Rx twin of getRestaurantAds on the same placement route.
     */
    @GET("public/ads/placement")
    Observable<List<DCRestaurantModel>> getRestaurantAdsRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Loyalty benefits for a restaurant in Call and Rx form. The member-scoped variant below adds
     * member_id to the path.
     */
    @GET("public/restaurants/{id}/loyalty_program_benefits")
    Call<List<DCBenefitModel>> getRestaurantBenefits(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/loyalty_program_benefits")
    Observable<List<DCBenefitModel>> getRestaurantBenefitsRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/loyalty_program_benefits/members/{member_id}")
    Observable<List<DCBenefitModel>> getRestaurantMemberBenefitsRx(@Path("id") Integer id,
                                                               @Path("member_id") Integer memberId,
                                                               @HeaderMap Map<String, Object> headers,
                                                               @QueryMap Map<String, Object> parameters);

    /**
     * Restaurant events in Call and Rx form, parsed into DCEventMenuModel lists.
     */
    @GET("public/restaurants/{id}/extras_events")
    Call<List<DCEventMenuModel>> getRestaurantEvents(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/extras_events")
    Observable<List<DCEventMenuModel>> getRestaurantEventsRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The body is a JSON object whose keys map to arrays of menus. The converter builds a Map
     * keyed by those strings, so the key set is whatever the server returns.
     */
    @GET("public/restaurants/{id}/menus")
    Call<Map<String, List<DCMenuModel>>> getRestaurantMenus(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @GET("public/restaurants/{id}/menus")
    Observable<Map<String, List<DCMenuModel>>> getRestaurantMenusRx(@Path("id") Integer id, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * An absolute voucher route, so it resolves from the host root, and the raw response is kept.
     */
    @GET("/member/vouchers/{voucherId}/redeems")
    Observable<Response<ResponseBody>> getVoucherRedeemsRx(@Path("voucherId") Integer voucherId,
                                                       @HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queries);

    /**
     * Reads which reset method applies before resetting.
     */
    @GET("public/members/reset_password_method")
    Observable<DCResetPasswordMethodModel> requestResetPasswordMethodRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * The Call form posts to members/reset_password, while the Rx form below posts to
     * public/members/reset_password and parses a DCMemberModel.
     */
    @POST("members/reset_password")
    Call<DCGeneralResponse> resetPassword(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    @POST("public/members/reset_password")
    Observable<DCMemberModel> resetPasswordRx(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * Both the account type and the account id are path segments. A null for either throws before
     * any request.
     */
    @GET("member/{socialAccountType}/authorizations/{socialAccountId}")
    Observable<DCMemberModel> signInWithSocialAccountRx(@Path("socialAccountType") String socialAccountType,
                                                    @Path("socialAccountId") String socialAccountId,
                                                    @HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> parameters);

    /**
     * Multipart sign-up with an avatar part and a part map. A null avatar is skipped, and a null
     * value inside the map throws IllegalArgumentException.
     */
    @Multipart
    @POST("member/{socialAccountType}/authorizations")
    Observable<DCMemberModel> signUpWithSocialAccountRx(@Path("socialAccountType") String socialAccountType,
                                                    @HeaderMap Map<String, Object> headers,
                                                    @Part MultipartBody.Part avatar,
                                                    @PartMap Map<String, RequestBody> options);

    /**
     * Call form of PUT member, parsing DCGeneralResponse rather than the models the Rx forms use.
     */
    @PUT("member")
    Call<DCGeneralResponse> updateMember(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> parameters);

    /**
     * A multipart upload that also carries a query map and two path ids. A null photo part is
     * skipped, which leaves a form with no parts that fails when the body is built.
     */
    @Multipart
    @POST("public/restaurants/{id}/menus/{menu_id}/photo")
    Call<DCGeneralResponse> uploadRestaurantMenuPhoto(@Path("id") Integer id,
                                                      @Path("menu_id") Integer menuId,
                                                      @HeaderMap Map<String, Object> headers,
                                                      @QueryMap Map<String, Object> parameters,
                                                      @Part MultipartBody.Part photo);
}
