/*
 * Gson-mapped extras menu with an id, a description, terms, service fee and VAT figures with their
 * text strings, and a list of course groups, exposed through plain accessors.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCExtrasMenuModel {

    @SerializedName("id")
    private int id;

    @SerializedName("desc")
    private String desc;

    private String termsConditions;

    /**
     * Fee and VAT values are strings, so any totals must parse them; the matching _text fields
     * hold separate strings alongside.
     */
    @SerializedName("service_fee")
    private String serviceFee;

    @SerializedName("service_fee_text")
    private String serviceFeeText;

    @SerializedName("vat")
    private String vat;

    @SerializedName("vat_text")
    private String vatText;

    /**
     * Package-private and returned as the same list by getCourseGroups(); null when course_groups
     * is absent.
     */
    @SerializedName("course_groups")
    List<DCCourseGroupModel> courseGroups;

    public List<DCCourseGroupModel> getCourseGroups() {
        return courseGroups;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getServiceFeeText() {
        return serviceFeeText;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public String getVat() {
        return vat;
    }

    public String getVatText() {
        return vatText;
    }

    public void setCourseGroups(List<DCCourseGroupModel> courseGroups) {
        this.courseGroups = courseGroups;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceFeeText(String serviceFeeText) {
        this.serviceFeeText = serviceFeeText;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setVatText(String vatText) {
        this.vatText = vatText;
    }
}
