package asia.diningcity.android.model;

import S4.b;

public class DCMemberInnerMsgUnreadModel {
    @b("unread_count")
    private Integer unreadCount;

    public Integer getUnreadCount() {
        return unreadCount;
    }
}
