package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;

/**
 * Request fields of a report: the target (owner), the reason type and the member's words.
 */
public class ReportRequest {
    @SerializedName("content")
    private String content;

    @SerializedName("owner_id")
    private Integer ownerId;

    @SerializedName("owner_type")
    private TargetType ownerType;

    @SerializedName("types")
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
