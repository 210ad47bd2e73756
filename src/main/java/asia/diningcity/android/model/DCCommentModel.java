package asia.diningcity.android.model;

import S4.b;
import asia.diningcity.android.global.DCOwnerType;

public class DCCommentModel {
    @b("content")
    private String content;
    @b("created_at")
    private String createdAt;
    @b("id")
    private Integer id;
    @b("owner")
    private DCMemberModel owner;
    @b("owner_type")
    private DCOwnerType ownerType;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public DCMemberModel getOwner() {
        return owner;
    }

    public DCOwnerType getOwnerType() {
        return ownerType;
    }
}
