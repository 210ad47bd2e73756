/*
 * Drives the Facebook branch of sign-in on top of the sign-in state, repository and LiveData
 * inherited from the base view model. signInWithFacebook marks Facebook processing, saves a mobile
 * or email sign-in type as a backup, switches the type to facebook, registers a listener with the
 * repository and only then starts the repository's Facebook login. The listener's callbacks clear
 * the processing flag and publish warnings, a navigation target or a permission request through
 * the inherited LiveData; a cancel also restores the backed-up type. canProcess decides from the
 * UI state whether entered credentials may be submitted.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

import com.facebook.CallbackManager;

public class DCSignInViewModel extends DCSignInBaseViewModel {

    //------ PRIVATE PROPERTIES
    private MutableLiveData<CallbackManager> facebookCallbackManagerMutableLiveData = new MutableLiveData<>(null);

    //------ CONSTRUCTOR
    public DCSignInViewModel(DCAuthRepository repo) {
        super(repo);
    }

    //------ PRIVATE METHODS
    private Boolean canProcess() {
        Boolean canProcess = false;

        if (!uiState.getProcessing()) {

            if (uiState.getChecked()) {

                if (uiState.getSignInType() == DCSignInAccountType.mobile) {
                    Boolean validCredentials = false;

                    // Mobile credentials need both a non-empty area code and a non-empty phone.
                    validCredentials = uiState.getAreaCode() != null && !uiState.getAreaCode().isEmpty() && uiState.getPhone() != null && !uiState.getPhone().isEmpty();

                    if (uiState.getPassword() != null && !uiState.getPassword().isEmpty()) {
                        canProcess = validCredentials && uiState.getExisted();

                    }
                    else {
                        canProcess = validCredentials && !uiState.getExisted();
                    }
                }
                else if (uiState.getSignInType() == DCSignInAccountType.email) {

                    Boolean validCredentials = false;

                    validCredentials = uiState.getEmail() != null && !uiState.getEmail().isEmpty();

                    if (uiState.getPassword() != null && !uiState.getPassword().isEmpty()) {
                        canProcess = validCredentials && uiState.getExisted();
                    }
                    else {
                        canProcess = validCredentials && !uiState.getExisted();
                    }
                }
            }
        }

        return canProcess;
    }

    //------ PUBLIC METHODS
    public MutableLiveData<CallbackManager> getFacebookCallbackManagerMutableLiveData() {
        // Setting the value on every call lets observers receive whichever callback manager the
        // repository holds at that moment.
        facebookCallbackManagerMutableLiveData.setValue(repository.getFacebookCallbackManager());
        return facebookCallbackManagerMutableLiveData;
    }

    @Override
    public void signInWithFacebook() {

        super.signInWithFacebook();

        setFacebookSignInProcessing(true);

        // The null check is needed because a switch on a null enum throws NullPointerException.
        // Only mobile and email are saved as the backup, so any other current type keeps the
        // earlier backup, and a cancel returns to the last mobile or email type.
        if (uiState.getSignInType() != null) {

            switch (uiState.getSignInType()) {
                case mobile:
                case email:
                    setSignInTypeBackup(uiState.getSignInType());
                    break;
            }
        }

        setSignInType(DCSignInAccountType.facebook);

        // The listener is registered before the repository's Facebook sign-in starts, so every
        // callback has a target when it fires.
        repository.initFacebookLoginManager(new DCAuthBaseRepository.DCFacebookSignInListener() {

            @Override
            public void onFacebookSignInCancelled(String fbSignInError) {
                setFacebookSignInProcessing(false);
                warningMessageLiveData.setValue(fbSignInError);
                // Switches the sign-in type back to the one saved before Facebook took over.
                setSignInType(uiState.getSignInTypeBackup());
            }

            @Override
            public void onCheckAccount(Boolean existed) {
                setFacebookSignInProcessing(false);
                warningMessageLiveData.setValue(null);

                if (existed) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.updateAccount);
                }
                else {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.home);
                }
            }

            @Override
            public void onConfirmMemberExistence(Boolean existed, String warningMessage) {

                setExisted(existed);

                // A warning is published only when one is given, and is then cleared below.
                // Because setValue delivers synchronously to active observers, they receive the
                // message, but the LiveData is left holding null.
                if (warningMessage != null) {
                    warningMessageLiveData.setValue(warningMessage);
                }

                setFacebookSignInProcessing(false);
                warningMessageLiveData.setValue(null);

                navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.verifyAccount);
            }

            @Override
            public void onNeedFacebookPermission() {
                // Only raises the permission flag; the Facebook processing flag stays set here.
                needFacebookPermissionLiveData.setValue(true);
            }
        });

        repository.signInWithFacebook();


    }
}
