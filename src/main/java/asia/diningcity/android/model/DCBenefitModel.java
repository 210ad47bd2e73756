/*
 * Holds one benefit as Gson reads it: a title, dark and light icons, whether it is used and
 * whether it is optional.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBenefitModel {
    @SerializedName("dark_icon")
    private String darkIcon;
    @SerializedName("light_icon")
    private String lightIcon;
    @SerializedName("title")
    private String title;
    /**
     * Primitive, so an absent key reads as false; this is the one field that can change after
     * parsing, through setUseBenefit.
     */
    @SerializedName("use_benefit")
    private boolean useBenefit;
    @SerializedName("optional")
    private boolean optional;

    public String getDarkIcon() {
        return darkIcon;
    }

    public String getLightIcon() {
        return lightIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean getUseBenefit() {
        return useBenefit;
    }

    /**
     * Returns the same field as getUseBenefit; both names read one value.
     */
    public boolean isUseBenefit() {
        return useBenefit;
    }

    public void setUseBenefit(boolean useBenefit) {
        this.useBenefit = useBenefit;
    }

    public boolean isOptional() {
        return optional;
    }
}
