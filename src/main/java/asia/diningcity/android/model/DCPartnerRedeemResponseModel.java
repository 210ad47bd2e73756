package asia.diningcity.android.model;

import S4.b;

public class DCPartnerRedeemResponseModel {
    @b("error_message")
    private String errorMessage;
    @b("id")
    private Integer id;
    @b("partner_batch")
    private DCPartnerBatchModel partnerBatch;
    @b("resolved_redirect_link")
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
