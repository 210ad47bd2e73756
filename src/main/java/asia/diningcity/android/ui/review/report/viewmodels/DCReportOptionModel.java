package asia.diningcity.android.ui.review.report.viewmodels;

import com.google.gson.annotations.SerializedName;

/** One complaint option offered when reporting content: its type key and the text shown. */
public class DCReportOptionModel extends ReportPlaceholder {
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
