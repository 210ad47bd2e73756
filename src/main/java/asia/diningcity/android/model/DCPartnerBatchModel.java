package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

/** The voucher batch a partner code belongs to; its upgrade level names the member level granted. */
public class DCPartnerBatchModel {
    @SerializedName("upgrade_level")
    private String upgradeLevel;

    public String getUpgradeLevel() {
        return upgradeLevel;
    }
}
