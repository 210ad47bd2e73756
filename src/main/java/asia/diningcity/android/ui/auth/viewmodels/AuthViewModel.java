/*
 * Drives the sign-in form around one SignInState shared with the repository as its loginState:
 * setters change it, push it back and republish it, and canSubmit judges it. Submitting starts one
 * of two repository chains: a format check then an existence lookup for new accounts, or a
 * password fetch then an existence check for known ones. The callbacks of each chain write their
 * results into the LiveData fields here. WeChat sign-in runs separately through SignInCallback.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AppState;
import app.enums.AuthMethod;

import app.ui3.LiveDataPair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

public class AuthViewModel extends ViewModel {
    public final String tag = AuthViewModel.class.getSimpleName();
    public final AuthRepository repository;
    /**
     * Republishes the same formState object on each change, so observers read its current fields
     * rather than a snapshot.
     */
    public final MutableLiveData state = new MutableLiveData();
    public final SignInState formState;

    // Holds whether the form can be submitted and whether a request is running.
    public final MutableLiveData buttonState = new MutableLiveData(new LiveDataPair(false, false));
    public final MutableLiveData errorMessage = new MutableLiveData();
    /**
     * Holds the next AuthRepository.AuthStep chosen by the callbacks; starts as null.
     */
    public final MutableLiveData navigation = new MutableLiveData(null);
    /**
     * Separate from formState.loading; only the WeChat path sets it, through startWechatSignIn and
     * SignInCallback.showLoading.
     */
    public final MutableLiveData loading = new MutableLiveData(false);
    public final MutableLiveData countryList = new MutableLiveData(null);
    public final MutableLiveData inProgress = new MutableLiveData(false);

    public AuthViewModel(final AuthRepository repository) {
        this.repository = repository;

        // Seeds the form from the region first and then from a stored member, so a non-empty
        // member country code replaces the region's.
        final DCRegionModel region = AppState.region;
        if (region != null && region.getCountryCode() != null) {
            repository.loginState.countryCode = AppState.region.getCountryCode();
        }
        final DCMemberModel existingMember = repository.member;
        if (existingMember != null) {
            if (existingMember.getEmail() != null) {
                repository.loginState.email = repository.member.getEmail();
            }
            if (existingMember.getMobile() != null) {
                repository.loginState.mobile = repository.member.getMobile();
            }
            if (existingMember.getCountryCode() != null && !existingMember.getCountryCode().isEmpty()) {
                repository.loginState.countryCode = repository.member.getCountryCode();
            }
            if (existingMember.getPassword() != null) {
                repository.loginState.password = repository.member.getPassword();
            }
            if (existingMember.getExisted() != null) {
                repository.loginState.existed = existingMember.getExisted() != null && repository.member.getExisted();
            }
        }

        // Terms must be accepted anew each time the view model is built; formState then aliases
        // the repository's loginState, so changes made here are seen there.
        repository.loginState.termsAccepted = false;
        formState = repository.loginState;

        // Terms and country codes come back through callbacks that fill formState.terms and
        // countryList.
        repository.loadTermsAndConditions(new TermsLoadedCallback(this));
        repository.loadCountryCodes(new AuthCountryListCallback(this));
    }

    /**
     * Mobile and email need their field filled, plus a password when the account is known to exist
     * and none when it is not: with email set, an empty password and existed false the result is
     * true, but once existed becomes true it is false until a password is entered. WeChat needs
     * country code and mobile, and only while existed is not true. Any other method, or loading,
     * gives false.
     */
    public final Boolean canSubmit() {
        if (formState.loading) return false;
        Boolean valid = false;
        if (formState.loginMethod == AuthMethod.mobile) {
            Boolean phoneFilled = formState.countryCode != null && !formState.countryCode.isEmpty()
                    && formState.mobile != null && !formState.mobile.isEmpty();
            if (formState.password != null && !formState.password.isEmpty()) {
                valid = phoneFilled && formState.existed;
            } else {
                valid = phoneFilled && !formState.existed;
            }
        } else if (formState.loginMethod == AuthMethod.email) {
            Boolean emailFilled = formState.email != null && !formState.email.isEmpty();
            if (formState.password != null && !formState.password.isEmpty()) {
                valid = emailFilled && formState.existed;
            } else {
                valid = emailFilled && !formState.existed;
            }
        } else if (formState.loginMethod == AuthMethod.wechat && !Boolean.TRUE.equals(formState.existed)) {
            valid = formState.countryCode != null && !formState.countryCode.isEmpty()
                    && formState.mobile != null && !formState.mobile.isEmpty();
        }
        return valid;
    }

    public final void submit() {
        if (formState.loading) return;
        // Rejection shows a text resource as the error and sends nothing.
        if (!formState.termsAccepted) {
            errorMessage.setValue(repository.app.getText(R.string.auth_view_model).toString());
            return;
        }
        // Only mobile carries a country code; for methods other than mobile and email accountValue
        // stays null, so neither repository request below is made.
        String accountValue = null;
        String countryCode = null;
        switch (formState.loginMethod) {
            case mobile:
                if (this.formState.mobile == null || this.formState.mobile.isEmpty()) {
                    return;
                }
                accountValue = this.formState.mobile;
                countryCode = this.formState.countryCode;
                break;
            case email:
                if (this.formState.email == null || this.formState.email.isEmpty()) {
                    return;
                }
                accountValue = this.formState.email;
                break;
            default:
                break;
        }
        // New accounts go through the format check; known ones with a password fetch the member,
        // and known ones without a password only republish the state for the view to act on.
        if (!formState.existed) {
            if (accountValue != null) {
                setLoading(true);
                repository.checkAccountFormat(accountValue, countryCode, new AccountLookupCallback((RepositoryViewModel) this, accountValue, countryCode));
            }
        } else {
            if (formState.password != null && !formState.password.isEmpty()) {
                if (accountValue != null) {
                    final String password = this.formState.password;
                    setLoading(true);
                    repository.fetchMember(accountValue, password, new PasswordSignInCallback((RepositoryViewModel) this));
                }
            } else {
                state.setValue(formState);
            }
        }
    }

    /**
     * Like setExisted and setLoginMethod, this recomputes buttonState because canSubmit depends on
     * the changed field.
     */
    public final void setTermsAccepted(Boolean accepted) {
        formState.termsAccepted = accepted;
        repository.applyLoginState(formState);
        buttonState.setValue(new LiveDataPair(canSubmit(), formState.loading));
        state.setValue(formState);
    }

    public final void setExisted(Boolean exists) {
        formState.existed = exists;
        repository.applyLoginState(formState);
        state.setValue(formState);
        buttonState.setValue(new LiveDataPair(canSubmit(), formState.loading));
    }

    /**
     * buttonState is not recomputed here, so its loading half keeps the value from the last setter
     * that rebuilt it.
     */
    public final void setLoading(Boolean loading) {
        formState.loading = loading;
        repository.applyLoginState(formState);
        state.setValue(formState);
    }

    public final void setLoginMethod(AuthMethod method) {
        formState.loginMethod = method;
        repository.applyLoginState(formState);
        state.setValue(formState);
        buttonState.setValue(new LiveDataPair(canSubmit(), formState.loading));
    }

    public final void setSkipVerify(Boolean skip) {
        formState.skipVerify = skip;
        repository.applyLoginState(formState);
        state.setValue(formState);
    }

    /**
     * Saves a mobile or email method as verificationMethod so SignInCallback.showError can restore
     * it if WeChat sign-in fails, then switches to WeChat with skipVerify set until a callback
     * clears it.
     */
    public final void startWechatSignIn() {
        setSkipVerify(true);
        if (formState.loginMethod != null) {
            switch (formState.loginMethod) {
                case mobile:
                case email:
                    formState.verificationMethod = formState.loginMethod;
                    repository.applyLoginState(formState);
                    break;
            }
        }
        setLoginMethod(AuthMethod.wechat);
        loading.setValue(false);
        repository.signInWithWeixin(new SignInCallback((RepositoryViewModel) this));
    }
}
