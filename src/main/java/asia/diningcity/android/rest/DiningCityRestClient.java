/*
 * Callback-style client for the app's REST API: each public method turns its arguments into a
 * fresh query map, calls one ApiInterface endpoint with freshly built default headers, and
 * enqueues it, so results reach the ResultCallback asynchronously. Replies are adapted in one of
 * three ways: forward passes the plain body through, restaurantsPage and followersPage add paging
 * totals read from the reply headers, and named callback classes handle the rest. getMember is the
 * one call that sends only the member token in place of the default headers. A lazily built shared
 * instance comes from getInstance, and the shared headers and params maps change only through
 * initRequest.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import asia.diningcity.android.model.*;

import callbacks.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The callback-style client of the app's REST API: each call hands its result to a ResultCallback. */
public class DiningCityRestClient {

    /**
     * Set on the first getInstance call and never cleared, so the context of that first call
     * decides the instance every later caller gets.
     */
    public static DiningCityRestClient instance;

    public final Context context;
    public final Retrofit retrofit;
    public final ApiInterface service;
    public final ApiInterface api;
    public final HashMap<String, Object> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * This is the same map object as params, so a write through either name shows in both, and
     * initRequest empties both.
     */
    public final HashMap<String, Object> queries = params;

    public DiningCityRestClient(Context context, String baseUrl) {
        // Prefers the application context when one exists, so this long-lived client holds the
        // application-wide context rather than the caller's.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.retrofit = ApiClient.createRetrofit(this.context, baseUrl, new RxErrorCallAdapterFactory());
        this.service = retrofit.create(ApiInterface.class);
        this.api = service;
        initRequest();
    }

    /**
     * Synchronized so concurrent first callers build one instance; the context passed to later
     * calls is ignored.
     */
    public static synchronized DiningCityRestClient getInstance(Context context) {
        if (instance == null) instance = new DiningCityRestClient(context, ApiClient.apiBaseUrl());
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

    /**
     * Returns the Retrofit that ApiClient.getRetrofit gives for the context, not this client's
     * retrofit field, which was built with RxErrorCallAdapterFactory.
     */
    public static Retrofit createRetrofit(Context context) {
        return ApiClient.getRetrofit(context);
    }

    /** The body on a 2xx reply; else the error body's first full message, or a network failure's message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Callback<T> forward(final ResultCallback callback) {
        return new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply with no body, such as 204, passes null to onSuccess; on any other
                // status the error text is read through this client's own retrofit.
                if (response.isSuccessful()) callback.onSuccess(response.body());
                else callback.onError(ApiClient.errorMessage(retrofit, response));
            }
            // Reached only when no reply came back, for example a network failure.
            // getLocalizedMessage can be null, so onError may receive null.
            @Override public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        };
    }

    // POST public/regions
    public void createRegion(Object name, Object countryCode, ResultCallback callback) {
        // Only non-null arguments become keys, so a missing argument leaves the key out of the
        // request instead of sending an empty value.
        HashMap<String, Object> q = new HashMap<>();
        if (name != null) q.put("name", name);
        if (countryCode != null) q.put("country_code", countryCode);
        service.createRegion(headers(), q).enqueue(new RegionCallback(callback));
    }

    // GET public/books/{bookingId}/appeal
    public void fetchAppeal(Integer appealId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // The query map is sent empty, and appealId fills the endpoint's path id.
        service.getAppeal(appealId, headers(), q).enqueue(new AppealResultCallback(callback));
    }

    // GET member/bookings/list
    public void fetchBookings(Object pageNumber, Object projectName, Object status, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (pageNumber != null) q.put("page_number", pageNumber);
        if (projectName != null) q.put("project_name", projectName);
        if (status != null) q.put("status", status);
        // Each of status, project name and page is optional; with all three null the request
        // carries no query keys.
        service.getBookings(headers(), q).enqueue(forward(callback));
    }

    // GET public/deal_categories/{id}
    public void fetchBrowseDealInformation(Integer collectionId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // The plain body goes to the caller through forward, with no paging added.
        service.getBrowseDealInformation(collectionId, headers(), q).enqueue(forward(callback));
    }

    // GET public/deal_categories/{id}/deals
    public void fetchBrowseDeals(Integer itemID, Object page, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        // The page is sent only when given; the deal list itself is shaped by DealListCallback.
        service.getBrowseDeals(itemID, headers(), q).enqueue(new DealListCallback(callback));
    }

    // GET public/replies
    public void fetchComments(Object reviewId, Object page, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (reviewId != null) q.put("review_id", reviewId);
        if (page != null) q.put("page", page);
        service.getComments(headers(), q).enqueue(new CommentListCallback(callback));
    }

    // GET public/deals/{id}
    public void fetchDealInformation(Integer targetId, ResultCallback callback) {
        // This endpoint takes no query map, only the path id and headers.
        service.getDealInformation(targetId, headers()).enqueue(forward(callback));
    }

    // GET public/deals/{id}/menus
    public void fetchDealMenus(Integer dealId, ResultCallback callback) {
        service.getDealMenus(dealId, headers()).enqueue(forward(callback));
    }

    // GET public/deals/{id}/available_times
    public void getDealTimeTable(Integer dealId, ResultCallback callback) {
        service.getDealAvailableTime(dealId, headers()).enqueue(new DealTimeTableListCallback(callback));
    }

    // GET public/deals/{id}/photos
    public void getDealPhotos(Integer dealId, ResultCallback callback) {
        // The reply is handed to PhotoListCallback2, not forward.
        service.getDealPhotos(dealId, headers()).enqueue(new PhotoListCallback2(callback));
    }

    // GET member/followers
    public void fetchFollowers(Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        // Followers and followings share followersPage, because both reply with a list of
        // DCMemberModel and a total in the headers.
        service.getFollowers(headers(), q).enqueue(followersPage(callback));
    }

    // GET member/followings
    public void fetchFollowings(Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        service.getFollowings(headers(), q).enqueue(followersPage(callback));
    }

    // GET member/feeds
    public void fetchFollowingsFeeds(Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        // Unlike the two follow lists, the feed body goes through forward unchanged, with no total
        // added.
        service.getFollowingsFeeds(headers(), q).enqueue(forward(callback));
    }

    // GET public/guides/{id}
    public void fetchGuideInformation(Integer guideId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getGuideInformation(guideId, headers(), q).enqueue(forward(callback));
    }

    // GET public/ads/launch
    public void fetchLaunchAds(Object regionId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (regionId != null) q.put("region_id", regionId);
        service.getLaunchAds(headers(), q).enqueue(forward(callback));
    }

    // GET public/regions/recommended
    public void fetchRecommendedRegions(ResultCallback callback) {
        // Recommended, listed and searched regions all share RegionListCallback.
        service.getRecommendedRegions(headers()).enqueue(new RegionListCallback(callback));
    }

    // GET public/regions/{region}/feeds
    public void fetchRegionalFeeds(String region, Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        service.getRegionalFeeds(region, headers(), q).enqueue(forward(callback));
    }

    // GET public/regions/
    public void fetchRegions(ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        service.getRegions(headers(), q).enqueue(new RegionListCallback(callback));
    }

    // GET restaurants/{id}
    public void fetchRestaurant(Integer restaurantId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // The query map is sent empty; the restaurant id fills the path.
        service.getRestaurant(restaurantId, headers(), q).enqueue(forward(callback));
    }

    // GET public/reviews
    public void fetchReviews(Object type, Object sourceId, Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (type != null) q.put("type", type);
        if (sourceId != null) q.put("source_id", sourceId);
        if (page != null) q.put("page", page);
        if (pageSize != null) q.put("page_size", pageSize);
        // This list, the member's reviews and the logged-in member's reviews all use
        // ReviewsPageCallbackAlt.
        service.getReviews(headers(), q).enqueue(new ReviewsPageCallbackAlt(callback));
    }

    // GET public/reviews/tips
    public void fetchReviewsTips(Object restaurantId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (restaurantId != null) q.put("restaurant_id", restaurantId);
        service.getReviewsTips(headers(), q).enqueue(new GeneralCallback(callback));
    }

    // GET public/members/{userId}
    public void fetchUser(Integer memberId, ResultCallback callback) {
        service.getUser(memberId, headers()).enqueue(forward(callback));
    }

    // GET public/members/{userId}/reviews
    public void fetchUserReviews(Integer memberId, Object requestId, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // requestId is sent under the "page" key, so it works as the page number of this request.
        if (requestId != null) q.put("page", requestId);
        if (pageSize != null) q.put("page_size", pageSize);
        service.getUserReviews(memberId, headers(), q).enqueue(new ReviewsPageCallbackAlt(callback));
    }

    // POST public/follows
    public void followUser(Object memberId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (memberId != null) q.put("member_id", memberId);
        service.followUser(headers(), q).enqueue(forward(callback));
    }

    // GET members/profile
    public void getMember(ResultCallback callback) {
        // Only the value of token() is passed, not the default headers map; when no member is
        // logged in that value is null.
        service.getMember(token()).enqueue(new MemberCallback(callback));
    }

    // GET public/books/{id}
    public void getReservation(ResultCallback callback, Integer bookingId, Object bookingSecret) {
        HashMap<String, Object> q = new HashMap<>();
        // booking_secret is added only when given; the booking id fills the path.
        if (bookingSecret != null) q.put("booking_secret", bookingSecret);
        service.getReservation(bookingId, headers(), q).enqueue(new ReservationCallback(callback));
    }

    // POST public/reviews/{id}/like
    public void likeReview(Integer reviewId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        // Sends an empty query map, and LikeReviewCallback handles the reply.
        service.likeReview(reviewId, headers(), q).enqueue(new LikeReviewCallback(callback));
    }

    // DELETE member/reviews/{id}
    public void deleteReview(Integer reviewId, ResultCallback callback) {
        // A new empty map stands as the query map for the delete.
        service.deleteReview(reviewId, headers(), new HashMap<>()).enqueue(forward(callback));
    }

    // DELETE member/replies/{id}
    public void deleteComment(Integer commentId, ResultCallback callback) {
        service.deleteComment(commentId, headers()).enqueue(forward(callback));
    }

    // GET public/regions/search
    public void searchRegions(ResultCallback callback, Object page, Object query) {
        HashMap<String, Object> q = new HashMap<>();
        if (page != null) q.put("page", page);
        if (query != null) q.put("query", query);
        // page and query are each optional and are added only when non-null.
        service.searchRegions(headers(), q).enqueue(new RegionListCallback(callback));
    }

    // POST public/device_tokens
    public void updateDeviceToken(Object token, Object regionId, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        if (token != null) q.put("token", token);
        if (regionId != null) q.put("region_id", regionId);
        // token and region_id are each sent only when non-null, and GeneralCallback handles the
        // reply.
        service.updateDeviceToken(headers(), q).enqueue(new GeneralCallback(callback));
    }

    // GET member/reviews
    public void fetchMyReviews(Object page, Object pageSize, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        // This endpoint reads its page size from "per_page", where the follow and feed lists above
        // use "page_size"; the keys are added with ApiClient.put instead of inline null checks.
        ApiClient.put(q, "per_page", pageSize);
        service.getMyReviews(headers(), q).enqueue(new ReviewsPageCallbackAlt(callback));
    }

    // GET public/shortcuts: the region's shortcuts, paired with the request id they were asked under
    public void fetchRegionDetail(final ResultCallback callback, Object regionId, Object requestId) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "region_id", regionId);
        // On success the caller gets a LiveDataPair of requestId and the shortcuts; an error is
        // passed on as the bare message, without the request id.
        service.getShortcuts(headers(), q).enqueue(forward(new ResultCallback<Object>() {
            @Override public void onSuccess(Object shortcuts) { callback.onSuccess(new app.ui3.LiveDataPair(requestId, shortcuts)); }
            @Override public void onError(String message) { callback.onError(message); }
        }));
    }

    // GET public/regions/{city}/restaurants/search: the given restaurants with paging from the reply headers
    public void fetchRestaurantsByIds(String region, Object ids, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "ids", ids);
        // null stands for the datetime list that fetchRestaurants fills, and the reply is wrapped
        // with paging totals like the other restaurant searches.
        service.getRestaurants(region, headers(), q, null).enqueue(restaurantsPage(callback));
    }

    // POST public/replies
    public void createComment(ResultCallback callback, Object reviewId, Object content) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "review_id", reviewId);
        ApiClient.put(q, "content", content);
        // CommentCallback receives this client as well as the caller's callback.
        service.createComment(headers(), q).enqueue(new CommentCallback(this, callback));
    }

    // GET public/ads/ of a collection
    public void fetchAdvertisements(Object collectionId, Object region, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "collection_id", collectionId);
        ApiClient.put(q, "region", region);
        service.getAdvertisements(headers(), q).enqueue(forward(callback));
    }

    // GET member/collections
    public void fetchCollections(Object page, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        service.getUserCollections(headers(), q).enqueue(forward(callback));
    }

    // POST member/collections
    public void createCollection(ResultCallback callback, String name) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "name", name);
        service.createUserCollection(headers(), q).enqueue(forward(callback));
    }

    // DELETE member/collections/{id}
    public void deleteCollection(Integer collectionId, ResultCallback callback) {
        service.deleteUserCollection(collectionId, headers()).enqueue(forward(callback));
    }

    // GET member/collections
    public void getCollections(Object page, ResultCallback callback) {
        // Sends the same request as fetchCollections, with the same page and callback.
        fetchCollections(page, callback);
    }

    // GET public/regions/{city}/restaurants/search: a page of restaurants for a typed keyword, with paging from the reply headers
    public void searchRestaurantsV2(String city, Object page, Object pageSize, Object keyword, Object bookingEnabled,
                                    Object offPeakEnabled, Object locationIds, Object extraIds, Object cuisineIds, Object landmarkIds,
                                    Object tagIds, Object latitude, Object longitude, Object priceRange, Object distance,
                                    Object orderBy, Object seats, Object ids, Object suggestion, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "booking_enabled", bookingEnabled);
        ApiClient.put(q, "off_peak_enabled", offPeakEnabled);
        ApiClient.put(q, "location_ids", locationIds);
        ApiClient.put(q, "extra_ids", extraIds);
        ApiClient.put(q, "cuisine_ids", cuisineIds);
        ApiClient.put(q, "landmark_ids", landmarkIds);
        ApiClient.put(q, "tag_ids", tagIds);
        ApiClient.put(q, "lat", latitude);
        ApiClient.put(q, "lng", longitude);
        ApiClient.put(q, "price_range", priceRange);
        ApiClient.put(q, "distance", distance);
        ApiClient.put(q, "order_by", orderBy);
        ApiClient.put(q, "seats", seats);
        ApiClient.put(q, "ids", ids);
        ApiClient.put(q, "suggestion", suggestion);
        // Values are sent as given; unlike fetchRestaurants, filter lists are not passed through
        // ids(), so they must already hold ids.
        service.getRestaurants(city, headers(), q, null).enqueue(restaurantsPage(callback));
    }

    // GET public/regions/{city}/restaurants/search: a page of the restaurants around a map point, with paging from the reply headers
    public void searchRestaurants(String city, Object page, Object keyword, Object mealCard, Object restaurantCard,
                                  Object mealIds, Object cuisineFilterIds, Object cuisineIds, Object dishIds, Object styleIds,
                                  Object prices, Object distance, Object latitude, Object longitude, Object orderBy,
                                  ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "meal_card", mealCard);
        ApiClient.put(q, "restaurant_card", restaurantCard);
        ApiClient.put(q, "meal_ids", mealIds);
        ApiClient.put(q, "cuisine_filter_ids", cuisineFilterIds);
        ApiClient.put(q, "cuisine_ids", cuisineIds);
        ApiClient.put(q, "dish_ids", dishIds);
        ApiClient.put(q, "style_ids", styleIds);
        ApiClient.put(q, "price_range", prices);
        ApiClient.put(q, "distance", distance);
        ApiClient.put(q, "lat", latitude);
        ApiClient.put(q, "lng", longitude);
        ApiClient.put(q, "order_by", orderBy);
        // Sends filter keys of its own, such as meal_card, restaurant_card, dish_ids and
        // style_ids, and no per_page, so the server decides the page size.
        service.getRestaurants(city, headers(), q, null).enqueue(restaurantsPage(callback));
    }

    // GET public/regions/{city}/restaurants/search: a page of the browse list, with paging from the reply headers
    public void fetchRestaurants(String city, Object page, Object pageSize, Object keyword, Object locationIds, Object extraIds,
                                 Object cuisineIds, Object landmarkIds, Object tagIds, Object priceRange, Object distance,
                                 Object latitude, Object longitude, Object orderBy, Object seats, List<String> datetime,
                                 Map<String, ?> extraParams, Object extraFilters, Object isDefault, ResultCallback callback) {
        HashMap<String, Object> q = new HashMap<>();
        ApiClient.put(q, "keyword", keyword);
        ApiClient.put(q, "page", page);
        ApiClient.put(q, "per_page", pageSize);
        ApiClient.put(q, "order_by", orderBy);
        // Filter lists may hold picked option models rather than ids; ids() turns each list into
        // the ids that are sent.
        ApiClient.put(q, "location_ids", ids(locationIds));
        ApiClient.put(q, "extra_ids", ids(extraIds));
        ApiClient.put(q, "cuisine_ids", ids(cuisineIds));
        ApiClient.put(q, "landmark_ids", ids(landmarkIds));
        ApiClient.put(q, "tag_ids", ids(tagIds));
        ApiClient.put(q, "price_range", priceRange);
        ApiClient.put(q, "distance", distance);
        ApiClient.put(q, "lat", latitude);
        ApiClient.put(q, "lng", longitude);
        ApiClient.put(q, "seats", seats);
        ApiClient.put(q, "extra_filters", extraFilters);
        ApiClient.put(q, "default", isDefault);
        // Added after every other key, so an entry here replaces a key set above; for example, a
        // "page" of 2 here wins over the page argument.
        if (extraParams != null) q.putAll(extraParams);
        // datetime is not part of the query map and goes to getRestaurants as its own argument.
        service.getRestaurants(city, headers(), q, datetime).enqueue(restaurantsPage(callback));
    }

    /** The ids of the picked filter options' models (tags, locations, landmarks, extras, cuisines). */
    private static Object ids(Object models) {
        // Any value that is not a List, null included, is returned unchanged, so a caller may
        // already pass plain ids.
        if (!(models instanceof List)) return models;
        List<Object> ids = new ArrayList<>();
        // DCTagModel, DCFilterBaseModel and DCCuisineModel are checked in that order, and any
        // other element is kept as it is; for example, a tag with id 3 followed by the number 7
        // gives [3, 7]. An empty list gives an empty list, not null.
        for (Object m : (List<?>) models) ids.add(m instanceof DCTagModel ? ((DCTagModel) m).getId()
                : m instanceof DCFilterBaseModel ? ((DCFilterBaseModel) m).getId() : m instanceof DCCuisineModel ? ((DCCuisineModel) m).getId() : m);
        return ids;
    }

    // POST public/reviews: the draft with the ids of its uploaded photos
    public void createReview(DCCreateReviewModel review, List<DCPictureModel> photos, ResultCallback callback) {
        service.createReview(headers(), new HashMap<>(), reviewBody(review, photos)).enqueue(forward(callback));
    }

    // PUT member/reviews/{id}
    public void updateReview(DCCreateReviewModel review, List<DCPictureModel> photos, ResultCallback callback) {
        // The draft's own id picks which review the PUT updates, and the body is built the same
        // way as for createReview.
        service.updateReview(review.getId(), headers(), new HashMap<>(), reviewBody(review, photos)).enqueue(forward(callback));
    }

    /** The draft's fields as a JSON body, with photo_ids listing the photos the server already holds and photos their dish and comment tags. */
    static RequestBody reviewBody(DCCreateReviewModel review, List<DCPictureModel> photos) {
        // Starts from the draft's own fields; the photo_ids and photos keys set below replace any
        // keys of the same name from the draft.
        Map<String, Object> data = review.toMap();
        List<Integer> photoIds = new ArrayList<>();
        List<Map<String, Object>> tags = new ArrayList<>();
        if (photos != null) {
            for (DCPictureModel photo : photos) {
                // Photos without an id are left out of both lists.
                if (photo.getId() == null) continue;
                photoIds.add(photo.getId());
                Map<String, Object> tag = new HashMap<>();
                tag.put("id", photo.getId());
                // menu_id and comment are added only when set, so a tag holds at least the photo
                // id.
                if (photo.getMenuId() != null) tag.put("menu_id", photo.getMenuId());
                if (photo.getMenuReview() != null) tag.put("comment", photo.getMenuReview());
                tags.add(tag);
            }
        }
        // Both keys are always written, as empty lists when nothing qualifies; for example, photos
        // with ids 5 and null and 8 give photo_ids [5, 8] and two tags.
        data.put("photo_ids", photoIds);
        data.put("photos", tags);
        // The map is written as JSON with ApiClient.gson(), so the body is one JSON object, not
        // form fields.
        return RequestBody.create(ApiClient.gson().toJson(data), MediaType.parse("application/json"));
    }

    // POST public/photos: one review photo, with upload progress
    public void uploadReviewPhoto(String path, ResultCallback callback, FileUploadBody.ProgressListener progress) {
        // The file goes as the "photo" part; FileUploadBody reports upload progress to the
        // listener as the file is sent.
        service.uploadReviewPhoto(headers(), photoPart(path, progress)).enqueue(forward(callback));
    }

    // POST public/restaurants/{id}/menus/{menu_id}/photo: one menu photo, with upload progress
    public void uploadRestaurantMenuPhoto(Integer restaurantId, Integer menuId, String path, Integer index,
                                          FileUploadBody.ProgressListener progress, ResultCallback callback) {
        // An empty map stands as the query map, and the restaurant and menu ids fill the path.
        service.uploadRestaurantMenuPhoto(restaurantId, menuId, headers(), new HashMap<>(), photoPart(path, progress))
                .enqueue(forward(callback));
    }

    // POST public/books/{bookingId}/appeal: the appeal text with one photo, with upload progress
    public void createAppeal(Integer bookingId, String path, String description,
                             FileUploadBody.ProgressListener progress, ResultCallback callback) {
        Map<String, RequestBody> options = new HashMap<>();
        // The description part is sent only when a description is given; the image part is always
        // sent.
        if (description != null) options.put("description", RequestBody.create(description, MediaType.parse("text/plain")));
        File file = new File(path);
        // The file is read from path, and its name comes from the last segment of that path.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), new FileUploadBody(file, progress));
        service.createAppeal(bookingId, headers(), new HashMap<>(), image, options).enqueue(forward(callback));
    }

    /**
     * Shared by the review and menu photo uploads: one multipart part named "photo", holding the
     * file at path and reporting progress through FileUploadBody.
     */
    static MultipartBody.Part photoPart(String path, FileUploadBody.ProgressListener progress) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("photo", file.getName(), new FileUploadBody(file, progress));
    }

    /** A page of restaurants with its paging from the reply headers; else the error body's first full message. */
    Callback<List<DCRestaurantV2Model>> restaurantsPage(final ResultCallback callback) {
        return new Callback<List<DCRestaurantV2Model>>() {
            @Override public void onResponse(Call<List<DCRestaurantV2Model>> call, Response<List<DCRestaurantV2Model>> response) {
                // A non-2xx reply ends with the error body's message, and no response object is
                // built.
                if (!response.isSuccessful()) {
                    callback.onError(ApiClient.errorMessage(retrofit, response));
                    return;
                }
                DCRestaurantsV2Response result = new DCRestaurantsV2Response();
                result.setRestaurants(response.body());
                // Both totals are read from the reply headers through ApiClient.intHeader, not
                // from the body.
                result.setTotalCount(ApiClient.intHeader(response, "total_count"));
                result.setTotalPages(ApiClient.intHeader(response, "total_pages"));
                callback.onSuccess(result);
            }
            @Override public void onFailure(Call<List<DCRestaurantV2Model>> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        };
    }

    /** A page of follow-list members with their total from the reply headers; else the error body's first full message. */
    Callback<List<DCMemberModel>> followersPage(final ResultCallback callback) {
        return new Callback<List<DCMemberModel>>() {
            @Override public void onResponse(Call<List<DCMemberModel>> call, Response<List<DCMemberModel>> response) {
                if (!response.isSuccessful()) {
                    callback.onError(ApiClient.errorMessage(retrofit, response));
                    return;
                }
                // The members come from the body; the total in the reply headers covers the whole
                // follow list, not just this page.
                DCFollowersResponseModel result = new DCFollowersResponseModel();
                result.setFollowers(response.body());
                Integer total = ApiClient.intHeader(response, "total_count");
                // The total falls back in order: the total_count header, then the size of this
                // page, then 0; for example, no header and a body of 12 members gives 12.
                result.setTotalFollowers(total != null ? total : response.body() != null ? response.body().size() : 0);
                callback.onSuccess(result);
            }
            @Override public void onFailure(Call<List<DCMemberModel>> call, Throwable t) {
                callback.onError(t.getLocalizedMessage());
            }
        };
    }
}
