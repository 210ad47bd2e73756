package asia.diningcity.android.model;

import S4.b;

public class DCBasePhotoModel {
    @b("id")
    protected Integer id;
    @b("created_at")
    protected String createdAt;

    public Integer getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
