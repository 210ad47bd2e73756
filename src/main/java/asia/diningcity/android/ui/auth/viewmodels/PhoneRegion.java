/*
 * Pairs a country code with a phone number; the constructor leaves method null.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

public class PhoneRegion
{
    public String     countryCode;
    public String     phoneNumber;
    public AuthMethod method;

    public PhoneRegion(String country, String phone)
    {
        countryCode = country;
        phoneNumber = phone;
    }
}
