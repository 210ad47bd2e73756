package asia.diningcity.android.model;

import S4.b;

public class DCCuisineCategoryChildCuisineModel {
    @b("cuisine")
    private String cuisine;

    public String getCuisine() {
        return cuisine;
    }
}
