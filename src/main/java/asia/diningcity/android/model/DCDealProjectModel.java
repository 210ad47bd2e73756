/*
 * Holds one deal project from JSON: a per-weekday configuration list for each of the seven days,
 * pre-pay and availability settings, and amount limits. Lombok generates the accessors.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field at compile
 * time.
 */
@Data
public class DCDealProjectModel {
    @SerializedName("id")
    private Long id;
    @SerializedName("project")
    private String project;
    /**
     * The element type is unspecified, so Gson builds generic objects such as maps, strings,
     * doubles or booleans; the other weekday lists behave the same way.
     */
    @SerializedName("monday_config")
    private List<?> mondayConfig;
    @SerializedName("tuesday_config")
    private List<?> tuesdayConfig;
    @SerializedName("wednesday_config")
    private List<?> wednesdayConfig;
    @SerializedName("thursday_config")
    private List<?> thursdayConfig;
    @SerializedName("friday_config")
    private List<?> fridayConfig;
    @SerializedName("saturday_config")
    private List<?> saturdayConfig;
    @SerializedName("sunday_config")
    private List<?> sundayConfig;
    @SerializedName("enable_pre_pay")
    private Boolean enablePrePay;
    @SerializedName("availability_project")
    private String availabilityProject;
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("available_amount")
    private Integer availableAmount;
    @SerializedName("max_single_amount")
    private Integer maxSingleAmount;
}
