/*
 * Stage whose value is set by whoever creates it.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class DynamicStage extends StageBase {

    public FormStage stage;

    @Override
    public FormStage getStage() {
        return stage;
    }
}
