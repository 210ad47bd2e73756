package asia.diningcity.android.model;

import S4.b;

public class DCPriceRangeModel {
    @b("end_price")
    private Integer endPrice;
    @b("start_price")
    private Integer startPrice;
    @b("view_price")
    private String viewPrice;

    public Integer getEndPrice() {
        return endPrice;
    }

    public Integer getStartPrice() {
        return startPrice;
    }

    public String getViewPrice() {
        return viewPrice;
    }
}
