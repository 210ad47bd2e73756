package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;

/**
 * Request body fields. Only owner id and owner type have setters here, and content and types do
 * not.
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

}
