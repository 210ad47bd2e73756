package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCSignInViewModel extends DCSignInBaseViewModel {

    public DCSignInViewModel(DCAuthRepository repository) {
        super(repository);
    }

    /**
     * Only delegates to the base class, so behaviour is unchanged.
     */
    @Override
    public void signInWithFacebook() {
        super.signInWithFacebook();
    }
}
