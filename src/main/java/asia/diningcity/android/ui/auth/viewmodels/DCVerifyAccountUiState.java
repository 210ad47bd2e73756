/*
 * Holds the verify-account screen's values: nine fields set by the constructor and changed by
 * setters, plus a countdown map that each instance creates empty. Field errors are stored as plain
 * strings beside the values they describe, and nothing ties the two together. The map has no
 * setter, so callers read and write it through its getter, and its entries last as long as the
 * object.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;

import java.util.HashMap;
import java.util.Map;

/**
 * What the verify-account screen shows and sends: the account being verified, the code typed, field
 * errors and, per account, when its resend countdown ends (epoch ms).
 */
public class DCVerifyAccountUiState {
    private DCSignInAccountType signInAccountType;
    private String areaCode;
    private String phone;
    private String email;
    private String verificationCode;
    private String resetPasswordToken;
    private DCSignInAccountType resetMethodType;
    private String accountError;
    private String verificationCodeError;
    /**
     * Created empty with each instance and not passed to the constructor. Keys match by String
     * equality, so each account string has at most one end time, and a second put replaces the
     * first.
     */
    private final Map<String, Long> countdownEndTimes = new HashMap<>();

    /**
     * Nine arguments, six of them Strings and two of the same enum type, so swapping neighbours
     * still compiles; the countdown map is not among them.
     */
    public DCVerifyAccountUiState(DCSignInAccountType signInAccountType, String areaCode, String phone, String email, String verificationCode, String resetPasswordToken, DCSignInAccountType resetMethodType, String accountError, String verificationCodeError) {
        this.signInAccountType = signInAccountType;
        this.areaCode = areaCode;
        this.phone = phone;
        this.email = email;
        this.verificationCode = verificationCode;
        this.resetPasswordToken = resetPasswordToken;
        this.resetMethodType = resetMethodType;
        this.accountError = accountError;
        this.verificationCodeError = verificationCodeError;
    }

    public DCSignInAccountType getSignInAccountType() {
        return signInAccountType;
    }

    public void setSignInAccountType(DCSignInAccountType signInAccountType) {
        this.signInAccountType = signInAccountType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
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

    public String getAccountError() {
        return accountError;
    }

    public void setAccountError(String accountError) {
        this.accountError = accountError;
    }

    public String getVerificationCodeError() {
        return verificationCodeError;
    }

    public void setVerificationCodeError(String verificationCodeError) {
        this.verificationCodeError = verificationCodeError;
    }

    /**
     * Returns the live map, not a copy, so a put or remove on it changes this state's countdowns
     * directly.
     */
    public Map<String, Long> getCountdownEndTimes() {
        return countdownEndTimes;
    }
}
