/*
 * Holds a user-profile reply as Gson reads it: a nickname, a head-image URL and the open_id and
 * union_id identifiers, plus an error code and error message. All fields are strings with no
 * setters. A key the reply omits leaves its field null, so callers decide success by checking
 * these values for null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCWeiXinUserInfoModel {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("head_image_url")
    private String headImageUrl;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("open_id")
    private String openId;
    @SerializedName("union_id")
    private String unionId;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
