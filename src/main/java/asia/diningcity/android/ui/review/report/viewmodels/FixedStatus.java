/*
 * Status whose value the caller assigns, such as the factory's ready.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class FixedStatus extends StatusBase {
    public ViewStatus status;

    @Override
    public ViewStatus getStatus() {
        return status;
    }
}
