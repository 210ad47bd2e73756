package callbacks;

import asia.diningcity.android.model.DCPartnerModel;

/** A partner picked from the partner list. */
public interface PartnerSelectListener {
    void onPartnerSelected(DCPartnerModel partner);
}
