package asia.diningcity.android.model;

import S4.b;

public class DCDeepLinkParamModel {
    @b("content")
    private String content;
    @b("extra_info")
    private String extraInfo;
    @b("id")
    private String id;
    @b("sub_id")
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
