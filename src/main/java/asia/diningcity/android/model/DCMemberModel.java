/*
 * Holds a member profile parsed from JSON and changed through its setters: identity, contact
 * details, language, level texts, counts, read and consent flags, the private token and any error
 * text. Most fields are boxed, so an absent key leaves null; proceedFollowing is the only field
 * that starts as false. Errors arrive either as a single error_message or as a full_messages list,
 * and getErrorMessage merges the two into one string.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.AppLanguage;
import java.util.List;

public class DCMemberModel {
    /**
     * Boxed flags such as this one stay null when their key is absent, so unboxing them needs a
     * null check first.
     */
    @SerializedName("accept_whats_app")
    private Boolean acceptWhatsApp;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("book_read")
    private Boolean bookRead;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("email")
    private String email;
    /**
     * Read only through getErrorMessage, which falls back to the first of fullMessages when this
     * field is null.
     */
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("existed")
    private Boolean existed;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("followers_count")
    private Integer followersCount;
    @SerializedName("following")
    private Boolean following;
    @SerializedName("followings_count")
    private Integer followingsCount;
    @SerializedName("gender")
    private String gender;
    @SerializedName("id")
    private Integer id;
    @SerializedName("invite_code")
    private String inviteCode;
    /**
     * Gson maps the JSON string to an AppLanguage constant; a string that matches none leaves
     * null.
     */
    @SerializedName("language")
    private AppLanguage language;
    @SerializedName("last_name")
    private String lastName;
    /**
     * level, levelIcon, levelName and levelText are four separate strings with getters only;
     * nothing here derives one from another.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("level_icon")
    private String levelIcon;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("level_text")
    private String levelText;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("order_read")
    private Boolean orderRead;
    @SerializedName("password")
    private String password;
    /**
     * Boxed, so absent points stay null rather than zero.
     */
    @SerializedName("point")
    private Integer point;
    @SerializedName("private_token")
    private String privateToken;
    /**
     * Starts as false, so an absent proceed_following key reads as false instead of null.
     */
    @SerializedName("proceed_following")
    private Boolean proceedFollowing = false;
    @SerializedName("promotion")
    private Boolean promotion;
    @SerializedName("region_id")
    private Integer regionId;
    @SerializedName("verified_account")
    private String verifiedAccount;
    @SerializedName("voucher_read")
    private Boolean voucherRead;
    /**
     * Getter only, like the other read flags bookRead, orderRead and voucherRead.
     */
    @SerializedName("whatsapp_country_status")
    private Boolean whatsappCountryStatus;
    /**
     * Has a setter but no getter; getErrorMessage is the only method here that reads it.
     */
    @SerializedName("full_messages")
    private List<String> fullMessages;

    public Boolean getAcceptWhatsApp() {
        return acceptWhatsApp;
    }

    public void setAcceptWhatsApp(Boolean acceptWhatsApp) {
        this.acceptWhatsApp = acceptWhatsApp;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Boolean getBookRead() {
        return bookRead;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Prefers errorMessage whenever it is set; only when it is null does it take
     * fullMessages.get(0), and it returns null if the list is null or empty. Example: errorMessage
     * null with fullMessages ["Email taken", "Name too short"] gives "Email taken"; errorMessage
     * "Bad code" with the same list gives "Bad code"; both null gives null.
     */
    public String getErrorMessage() {
        return errorMessage != null || fullMessages == null || fullMessages.isEmpty() ? errorMessage : fullMessages.get(0);
    }

    public Boolean getExisted() {
        return existed;
    }

    public void setExisted(Boolean existed) {
        this.existed = existed;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getFollowersCount() {
        return followersCount;
    }

    public Boolean getFollowing() {
        return following;
    }

    public Integer getFollowingsCount() {
        return followingsCount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public AppLanguage getLanguage() {
        return language;
    }

    public void setLanguage(AppLanguage language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Boolean getOrderRead() {
        return orderRead;
    }

    public String getPassword() {
        return password;
    }

    public Integer getPoint() {
        return point;
    }

    public String getPrivateToken() {
        return privateToken;
    }

    public void setPrivateToken(String privateToken) {
        this.privateToken = privateToken;
    }

    public Boolean getProceedFollowing() {
        return proceedFollowing;
    }

    public void setProceedFollowing(Boolean proceedFollowing) {
        this.proceedFollowing = proceedFollowing;
    }

    public Boolean getPromotion() {
        return promotion;
    }

    public void setPromotion(Boolean promotion) {
        this.promotion = promotion;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getVerifiedAccount() {
        return verifiedAccount;
    }

    public void setVerifiedAccount(String verifiedAccount) {
        this.verifiedAccount = verifiedAccount;
    }

    public Boolean getVoucherRead() {
        return voucherRead;
    }

    public Boolean getWhatsappCountryStatus() {
        return whatsappCountryStatus;
    }

    /**
     * Sets the list that getErrorMessage falls back to when errorMessage is null.
     */
    public void setFullMessages(List<String> fullMessages) {
        this.fullMessages = fullMessages;
    }
}
