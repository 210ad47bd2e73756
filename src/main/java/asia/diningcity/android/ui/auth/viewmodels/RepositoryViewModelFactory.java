/*
 * Factory that returns a RepositoryViewModel over its repository field for whatever class is
 * requested; set repository before create runs.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class RepositoryViewModelFactory implements ViewModelProvider.Factory
{
    public SignUpRepository repository;

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        return (C) new RepositoryViewModel(repository);
    }
}
