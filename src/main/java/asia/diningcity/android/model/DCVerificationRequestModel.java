/*
 * A mutable request bean carrying profile, contact, credential and region values, which Gson can
 * serialize or deserialize through the annotated field names. toMap builds a parameter map from
 * the same values under the same keys, leaving out any value that is unset. Callers fill the
 * fields through the setters and then call toMap. There is no validation, and fields not set stay
 * null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DCVerificationRequestModel {
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The Java name differs from the wire name, so both Gson and toMap send this value under
     * "register_code", not "inviteCode".
     */
    @SerializedName("register_code")
    @Expose
    private String inviteCode;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_token")
    @Expose
    private String mobileToken;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * Sent under "uid". The setter and getter for this field are split around those of openId,
     * which is sent under "oid".
     */
    @SerializedName("uid")
    @Expose
    private String userID;
    @SerializedName("oid")
    @Expose
    private String openId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Boxed Integer so that null can mean "not set"; a primitive would always carry a value, 0 by
     * default.
     */
    @SerializedName("region_id")
    @Expose
    private Integer regionId;
    @SerializedName("reset_password_token")
    private String resetPasswordToken;

    /**
     * No args constructor for use in serialization
     *
     */
    public DCVerificationRequestModel() {
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserID() {
        return userID;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    /**
     * Builds a new HashMap on each call. The first thirteen string fields are added only when
     * non-null and non-empty. regionId, openId and resetPasswordToken are checked only for null.
     * For example, with mobile "" and openId "" the map holds "oid" mapped to "" but no "mobile"
     * key. A freshly constructed object gives an empty map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        // Each key matches the field's @SerializedName value, so the map and Gson's JSON name a
        // value the same way; a renamed annotation must be renamed here too.
        if (this.country != null && !this.country.isEmpty()) {
            map.put("country", this.country);
        }

        if (this.mobile != null && !this.mobile.isEmpty()){
            map.put("mobile", this.mobile);
        }

        if (this.mobileToken != null && !this.mobileToken.isEmpty()){
            map.put("mobile_token", this.mobileToken);
        }

        if (this.userID != null && !this.userID.isEmpty()){
            map.put("uid", this.userID);
        }

        if (this.provider != null && !this.provider.isEmpty()){
            map.put("provider", this.provider);
        }

        if (this.nickname != null && !this.nickname.isEmpty()) {
            map.put("nickname", this.nickname);
        }

        if (this.avatar != null && !this.avatar.isEmpty()) {
            map.put("avatar", this.avatar);
        }

        // The inviteCode field goes out under "register_code", the same key as its annotation.
        if (this.inviteCode != null && !this.inviteCode.isEmpty()) {
            map.put("register_code", this.inviteCode);
        }

        if (this.firstName != null && !this.firstName.isEmpty()) {
            map.put("first_name", this.firstName);
        }

        if (this.lastName != null && !this.lastName.isEmpty()) {
            map.put("last_name", this.lastName);
        }

        if (this.gender != null && !this.gender.isEmpty()) {
            map.put("gender", this.gender);
        }

        if (this.email != null && !this.email.isEmpty()) {
            map.put("email", this.email);
        }

        if (this.countryCode != null && !this.countryCode.isEmpty()) {
            map.put("country_code", this.countryCode);
        }

        if (this.password != null && !this.password.isEmpty()) {
            map.put("password", this.password);
        }

        // Only a null check applies, so a regionId of 0 is still sent as "region_id" mapped to 0.
        if (this.regionId != null) {
            map.put("region_id", this.regionId);
        }

        // No isEmpty test here, unlike the string fields above, so an empty openId is still put
        // into the map.
        if (this.openId != null) {
            map.put("oid", this.openId);
        }

        // Also only null-checked, so an empty token is sent as an empty string.
        if (this.resetPasswordToken != null) {
            map.put("reset_password_token", this.resetPasswordToken);
        }

        // The map is built on each call, so changing it does not alter this object's fields.
        return map;
    }

}
