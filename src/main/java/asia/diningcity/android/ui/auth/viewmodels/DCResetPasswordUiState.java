/*
 * Mutable holder for the reset-password flow. It keeps the account and area code the user entered,
 * the chosen reset method, the method data the repository returned, and the account the reset is
 * sent to. DCResetPasswordViewModel reads it from the repository, and every change it makes is
 * saved back there.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCResetPasswordMethodModel;

public class DCResetPasswordUiState {
    private String account;
    private String areaCode;
    private DCSignInAccountType resetMethod;
    /**
     * Filled by DCResetPasswordViewModel once the repository answers requestResetPasswordMethod.
     */
    private DCResetPasswordMethodModel methodData;
    private String resetAccount;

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

    public DCSignInAccountType getResetMethod() {
        return resetMethod;
    }

    public void setResetMethod(DCSignInAccountType resetMethod) {
        this.resetMethod = resetMethod;
    }

    public DCResetPasswordMethodModel getMethodData() {
        return methodData;
    }

    public void setMethodData(DCResetPasswordMethodModel methodData) {
        this.methodData = methodData;
    }

    public String getResetAccount() {
        return resetAccount;
    }

    public void setResetAccount(String resetAccount) {
        this.resetAccount = resetAccount;
    }
}
