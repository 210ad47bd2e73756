package asia.diningcity.android.model;

import S4.b;

public class DCPhotoModel extends DCBasePhotoModel {
    @b("image_url")
    private String imageUrl;
    @b("menu_id")
    private Integer menuId;
    @b("menu_title")
    private String menuTitle;
    @b("owner_id")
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
