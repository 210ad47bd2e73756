/*
 * Adds an image URL, a menu id and title, and an owner id to DCBasePhotoModel; the menu id and
 * title have setters, so a photo can be linked to a menu after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPhotoModel extends DCBasePhotoModel {
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("menu_id")
    private Integer menuId;
    @SerializedName("menu_title")
    private String menuTitle;
    @SerializedName("owner_id")
    private Integer ownerId;

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public Integer getOwnerId() {
        return ownerId;
    }
}
