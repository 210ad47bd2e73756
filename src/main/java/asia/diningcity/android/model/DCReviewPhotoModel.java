/*
 * Holds a photo attached to a review: its id, image link, a comment and a dish described by the
 * nested DCDishModel. Every field has a setter, so an instance can come from Gson or be filled
 * field by field. The dish object is stored by reference, not copied.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCReviewPhotoModel {
    @SerializedName("comment")
    private String comment;
    /**
     * Null when the JSON has no dish, so check it before reading any dish field.
     */
    @SerializedName("dish")
    private DCReviewPhotoModel.DCDishModel dish;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public DCReviewPhotoModel.DCDishModel getDish() {
        return dish;
    }

    public void setDish(DCReviewPhotoModel.DCDishModel dish) {
        this.dish = dish;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * This class is static, so a dish needs no enclosing photo and can be built alone and then
     * attached through setDish.
     */
    public static class DCDishModel {
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
