package asia.diningcity.android.model;

import S4.b;

public class DCMemberInnerMsgCategoryModel {
    @b("id")
    private Integer id;
    @b("name")
    private String name;
    @b("can_received")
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

    public void setCanReceived(Boolean canReceived) {
        this.canReceived = canReceived;
    }
}
