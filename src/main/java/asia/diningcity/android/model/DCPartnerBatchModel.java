package asia.diningcity.android.model;

import S4.b;

/** The voucher batch a partner code belongs to; its upgrade level names the member level granted. */
public class DCPartnerBatchModel {
    @b("upgrade_level")
    private String upgradeLevel;

    public String getUpgradeLevel() {
        return upgradeLevel;
    }
}
