/*
 * Gson mapping of the report-complaint response. Its fields are private and have no accessors, so
 * ReportErrorSubscriber treats any instance it receives only as a sign of success.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import app.enums.TargetType;
import com.google.gson.annotations.SerializedName;

public class ReportModel {
    @SerializedName("id")
    private Integer id;

    @SerializedName("status")
    private Integer status;

    @SerializedName("owner_type")
    private TargetType ownerType;

    @SerializedName("owner_id")
    private Integer ownerId;

    @SerializedName("member_id")
    private Integer memberId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

}
