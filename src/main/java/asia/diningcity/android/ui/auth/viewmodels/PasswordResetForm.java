/*
 * Mutable form data read by PasswordResetViewModel and stored on the repository as uiState by
 * setLoading; all fields are public and start null.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

public class PasswordResetForm
{
    public Boolean     inProgress;
    public String      confirmPassword;
    public String      phoneNumber;
    public String      countryCode;
    public AuthMethod  method;
    public String      identifier;
    public String      password;
    public String      resetToken;
    public AuthMethod  resetMethod;
    public String      account;
    public Boolean     isValid;
}
