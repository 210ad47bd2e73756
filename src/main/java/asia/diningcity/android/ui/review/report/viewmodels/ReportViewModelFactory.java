/*
 * Builds the report view model with its starting state: step selectReason, a ready FixedStatus and
 * a ReadyStage. It also hands the view model the factory's repository.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

public class ReportViewModelFactory implements ViewModelProvider.Factory {

    public ReportRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {

        ReportTypeReasonViewModel viewModel = new ReportTypeReasonViewModel();
        viewModel.stepState = new MutableLiveData(ReportStep.selectReason);
        FixedStatus status = new FixedStatus();
        status.status = ViewStatus.ready;
        viewModel.statusState = new MutableLiveData(status);
        viewModel.stageState = new MutableLiveData(new ReadyStage());
        // repository must be set on the factory before create runs, or the view model gets null.
        viewModel.repository = repository;
        return viewModel;
    }
}
