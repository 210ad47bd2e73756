package asia.diningcity.android.model;

import S4.b;

public class DCWeiXinUserInfoModel {
    @b("error_code")
    private String errorCode;
    @b("error_message")
    private String errorMessage;
    @b("head_image_url")
    private String headImageUrl;
    @b("nick_name")
    private String nickName;
    @b("open_id")
    private String openId;
    @b("union_id")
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
