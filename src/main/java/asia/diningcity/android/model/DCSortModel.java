/*
 * Describes one sort option with its display name, the value it carries, three icon links and a
 * selected flag. Only the selected flag changes after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCSortModel {
    @SerializedName("icon_grey")
    private String iconGrey;
    @SerializedName("icon_red")
    private String iconRed;
    @SerializedName("icon_white")
    private String iconWhite;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    /**
     * This is public and boxed, so a missing key leaves it null. Using isSelected() directly in a
     * condition unboxes the value and throws on null.
     */
    @SerializedName("is_selected")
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
