/*
 * Extends DCBasePhotoModel with user-photo details parsed from JSON: comment body, dish name,
 * member, image URL and review id. Its only constructor builds one from a
 * DCRestaurantPictureModel.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCUserPhotoModel extends DCBasePhotoModel{

    @SerializedName("comment_body")
    private String commentBody;
    @SerializedName("dish_name")
    private String dishName;
    @SerializedName("from_member")
    private  String fromMember;
    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("review_id")
    private Integer  reviewId;

    /**
     * The argument must not be null. The constructor copies id and createdAt straight from the
     * picture model's fields and takes the image URL from getPictureUrl. fromMember is set to null
     * explicitly, and commentBody, dishName and reviewId keep their null defaults.
     */
    public DCUserPhotoModel(DCRestaurantPictureModel restaurantPictureModel){
        this.id = restaurantPictureModel.id;
        this.createdAt = restaurantPictureModel.createdAt;
        this.imageUrl = restaurantPictureModel.getPictureUrl();
        this.fromMember = null;
    }


    public String getCommentBody() {
        return commentBody;
    }

    public String getDishName() {
        return dishName;
    }

    public String getFromMember() {
        return fromMember;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getReviewId() {
        return reviewId;
    }

    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public void setFromMember(String fromMember) {
        this.fromMember = fromMember;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReviewId(Integer reviewId) {
        this.reviewId = reviewId;
    }
}
