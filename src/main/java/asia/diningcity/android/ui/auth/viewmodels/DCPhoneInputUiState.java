/*
 * Holds the phone entry values: the area code and number come from the constructor, and the
 * sign-in account type comes only from its setter.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.global.DCSignInAccountType;

/** The phone-number entry screen: area code, number, and which flow asked for it. */
public class DCPhoneInputUiState {
    private String areaCode;
    private String phone;
    /**
     * The constructor does not set this, so it stays null until setSignInAccountType is called;
     * readers must allow for that.
     */
    private DCSignInAccountType signInAccountType;

    public DCPhoneInputUiState(String areaCode, String phone) {
        this.areaCode = areaCode;
        this.phone = phone;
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

    public DCSignInAccountType getSignInAccountType() {
        return signInAccountType;
    }

    public void setSignInAccountType(DCSignInAccountType signInAccountType) {
        this.signInAccountType = signInAccountType;
    }
}
