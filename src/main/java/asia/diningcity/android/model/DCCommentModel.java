package asia.diningcity.android.model;

import S4.b;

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
    private String ownerType;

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

    public String getOwnerType() {
        return ownerType;
    }
}
