/*
 * Registration input held on the repository as verificationState; inProgress guards against
 * duplicate submits.
 */
package asia.diningcity.android.ui.auth.viewmodels;

public class RegistrationForm
{
    public Boolean inProgress;
    public String  countryCode;
    public String  phoneNumber;
    public String  resetToken;
    public String  email;
    public String  password;
    public String  name;
    public String  firstName;
    public String  lastName;
    public boolean termsAccepted;
}
