package asia.diningcity.android.model;

import S4.b;

public class DCReviewPhotoModel {
    @b("comment")
    private String comment;
    @b("dish")
    private DCReviewPhotoModel.DCDishModel dish;
    @b("id")
    private Integer id;
    @b("image_url")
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

    public static class DCDishModel {
        @b("desc")
        private String desc;
        @b("id")
        private Integer id;
        @b("name")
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
