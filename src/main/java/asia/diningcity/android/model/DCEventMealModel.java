/*
 * Holds one meal offered by an event, read from JSON and editable afterwards. Every field except
 * id and mealType has a setter, so the app can replace texts, price and the extras menu. Minimum
 * seats and seats multiplier are kept only as ready-made display strings, with no raw seat numbers
 * stored beside them.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventMealModel {
    @SerializedName("desc")
    private String desc;
    /**
     * A nested menu object; null when the JSON has no extras_menu key.
     */
    @SerializedName("extras_menu")
    private DCExtrasMenuModel extrasMenu;
    @SerializedName("id")
    private Integer id;
    /**
     * mealType has no setter, so it stays as parsed, unlike the description and menu title.
     */
    @SerializedName("meal_type")
    private String mealType;
    @SerializedName("menu_title")
    private String menuTitle;
    @SerializedName("minimum_seats_humanize")
    private String minimumSeatsHumanize;
    /**
     * A boxed Double, so a missing price reads as null rather than 0.0; setPrice(null) clears it
     * the same way.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("seats_multiplier_humanize")
    private String seatsMultiplierHumanize;
    @SerializedName("signature_text")
    private String signatureText;
    @SerializedName("terms_conditions")
    private String termsConditions;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DCExtrasMenuModel getExtrasMenu() {
        return extrasMenu;
    }

    public void setExtrasMenu(DCExtrasMenuModel extrasMenu) {
        this.extrasMenu = extrasMenu;
    }

    public Integer getId() {
        return id;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getMinimumSeatsHumanize() {
        return minimumSeatsHumanize;
    }

    public void setMinimumSeatsHumanize(String minimumSeatsHumanize) {
        this.minimumSeatsHumanize = minimumSeatsHumanize;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getSeatsMultiplierHumanize() {
        return seatsMultiplierHumanize;
    }

    public void setSeatsMultiplierHumanize(String seatsMultiplierHumanize) {
        this.seatsMultiplierHumanize = seatsMultiplierHumanize;
    }

    public String getSignatureText() {
        return signatureText;
    }

    public void setSignatureText(String signatureText) {
        this.signatureText = signatureText;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }
}
