package asia.diningcity.android.model;

import S4.b;

public class DCMemberInnerMsgTabModel {
    @b("icon")
    private String icon;
    @b("id")
    private Integer id;
    @b("name")
    private String name;
    @b("unread")
    private Integer unread;

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getUnread() {
        return unread;
    }
}
