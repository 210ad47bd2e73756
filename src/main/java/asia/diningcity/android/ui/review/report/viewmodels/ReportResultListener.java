package asia.diningcity.android.ui.review.report.viewmodels;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

/**
 * Receives a submit outcome; on success it selects the result step.
 */
class ReportResultListener implements ReportRepository.SubmitResultCallback {

    @Override
    public void onResult(String message, Boolean success) {
        if ( success ) {
            ReportStep step = ReportStep.result;
            throw null;
        }
        throw null;
    }
}
