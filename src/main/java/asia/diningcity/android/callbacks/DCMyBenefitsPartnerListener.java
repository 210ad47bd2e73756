/*
 * Single callback that passes the partner model that was clicked.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCPartnerModel;

public interface DCMyBenefitsPartnerListener {
    void onMyBenefitsPartnerClicked(DCPartnerModel partnerModel);
}
