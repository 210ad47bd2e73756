package asia.diningcity.android.model;

import S4.b;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString from all fields. Renaming a field
 * therefore renames its generated getter and setter.
 */
@Data
public class DCDealProjectModel {
    @b("id")
    private Long id;
    @b("project")
    private String project;
    /**
     * The element type of each weekday config is left open, so callers must check or cast each
     * element before use.
     */
    @b("monday_config")
    private List<?> mondayConfig;
    @b("tuesday_config")
    private List<?> tuesdayConfig;
    @b("wednesday_config")
    private List<?> wednesdayConfig;
    @b("thursday_config")
    private List<?> thursdayConfig;
    @b("friday_config")
    private List<?> fridayConfig;
    @b("saturday_config")
    private List<?> saturdayConfig;
    @b("sunday_config")
    private List<?> sundayConfig;
    @b("enable_pre_pay")
    private Boolean enablePrePay;
    @b("availability_project")
    private String availabilityProject;
    /**
     * The boxed counts may be null as well as 0, so readers must check for null before unboxing.
     */
    @b("amount")
    private Integer amount;
    @b("available_amount")
    private Integer availableAmount;
    @b("max_single_amount")
    private Integer maxSingleAmount;
}
