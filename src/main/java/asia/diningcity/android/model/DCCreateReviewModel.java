/*
 * Holds the editable state of a review, namely source type and id, three ratings, text, a
 * recommended flag and a booking id, with defaults of a restaurant source and zeros. toMap turns
 * the annotated fields into a request body map. toReviewModel turns the same values into a
 * DCReviewModel credited to the member held in AppState.member when it is called.
 * reviewSourceName, savedAt and menuType are kept only on this object: neither conversion carries
 * them.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.AppState;
import app.enums.ListingType;
import app.enums.ShareTargetType;

import java.util.HashMap;
import java.util.Map;

public class DCCreateReviewModel {
    String reviewSourceName;
    @SerializedName(value = "source_type")
    ShareTargetType sourceType = ShareTargetType.restaurant;
    @SerializedName(value = "id")
    Integer id = 0;
    @SerializedName(value = "source_id")
    Integer sourceId = 0;
    @SerializedName(value = "review_text")
    String reviewText = null;
    @SerializedName(value = "rating_atmosphere")
    Integer ratingAtmosphere = 0;
    @SerializedName(value = "rating_cuisine")
    Integer ratingCuisine = 0;
    @SerializedName(value = "rating_service")
    Integer ratingService = 0;
    @SerializedName(value = "recommended")
    boolean recommended = false;
    String savedAt;
    ListingType menuType = ListingType.diningCity;
    @SerializedName(value = "book_id")
    Integer bookId = 0;

    public Integer getBookId() {
        return bookId;
    }

    public Integer getId() {
        return id;
    }

    public ListingType getMenuType() {
        return menuType;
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

    public String getReviewSourceName() {
        return reviewSourceName;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getSavedAt() {
        return savedAt;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public ShareTargetType getSourceType() {
        return sourceType;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMenuType(ListingType menuType) {
        this.menuType = menuType;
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

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setReviewSourceName(String reviewSourceName) {
        this.reviewSourceName = reviewSourceName;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setSavedAt(String savedAt) {
        this.savedAt = savedAt;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(ShareTargetType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Every Integer field except bookId is sent when non-null, zero included, so the default
     * ratings of 0 are sent as 0.
     */
    public Map<String, Object> toMap(){
        Map<String, Object> data = new HashMap<>();
        if (sourceType != null) {
            // Put as the enum value itself, not a string, so its wire form depends on whoever
            // encodes the map.
            data.put("source_type", sourceType);
        }
        if (sourceId != null) {
            data.put("source_id", sourceId);
        }
        if (reviewText != null) {
            data.put("review_text", reviewText);
        }
        if (ratingAtmosphere != null) {
            data.put("rating_atmosphere", ratingAtmosphere);
        }
        if (ratingCuisine != null) {
            data.put("rating_cuisine", ratingCuisine);
        }
        if (ratingService != null) {
            data.put("rating_service", ratingService);
        }
        if (id != null) {
            data.put("id", id);
        }
        // A primitive, so it is always present, false by default.
        data.put("recommended", recommended);

        // Unlike the other Integer fields, 0 is treated like null here, so the default bookId of 0
        // leaves book_id out; the null check comes first so that unboxing for the comparison
        // cannot fail.
        if(bookId != null && bookId != 0) {
            data.put("book_id", bookId);
        }
        return data;
    }

    /**
     * Builds a DCSourceModel from sourceId and sourceType and copies id, ratings, text, the
     * recommended flag and bookId, which is passed even when it is 0; the member is read from
     * AppState.member at the moment of the call.
     */
    public DCReviewModel toReviewModel(){
        DCReviewModel reviewModel = new DCReviewModel();
        reviewModel.setId(id);
        DCSourceModel sourceModel = new DCSourceModel();
        sourceModel.setId(sourceId);
        sourceModel.setType(sourceType);
        reviewModel.setSource(sourceModel);
        reviewModel.setRatingCuisine(ratingCuisine);
        reviewModel.setRatingService(ratingService);
        reviewModel.setRatingAtmosphere(ratingAtmosphere);
        reviewModel.setReviewText(reviewText);
        reviewModel.setRecommended(recommended);
        reviewModel.setMember(AppState.member);
        reviewModel.setBookId(bookId);
        return reviewModel;
    }
}
