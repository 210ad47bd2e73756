/*
 * Base of form stages; subclasses fix or carry the FormStage value.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public abstract class StageBase {
    public abstract FormStage getStage();
}
