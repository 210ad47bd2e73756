/*
 * Holds all sign-in screen state as a plain mutable object: the chosen account type and its saved
 * backup, the phone, email and password input, and flags for account existence, the agreement
 * checkbox and requests in flight. The sign-in view model edits one instance in place and stores
 * it back in the repository after each change.
 */
package asia.diningcity.android.views.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;

public class DCSignInUiState {
    private DCSignInAccountType signInType;
    /**
     * Holds the mobile or email type active before a WeChat sign-in, so a cancel can restore it.
     */
    private DCSignInAccountType signInTypeBackup;
    private String areaCode;
    private String phone;
    private String email;
    private String password;
    /**
     * True once the account is confirmed to exist; with the password it decides between the login
     * and sign-up paths.
     */
    private Boolean isExisted;
    /**
     * Must be true to proceed; when false, the next action shows a warning instead.
     */
    private Boolean isChecked;
    /**
     * True while a format check, existence check or sign-in request is pending.
     */
    private Boolean isProcessing;
    private Boolean isAgreed;
    /**
     * These provider flags drive per-button progress only and are not used in the can-proceed
     * check.
     */
    private Boolean isWeChatSignInProcessing;
    private Boolean isFacebookSignInProcessing;
    private Boolean isAppleSignInProcessing;
    private DCTermsConditionsResponseModel.DCTermsConditionsModel terms;

    /**
     * Every field is passed in, with no defaults, so the Boolean fields can be null. The view
     * model unboxes isChecked and isProcessing directly, so those two need values before it uses
     * them.
     */
    public DCSignInUiState(
            DCSignInAccountType signInType,
            DCSignInAccountType signInTypeBackup,
            String areaCode,
            String phone,
            String email,
            String password,
            Boolean isExisted,
            Boolean isChecked,
            Boolean isProcessing,
            Boolean isAgreed,
            Boolean isWeChatSignInProcessing,
            Boolean isFacebookSignInProcessing,
            Boolean isAppleSignInProcessing,
            DCTermsConditionsResponseModel.DCTermsConditionsModel terms
    ) {
        this.signInType = signInType;
        this.signInTypeBackup = signInTypeBackup;
        this.areaCode = areaCode;
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.isExisted = isExisted;
        this.isChecked = isChecked;
        this.isProcessing = isProcessing;
        this.isAgreed = isAgreed;
        this.isWeChatSignInProcessing = isWeChatSignInProcessing;
        this.isFacebookSignInProcessing = isFacebookSignInProcessing;
        this.isAppleSignInProcessing = isAppleSignInProcessing;
        this.terms = terms;
    }

    public DCSignInAccountType getSignInType() {
        return signInType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the boxed value, which may be null; callers that treat it as a condition need it
     * set.
     */
    public Boolean getExisted() {
        return isExisted;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public Boolean getProcessing() {
        return isProcessing;
    }

    public Boolean getAgreed() { return isAgreed; }

    public void setSignInType(DCSignInAccountType signInType) {
        this.signInType = signInType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setExisted(Boolean existed) {
        this.isExisted = existed;
    }

    public void setChecked(Boolean checked) {
        this.isChecked = checked;
    }

    public void setProcessing(Boolean processing) {
        this.isProcessing = processing;
    }

    public void setAgreed(Boolean agreed) {
        this.isAgreed = agreed;
    }

    public Boolean getWeChatSignInProcessing() {
        return isWeChatSignInProcessing;
    }

    public void setWeChatSignInProcessing(Boolean weChatSignInProcessing) {
        isWeChatSignInProcessing = weChatSignInProcessing;
    }

    public Boolean getFacebookSignInProcessing() {
        return isFacebookSignInProcessing;
    }

    public void setFacebookSignInProcessing(Boolean facebookSignInProcessing) {
        isFacebookSignInProcessing = facebookSignInProcessing;
    }

    public Boolean getAppleSignInProcessing() {
        return isAppleSignInProcessing;
    }

    public void setAppleSignInProcessing(Boolean appleSignInProcessing) {
        isAppleSignInProcessing = appleSignInProcessing;
    }

    public DCSignInAccountType getSignInTypeBackup() {
        return signInTypeBackup;
    }

    public void setSignInTypeBackup(DCSignInAccountType signInTypeBackup) {
        this.signInTypeBackup = signInTypeBackup;
    }

    public DCTermsConditionsResponseModel.DCTermsConditionsModel getTerms() {
        return terms;
    }

    public void setTerms(DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
        this.terms = terms;
    }
}
