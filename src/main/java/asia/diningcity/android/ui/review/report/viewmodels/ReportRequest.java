package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;

import java.util.HashMap;

/**
 * Request fields of a report: the target (owner), the reason type and the member's words.
 */
public class ReportRequest {
    @S4.b("content")
    private String content;

    @S4.b("owner_id")
    private Integer ownerId;

    @S4.b("owner_type")
    private TargetType ownerType;

    @S4.b("types")
    private String types;

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(TargetType ownerType) {
        this.ownerType = ownerType;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null fields are left out. The owner type is sent as its id() value, not the enum name.
     */
    public HashMap toMap() {
        HashMap map = new HashMap();
        if ( content != null ) map.put("content", content);
        if ( ownerId != null ) map.put("owner_id", ownerId);
        if ( ownerType != null ) map.put("owner_type", ownerType.id());
        if ( types != null ) map.put("types", types);
        return map;
    }

}
