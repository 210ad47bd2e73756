/*
 * Holds a voucher's detail as Gson reads it: id, title, name and description; the linked deal and
 * owner list; a numeric price with its currency and a display string; points; and an end date kept
 * as raw text. There are no setters, so the values are fixed once parsed. Every field is an object
 * type, so any key the reply omits stays null rather than 0 or false.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.DiscountType;
import java.util.List;

public class DCVoucherDetailModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("currency")
    private String currency;
    @SerializedName("deal")
    private DCDealModel deal;
    @SerializedName("desc")
    private String desc;
    /**
     * Kept as the raw string from the reply, so nothing here parses or checks the date format.
     */
    @SerializedName("end_on")
    private String endOn;
    @SerializedName("owners")
    private List<DCOwnerBriefModel> owners;
    @SerializedName("points")
    private Integer points;
    @SerializedName("points_type")
    private DiscountType pointsType;
    @SerializedName("price")
    private Double price;
    /**
     * A display string sent next to the numeric price. Neither value is derived from the other
     * here.
     */
    @SerializedName("price_humanize")
    private String priceHumanize;
    @SerializedName("price_type")
    private DiscountType priceType;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    @SerializedName("name")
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
