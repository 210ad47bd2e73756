package asia.diningcity.android.ui.review.report.viewmodels;

import com.google.gson.annotations.SerializedName;

/**
 * One reason a member can give when reporting content: type is sent back with the report, value is
 * the text the reason list shows.
 */
public class ComplaintOption {
    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
