/*
 * Creates DCSignInViewModel instances for ViewModelProvider from the repository passed in at
 * construction; create ignores the requested class and casts the new view model to it unchecked.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCSignInViewModelFactory implements ViewModelProvider.Factory {

    //------ PROPERTIES
    DCAuthRepository repository;

    //------ CONSTRUCTOR
    public DCSignInViewModelFactory(DCAuthRepository repo) {
        this.repository = repo;
    }

    //------ PUBLIC METHODS
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DCSignInViewModel(repository);
    }
}
