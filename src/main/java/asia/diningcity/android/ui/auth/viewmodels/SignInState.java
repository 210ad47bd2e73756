package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;

/**
 * What the sign-in form holds: the chosen method and account, the password, whether the account
 * exists and is verified, whether the terms are accepted and whether a request is running. The
 * repository keeps one instance and the view model edits it in place.
 */
public class SignInState {
    public AuthMethod loginMethod;
    /** The method to return to after a WeChat sign-in. */
    public AuthMethod nextLoginType;
    public AuthMethod accountType;
    public AuthMethod verificationMethod;
    public String countryCode;
    public String mobile;
    public String email;
    public String password;
    public boolean existed;
    public Boolean verified;
    public boolean emailVerified;
    public boolean pendingVerification;
    public boolean termsAccepted;
    public Boolean skipVerify;
    public Boolean loading = false;
    public String errorMessage;
    public DCTermsConditionsResponseModel.DCTermsConditionsModel terms;
}
