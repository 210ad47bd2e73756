package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;

/**
 * Report record; created_at and updated_at are kept as plain strings with no parsing.
 */
public class ReportModel {
    @S4.b("id")
    private Integer id;

    @S4.b("status")
    private Integer status;

    @S4.b("owner_type")
    private TargetType ownerType;

    @S4.b("owner_id")
    private Integer ownerId;

    @S4.b("member_id")
    private Integer memberId;

    @S4.b("created_at")
    private String createdAt;

    @S4.b("updated_at")
    private String updatedAt;

}
