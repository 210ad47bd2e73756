/*
 * Holds the parameters of a deep link.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCDeepLinkParamModel {
    @SerializedName("content")
    private String content;
    @SerializedName("extra_info")
    private String extraInfo;
    /**
     * id and subId are strings, not numbers, so Gson reads a numeric JSON value into its text
     * form.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("sub_id")
    private String subId;

    public String getContent() {
        return content;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public String getSubId() {
        return subId;
    }
}
