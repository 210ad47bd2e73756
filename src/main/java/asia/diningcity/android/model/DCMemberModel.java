package asia.diningcity.android.model;

import S4.b;
import app.enums.AppLanguage;
import java.util.List;

public class DCMemberModel {
    @b("accept_whats_app")
    private Boolean acceptWhatsApp;
    @b("avatar_url")
    private String avatarUrl;
    @b("book_read")
    private Boolean bookRead;
    @b("country_code")
    private String countryCode;
    @b("email")
    private String email;
    @b("error_message")
    private String errorMessage;
    @b("existed")
    private Boolean existed;
    @b("first_name")
    private String firstName;
    @b("followers_count")
    private Integer followersCount;
    @b("following")
    private Boolean following;
    @b("followings_count")
    private Integer followingsCount;
    @b("gender")
    private String gender;
    @b("id")
    private Integer id;
    @b("invite_code")
    private String inviteCode;
    @b("language")
    private AppLanguage language;
    @b("last_name")
    private String lastName;
    @b("level")
    private String level;
    @b("level_icon")
    private String levelIcon;
    @b("level_name")
    private String levelName;
    @b("level_text")
    private String levelText;
    @b("mobile")
    private String mobile;
    @b("name")
    private String name;
    @b("nickname")
    private String nickname;
    @b("order_read")
    private Boolean orderRead;
    @b("password")
    private String password;
    @b("point")
    private Integer point;
    @b("private_token")
    private String privateToken;
    @b("proceed_following")
    private Boolean proceedFollowing = false;
    @b("promotion")
    private Boolean promotion;
    @b("region_id")
    private Integer regionId;
    @b("verified_account")
    private String verifiedAccount;
    @b("voucher_read")
    private Boolean voucherRead;
    @b("whatsapp_country_status")
    private Boolean whatsappCountryStatus;
    @b("full_messages")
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

    public void setFullMessages(List<String> fullMessages) {
        this.fullMessages = fullMessages;
    }
}
