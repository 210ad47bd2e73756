package asia.diningcity.android.model;

import S4.b;

public class DCBenefitModel {
    @b("dark_icon")
    private String darkIcon;
    @b("light_icon")
    private String lightIcon;
    @b("title")
    private String title;
    @b("use_benefit")
    private boolean useBenefit;
    @b("optional")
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
