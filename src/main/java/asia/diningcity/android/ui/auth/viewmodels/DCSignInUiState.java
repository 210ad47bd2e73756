/*
 * Holds the editable form state of the sign-in screen, covering account type, contact details,
 * password, agreement and progress flags, and the terms model. The constructor sets every field,
 * and plain getters and setters then read or replace each one with no validation or derived
 * values. Whoever shares this object sees a change as soon as it is made.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;

public class DCSignInUiState {
    private DCSignInAccountType signInType;
    private String areaCode;
    private String phone;
    private String email;
    private String password;
    /**
     * The flags are boxed Booleans, so each can be null as well as true or false. Getters return
     * the stored value unchanged, so unboxing a null flag throws NullPointerException.
     */
    private Boolean isExisted;
    private Boolean isChecked;
    private Boolean isProcessing;
    private Boolean isAgreed;
    private Boolean isWeChatSignInProcessing;
    private Boolean isFacebookSignInProcessing;
    private Boolean isAppleSignInProcessing;
    /**
     * A second account-type slot kept apart from signInType. Nothing here copies one into the
     * other, so callers decide when it is saved or restored.
     */
    private DCSignInAccountType signInTypeBackup;
    /**
     * Terms-and-conditions data carried with the form; it is null until the constructor or
     * setTerms supplies it.
     */
    private DCTermsConditionsResponseModel.DCTermsConditionsModel terms;


    /**
     * The backup type is the second parameter although it is declared later among the fields, so
     * positional arguments must follow this order and not the field order. All values are stored
     * exactly as passed, nulls included.
     */
    public DCSignInUiState(DCSignInAccountType signInType, DCSignInAccountType signInTypeBackup, String areaCode, String phone, String email, String password, Boolean isExisted, Boolean isChecked, Boolean isProcessing, Boolean isAgreed, Boolean isWeChatSignInProcessing, Boolean isFacebookSignInProcessing, Boolean isAppleSignInProcessing, DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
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
     * Accessors for the is-prefixed flags drop the prefix. For example, isExisted is read with
     * getExisted and written with setExisted.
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

    public Boolean getAgreed() {
        return isAgreed;
    }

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
        isExisted = existed;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setProcessing(Boolean processing) {
        isProcessing = processing;
    }

    public void setAgreed(Boolean agreed) {
        isAgreed = agreed;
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
