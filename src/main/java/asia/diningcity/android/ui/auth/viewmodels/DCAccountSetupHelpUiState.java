/*
 * Holds the account-setup help form's values in mutable fields. The fields start as the
 * constructor's arguments and change only through the setters. Nothing is checked or derived, so
 * nulls and empty strings are kept exactly as given.
 */
package asia.diningcity.android.ui.auth.viewmodels;

/** The account-setup help form: the contact details typed and the account the help is about. */
public class DCAccountSetupHelpUiState {
    private String email;
    private String firstName;
    private String lastName;
    private boolean processing;
    private String areaCode;
    private String phoneNumber;
    /**
     * Only stored and returned here; nothing in this class reads it apart from its getter.
     */
    private String resetPasswordToken;

    /**
     * Six of the arguments are Strings, so swapping two of them still compiles and silently puts a
     * value in the wrong field; keep the declared order.
     */
    public DCAccountSetupHelpUiState(String email, String firstName, String lastName, boolean processing, String areaCode, String phoneNumber, String resetPasswordToken) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.processing = processing;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.resetPasswordToken = resetPasswordToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean getProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }
}
