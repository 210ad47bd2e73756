/*
 * Publishes loaded complaint options to the view model as a DataStatus, so observers of
 * statusState see gotData with the list. setValue needs the main thread, and the repository's
 * network path observes on it.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import java.util.List;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

class ComplaintOptionsListener implements ReportRepository.ComplaintOptionsCallback {
    public final ReportTypeReasonViewModel viewModel;
    public ComplaintOptionsListener(ReportTypeReasonViewModel viewModel) { this.viewModel = viewModel; }

    @Override
    public void onOptionsLoaded(List options) {
        DataStatus status = new DataStatus();
        status.data = options;
        viewModel.statusState.setValue(status);
    }
}
