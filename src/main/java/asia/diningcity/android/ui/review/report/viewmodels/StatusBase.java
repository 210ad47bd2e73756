/*
 * Base of option statuses published through statusState; subclasses report a ViewStatus.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public abstract class StatusBase {

    public abstract ViewStatus getStatus();
}
