/*
 * Holds one message tab: an icon, an id, a name and its unread count.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberInnerMsgTabModel {
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * Boxed, so a missing count stays null rather than zero.
     */
    @SerializedName("unread")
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
