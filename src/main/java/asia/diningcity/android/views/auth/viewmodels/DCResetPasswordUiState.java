/*
 * Plain mutable holder for the reset-password screen: the entered account and area code, the
 * chosen reset method, and the method data the repository returns. DCResetPasswordViewModel
 * changes one instance in place and hands that same instance back to the repository after each
 * change.
 */
package asia.diningcity.android.views.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCResetPasswordMethodModel;

public class DCResetPasswordUiState {

    private String account;
    private String resetAccount;
    private String areaCode;
    private DCSignInAccountType resetMethod;
    /**
     * Null until the method request started in DCResetPasswordViewModel's constructor calls back.
     */
    private DCResetPasswordMethodModel methodData;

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
