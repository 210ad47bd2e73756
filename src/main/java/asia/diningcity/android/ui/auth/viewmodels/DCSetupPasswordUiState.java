/*
 * Holds the set-password screen's values, filled one setter at a time after the no-argument
 * constructor. Nothing is checked or derived, so callers must compare the two password fields and
 * handle the token themselves.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;

/** The set-password screen: the account, the code that verified it, the two password fields and the reset token. */
public class DCSetupPasswordUiState {
    private DCSignInAccountType signInAccountType;
    private String account;
    private String areaCode;
    private String verificationCode;
    private String password;
    /**
     * Kept apart from password; this class never compares the two.
     */
    private String confirmPassword;
    private String resetPasswordToken;
    /**
     * Shares its type with signInAccountType but is a separate field, so setting one leaves the
     * other unchanged.
     */
    private DCSignInAccountType resetMethodType;
    /**
     * A flag with no link to the other fields.
     */
    private boolean processing;

    /**
     * Leaves every String and type field null and processing false, so each getter returns null
     * until its setter runs.
     */
    public DCSetupPasswordUiState() {
    }

    public DCSignInAccountType getSignInAccountType() {
        return signInAccountType;
    }

    public void setSignInAccountType(DCSignInAccountType signInAccountType) {
        this.signInAccountType = signInAccountType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public DCSignInAccountType getResetMethodType() {
        return resetMethodType;
    }

    public void setResetMethodType(DCSignInAccountType resetMethodType) {
        this.resetMethodType = resetMethodType;
    }

    public boolean getProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
