package asia.diningcity.android.ui.review.report.viewmodels;

import asia.diningcity.android.global.DCReportTargetType;
import com.google.gson.annotations.SerializedName;

/** A report on a piece of content or a member: what it targets, the reason type and the member's words. */
public class DCReportRequestModel {
    @SerializedName("owner_id")
    private Integer ownerId;

    @SerializedName("owner_type")
    private DCReportTargetType ownerType;

    @SerializedName("types")
    private String types;

    @SerializedName("content")
    private String content;

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(DCReportTargetType ownerType) {
        this.ownerType = ownerType;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
