/*
 * Verification screen state kept on the repository as requestState and shared by the verification
 * callbacks and the registration factory.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

import java.util.HashMap;

public class VerificationState
{
    public AuthMethod resetMethod;
    public String     phoneNumber;
    public String     resetToken;
    /**
     * Maps a channel-and-target key to the epoch millisecond time at which its sent code expires.
     */
    public HashMap    sentCodeExpiries;

    public String     countryCode;
    public AuthMethod method;
    public String     password;
    public String     errorMessage;
    public String     pendingMessage;
    public String     email;
}
