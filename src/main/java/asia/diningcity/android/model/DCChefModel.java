package asia.diningcity.android.model;

import S4.b;

public class DCChefModel {
    @b("description")
    private String description;
    @b("name")
    private String name;
    @b("photo")
    private String photo;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
