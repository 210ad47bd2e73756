/*
 * Status that carries the loaded option list and always reports gotData.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import java.util.List;

public class DataStatus extends StatusBase {
    public List data;

    @Override
    public ViewStatus getStatus() {
        return ViewStatus.gotData;
    }
}
