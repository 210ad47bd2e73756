package asia.diningcity.android.model;

import S4.b;

public class DCTimeSlotOffPeakModel {
    @b("discount")
    private String discount;
    @b("id")
    private Integer id;
    @b("seats")
    private Integer seats;

    public String getDiscount() {
        return discount;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSeats() {
        return seats;
    }
}
