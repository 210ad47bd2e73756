/*
 * Status that always reports error and carries no data.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class ErrorStatus extends StatusBase {

    @Override
    public ViewStatus getStatus() {
        return ViewStatus.error;
    }
}
