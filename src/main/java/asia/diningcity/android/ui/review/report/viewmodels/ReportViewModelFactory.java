package asia.diningcity.android.ui.review.report.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

/**
 * Builds a view model whose initial state is the selectReason step, ready status and a ReadyStage.
 */
public class ReportViewModelFactory implements ViewModelProvider.Factory {

    public ReportRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {

        ReportTypeReasonViewModel viewModel = new ReportTypeReasonViewModel();
        viewModel.stepState = new Q_2(ReportStep.selectReason);
        FixedStatus status = new FixedStatus();
        status.status = ViewStatus.ready;
        viewModel.statusState = new Q_2(status);
        viewModel.stageState = new Q_2(new ReadyStage());
        viewModel.repository = repository;
        return viewModel;
    }
}
