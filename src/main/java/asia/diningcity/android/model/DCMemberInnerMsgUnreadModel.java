/*
 * Holds the total unread message count, null when unread_count is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberInnerMsgUnreadModel {
    @SerializedName("unread_count")
    private Integer unreadCount;

    public Integer getUnreadCount() {
        return unreadCount;
    }
}
