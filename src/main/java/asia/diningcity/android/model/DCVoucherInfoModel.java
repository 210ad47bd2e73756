package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCVoucherInfoModel {
    @b("points_range")
    private List<Integer> pointsRange;
    @b("required")
    private Boolean required;

    public List<Integer> getPointsRange() {
        return pointsRange;
    }

    public Boolean getRequired() {
        return required;
    }
}
