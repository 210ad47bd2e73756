package asia.diningcity.android.model;

import S4.b;
import app.enums.DiscountType;
import java.util.List;

public class DCVoucherDetailModel {
    @b("id")
    private Integer id;
    @b("currency")
    private String currency;
    @b("deal")
    private DCDealModel deal;
    @b("desc")
    private String desc;
    @b("end_on")
    private String endOn;
    @b("owners")
    private List<DCOwnerBriefModel> owners;
    @b("points")
    private Integer points;
    @b("points_type")
    private DiscountType pointsType;
    @b("price")
    private Double price;
    @b("price_humanize")
    private String priceHumanize;
    @b("price_type")
    private DiscountType priceType;
    @b("title")
    private String title;
    @b("value")
    private String value;
    @b("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public DCDealModel getDeal() {
        return deal;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndOn() {
        return endOn;
    }

    public List<DCOwnerBriefModel> getOwners() {
        return owners;
    }

    public Integer getPoints() {
        return points;
    }

    public DiscountType getPointsType() {
        return pointsType;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceHumanize() {
        return priceHumanize;
    }

    public DiscountType getPriceType() {
        return priceType;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
