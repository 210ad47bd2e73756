/*
 * Collects the account fields a user edits and turns them into a request body with toMap. Each
 * group of values is sent only when it is present, except gender, which is always sent.
 * getPhoneNumber and getUsername derive display strings from the stored name and phone parts. Both
 * return null rather than an empty string when a needed part is null or empty.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.AppLanguage;

import java.util.HashMap;
import java.util.Map;

public class DCUpdateAccountModel {

    @SerializedName("country_code")
    String countryCode;
    String email;
    private String error;
    @SerializedName("first_name")
    String firstName;
    private String gender;
    @SerializedName("language")
    AppLanguage language;
    @SerializedName("last_name")
    String lastName;
    String mobile;
    @SerializedName("mobile_token")
    String mobileToken;
    String nickname;
    @SerializedName("news_letter_promotion")
    Boolean promotion;
    DCUpdateAccountParamType updateParamType;

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public AppLanguage getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public String getNickname() {
        return nickname;
    }

    public Boolean getPromotion() {
        return promotion;
    }

    public DCUpdateAccountParamType getUpdateParamType() {
        return updateParamType;
    }

    /**
     * Both parts must be non-null and non-empty. For example, countryCode "44" with mobile "12345"
     * gives "+44 12345". Anything else gives null, even when one of the two parts is present.
     */
    public String getPhoneNumber() {
        if (countryCode != null&& mobile != null && !countryCode.isEmpty() && !mobile.isEmpty()){
            return  "+" + countryCode + " " + mobile;
        }else return null;
    }

    public String getUsername() {
        String username = "";

        if (firstName != null&& lastName != null && !firstName.isEmpty() && !lastName.isEmpty()){
            // English, or no language set, gives "First Last", with a space. Any other language
            // gives last name then first name with no space, "LastFirst". Either name missing or
            // empty gives null.
            if (language == null || language.equals(AppLanguage.english)){
                // For example, first name "Mei" with last name "Wang" gives "Mei Wang" here, and
                // "WangMei" in the other branch.
                username += firstName + " " + lastName;
            }else {
                username = lastName + firstName;
            }
        }else return null;
        return username;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguage(AppLanguage language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPromotion(Boolean promotion) {
        this.promotion = promotion;
    }

    public void setUpdateParamType(DCUpdateAccountParamType updateParamType) {
        this.updateParamType = updateParamType;
    }

    public enum DCUpdateAccountParamType {
        email,
        mobile,
        language;
        }

    /**
     * Builds a new map on each call. Email is sent only when non-null, and it always brings
     * "news_letter_promotion" with it. The three phone fields are sent all together or not at all.
     * Language is sent as language.id(). Nickname, first name and last name are each sent only
     * when non-null. Gender is always present.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        if (email != null) {
            map.put("email", email);
            // A null promotion counts as false, so the flag is never omitted when email is sent.
            if (promotion != null && promotion) {
                map.put("news_letter_promotion", true);
            } else map.put("news_letter_promotion", false);

        }

        // All three must be non-null. If only the token is missing, neither country_code nor
        // mobile is sent. Empty strings are not filtered out here.
        if (countryCode != null && mobile != null && mobileToken != null) {
            map.put("country_code", countryCode);
            map.put("mobile", mobile);
            map.put("mobile_token", mobileToken);
        }

        if (language != null) {
            map.put("language", language.id());
        }

        if (nickname != null)
            map.put("nickname", nickname);

        if (firstName != null)
            map.put("first_name", firstName);
        if (lastName != null)
            map.put("last_name", lastName);
        // This writes "" back into the field, so after toMap runs, getGender returns "" instead of
        // null.
        if (gender == null)
            gender = "";
        map.put("gender", gender);

        return map;
    }
}
