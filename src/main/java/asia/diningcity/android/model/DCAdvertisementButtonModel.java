/*
 * Holds the button part of an advertisement, read from JSON by Gson through the serialized names;
 * every field is boxed or a String, so any key the server leaves out reads back as null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCAdvertisementButtonModel {
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("color")
    private String color;
    @SerializedName("count_down")
    private Integer countDown;
    @SerializedName("skip")
    private Boolean skip;
    @SerializedName("text")
    private String text;

    public String getBgColor() {
        return bgColor;
    }

    public String getColor() {
        return color;
    }

    public Integer getCountDown() {
        return countDown;
    }

    public Boolean getSkip() {
        return skip;
    }

    public String getText() {
        return text;
    }
}
