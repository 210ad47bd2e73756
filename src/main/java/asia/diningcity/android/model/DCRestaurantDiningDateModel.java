package asia.diningcity.android.model;

import S4.b;

public class DCRestaurantDiningDateModel {
    @b("available")
    private boolean available;
    @b("date")
    public String date;

    public boolean getAvailable() {
        return available;
    }
}
