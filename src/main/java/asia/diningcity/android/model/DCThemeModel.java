/*
 * Holds three theme colours as plain strings. Gson fills them from accent_color, secondary_color
 * and optional_color, and the setters let code replace any of them after parsing. Nothing here
 * parses or checks the colour format, and a key missing from the reply leaves its field null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCThemeModel {
    @SerializedName("accent_color")
    private String accentColor;
    @SerializedName("secondary_color")
    private String secondaryColor;
    @SerializedName("optional_color")
    private String optionalColor;

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getOptionalColor() {
        return optionalColor;
    }

    public void setOptionalColor(String optionalColor) {
        this.optionalColor = optionalColor;
    }
}
