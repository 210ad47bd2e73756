/*
 * Holds one in-app message category with its id, its name and whether the member can receive it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberInnerMsgCategoryModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("can_received")
    private Boolean canReceived;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getCanReceived() {
        return canReceived;
    }

    /**
     * The only setter: the receive flag can change after parsing while id and name stay as read.
     */
    public void setCanReceived(Boolean canReceived) {
        this.canReceived = canReceived;
    }
}
