/*
 * Holds a project's voucher rules: an integer points_range list and a required flag, each null
 * when the reply omits it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCVoucherInfoModel {
    @SerializedName("points_range")
    private List<Integer> pointsRange;
    @SerializedName("required")
    private Boolean required;

    public List<Integer> getPointsRange() {
        return pointsRange;
    }

    public Boolean getRequired() {
        return required;
    }
}
