/*
 * Lets ViewModelProvider build DCReportProcessViewModel with a repository, since that view model
 * has no no-argument constructor.
 */
package asia.diningcity.android.views.review.report.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.review.report.repositories.DCReportRepository;

public class DCReportProcessViewModelFactory implements ViewModelProvider.Factory {

    DCReportRepository repository;

    public DCReportProcessViewModelFactory(DCReportRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Ignores modelClass and always returns a new DCReportProcessViewModel on the held repository.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DCReportProcessViewModel(repository);
    }

}
