/*
 * Reset-password screen state kept on the repository as resetPasswordState; resetMethodModel holds
 * the repository's lookup result.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

import asia.diningcity.android.model.DCResetPasswordMethodModel;

public class ResetPasswordState
{
    public String                   countryCode;
    public AuthMethod               method;
    public String                   account;
    public DCResetPasswordMethodModel resetMethodModel;
}
