/*
 * Error stage carrying the failure message from a report submit.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public class ErrorStage extends StageBase {

    public String message;

    @Override
    public FormStage getStage() {
        return FormStage.error;
    }
}
