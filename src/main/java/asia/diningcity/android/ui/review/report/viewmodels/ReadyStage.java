/*
 * Stage that always reports ready, the factory's starting stage.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class ReadyStage extends StageBase {

    @Override
    public FormStage getStage() {
        return FormStage.ready;
    }
}
