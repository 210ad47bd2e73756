package asia.diningcity.android.model;

import S4.b;

public class DCBasicInfoModel {
    @b("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
