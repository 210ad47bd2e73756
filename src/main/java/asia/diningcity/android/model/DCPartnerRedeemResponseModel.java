/*
 * Parses the result of redeeming a partner code: an id, an error message, the batch the code
 * belongs to and a resolved redirect link. Each is null when its key is absent, and when
 * partnerBatch is null, getPartnerBatch().getUpgradeLevel() throws.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPartnerRedeemResponseModel {
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("id")
    private Integer id;
    @SerializedName("partner_batch")
    private DCPartnerBatchModel partnerBatch;
    @SerializedName("resolved_redirect_link")
    private String resolvedRedirectLink;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getId() {
        return id;
    }

    public DCPartnerBatchModel getPartnerBatch() {
        return partnerBatch;
    }

    public String getResolvedRedirectLink() {
        return resolvedRedirectLink;
    }
}
