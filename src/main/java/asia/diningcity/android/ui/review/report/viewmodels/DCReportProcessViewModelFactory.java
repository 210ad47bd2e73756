/*
 * Lets ViewModelProvider build a DCReportProcessViewModel around a given repository.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.review.report.repositories.DCReportRepository;

public class DCReportProcessViewModelFactory implements ViewModelProvider.Factory{
    DCReportRepository repository;

    public DCReportProcessViewModelFactory(DCReportRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns the report view model, so it fits only requests
        // for that class.
        return (T) new DCReportProcessViewModel(repository);
    }
}
