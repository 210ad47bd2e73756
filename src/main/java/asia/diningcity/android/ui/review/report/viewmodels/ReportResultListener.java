package asia.diningcity.android.ui.review.report.viewmodels;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

/**
 * Receives a submit outcome; on success it selects the result step, else it publishes an error
 * stage with the message.
 */
class ReportResultListener implements ReportRepository.SubmitResultCallback {
    public final ReportTypeReasonViewModel viewModel;

    public ReportResultListener(ReportTypeReasonViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onResult(String message, Boolean success) {
        if ( success ) {
            ReportStep step = ReportStep.result;
            viewModel.setStep(step);
            return;
        }
        ErrorStage stage = new ErrorStage();
        stage.message = message;
        viewModel.stageState.setValue(stage);
    }
}
