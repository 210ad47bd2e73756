/*
 * Subclass of AuthViewModel that only passes the given SignUpRepository to its constructor.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class RepositoryViewModel extends AuthViewModel
{
    public RepositoryViewModel(SignUpRepository repository)
    {
        super(repository);
    }
}
