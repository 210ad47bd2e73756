/*
 * Sign-in view model that adds only a Facebook callback-manager holder to the shared base
 * behaviour built on the auth repository.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

import com.facebook.CallbackManager;

public class DCSignInViewModel extends DCSignInBaseViewModel {

    // The Facebook callback manager the sign-in screen hands the login result to.
    private MutableLiveData<CallbackManager> facebookCallbackManagerMutableLiveData = new MutableLiveData<>(null);

    public DCSignInViewModel(DCAuthRepository repository) {
        super(repository);
    }

    public MutableLiveData<CallbackManager> getFacebookCallbackManagerMutableLiveData() {
        return facebookCallbackManagerMutableLiveData;
    }

    /**
     * Delegates straight to the base implementation with no extra steps.
     */
    @Override
    public void signInWithFacebook() {
        super.signInWithFacebook();
    }
}
