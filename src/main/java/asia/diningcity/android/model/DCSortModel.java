package asia.diningcity.android.model;

import S4.b;

public class DCSortModel {
    @b("icon_grey")
    private String iconGrey;
    @b("icon_red")
    private String iconRed;
    @b("icon_white")
    private String iconWhite;
    @b("name")
    private String name;
    @b("value")
    private String value;
    @b("is_selected")
    public Boolean isSelected;

    public String getIconGrey() {
        return iconGrey;
    }

    public String getIconRed() {
        return iconRed;
    }

    public String getIconWhite() {
        return iconWhite;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        this.isSelected = selected;
    }
}
