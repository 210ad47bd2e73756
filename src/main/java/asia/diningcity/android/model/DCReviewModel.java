/*
 * Carries one review as Gson fills it from the API's snake_case JSON. Its boxed fields stay null
 * when a key is absent, so callers must null-check each getter result. Apart from accessors,
 * getShortListHeight estimates in pixels how tall a review row in a short list will be. It adds
 * fixed dp-based parts, the measured height of the review text capped at a limit, and a photo
 * strip only when photos exist.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.graphics.Typeface;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;

import fonts.FontLoader;

import java.util.List;

public class DCReviewModel {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter.
     */
    @SerializedName("book_id")
    Integer bookId;
    @SerializedName("can_vote")
    private Boolean canVote;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("i18n_created_at")
    private String i18nCreatedAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("liked")
    private Boolean liked;
    @SerializedName("member")
    private DCMemberModel member;
    @SerializedName("member_avatar_url")
    private String memberAvatarUrl;
    @SerializedName("member_id")
    private Integer memberId;
    @SerializedName("member_nickname")
    private String memberNickname;
    @SerializedName("name_reviewer")
    private String nameReviewer;
    /**
     * The explicit null matches the default. getShortListHeight treats a null list and an empty
     * list alike and adds no photo height for either.
     */
    @SerializedName("photos")
    private List<DCReviewPhotoModel> photos = null;
    @SerializedName("rating_atmosphere")
    private Integer ratingAtmosphere;
    @SerializedName("rating_cuisine")
    private Integer ratingCuisine;
    @SerializedName("rating_service")
    private Integer ratingService;
    @SerializedName("ratings_avg")
    private Integer ratingsAvg;
    @SerializedName("recommended")
    private Boolean recommended;
    @SerializedName("replies_count")
    private Integer repliesCount;
    @SerializedName("reservation_date")
    private String reservationDate;
    @SerializedName("reservation_id")
    private Integer reservationId;
    @SerializedName("restaurant_id")
    private Integer restaurantId;
    @SerializedName("restaurant_logo_url")
    private String restaurantLogoUrl;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("review_text")
    private String reviewText;
    @SerializedName("share_link")
    private String shareLink;
    @SerializedName("source")
    private DCSourceModel source;
    @SerializedName("title")
    private String title;
    @SerializedName("upvotes")
    private Integer upvotes;
    @SerializedName("user_report")
    private Integer userReport;
    @SerializedName("verified")
    private Boolean verified;

    public Integer getBookId() {
        return bookId;
    }

    public Boolean getCanVote() {
        return canVote;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getI18nCreatedAt() {
        return i18nCreatedAt;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getLiked() {
        return liked;
    }

    public DCMemberModel getMember() {
        return member;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getNameReviewer() {
        return nameReviewer;
    }

    public List<DCReviewPhotoModel> getPhotos() {
        return photos;
    }

    public Integer getRatingAtmosphere() {
        return ratingAtmosphere;
    }

    public Integer getRatingCuisine() {
        return ratingCuisine;
    }

    public Integer getRatingService() {
        return ratingService;
    }

    public Integer getRatingsAvg() {
        return ratingsAvg;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public Integer getRepliesCount() {
        return repliesCount;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public Integer getReservationId() {
        return reservationId;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getShareLink() {
        return shareLink;
    }

    public DCSourceModel getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUpvotes() {
        return upvotes;
    }

    public Integer getUserReport() {
        return userReport;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public void setCanVote(Boolean canVote) {
        this.canVote = canVote;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setI18nCreatedAt(String i18nCreatedAt) {
        this.i18nCreatedAt = i18nCreatedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setMember(DCMemberModel member) {
        this.member = member;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public void setNameReviewer(String nameReviewer) {
        this.nameReviewer = nameReviewer;
    }

    public void setPhotos(List<DCReviewPhotoModel> photos) {
        this.photos = photos;
    }

    public void setRatingAtmosphere(Integer ratingAtmosphere) {
        this.ratingAtmosphere = ratingAtmosphere;
    }

    public void setRatingCuisine(Integer ratingCuisine) {
        this.ratingCuisine = ratingCuisine;
    }

    public void setRatingService(Integer ratingService) {
        this.ratingService = ratingService;
    }

    public void setRatingsAvg(Integer ratingsAvg) {
        this.ratingsAvg = ratingsAvg;
    }

    public void setRecommended(Boolean recommended) {
        this.recommended = recommended;
    }

    public void setRepliesCount(Integer repliesCount) {
        this.repliesCount = repliesCount;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantLogoUrl(String restaurantLogoUrl) {
        this.restaurantLogoUrl = restaurantLogoUrl;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSource(DCSourceModel source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpvotes(Integer upvotes) {
        this.upvotes = upvotes;
    }

    public void setUserReport(Integer userReport) {
        this.userReport = userReport;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
    /**
     * The result is the sum of 75dp, then at most 35dp of measured review text, then 62dp (10 +
     * 52) when any photo exists, then a fixed 51dp (11 + 40). For example, a long review with
     * photos totals 75 + 35 + 62 + 51 = 223dp, while a review with no text and no photos totals 75
     * + 51 = 126dp, each term converted to pixels. The context must supply resources for display
     * metrics, dp conversion and font loading.
     */
    public int getShortListHeight(Context context) {
        int viewHeight = 0;
        // The display width comes in physical pixels, so every other term is converted from dp
        // with AppUtils.dpToPx before being added.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int viewMinHeight = AppUtils.dpToPx(75, context);
        viewHeight = viewHeight + viewMinHeight;
        // Only a null text skips measurement; an empty string is still passed to
        // measureTextHeight.
        if (this.getReviewText() != null) {
            int avalibleContentWidth = screenWidth - AppUtils.dpToPx(87, context);
            Typeface typeface = FontLoader.getTypeface(R.font.opensans_regular, context);
            // The text is measured with the Open Sans regular typeface at size 14, wrapped to the
            // screen width minus 87dp. A narrower screen therefore wraps sooner and gives a taller
            // measured height.
            int reviewTextHeight = AppUtils.measureTextHeight(context, this.getReviewText(), 14, avalibleContentWidth, typeface);
            // Math.min caps the text area at 35dp, so a review of any length adds no more than
            // that and the row height stays bounded.
            viewHeight = viewHeight + Math.min(reviewTextHeight, (AppUtils.dpToPx(35, context)));
        }
        // Any non-empty photo list adds the same 62dp; one photo and ten photos give the same
        // height.
        if (this.getPhotos() != null && this.getPhotos().size() > 0) {
            viewHeight = viewHeight + AppUtils.dpToPx(10, context) + AppUtils.dpToPx(52, context);
        }
        // This 51dp is added in every case, after the optional text and photo parts.
        viewHeight = viewHeight + AppUtils.dpToPx(11, context) + AppUtils.dpToPx(40, context);
        return viewHeight;
    }

}
