/*
 * Gson-mapped set of strings for an invite campaign (banner, moment share, copy code, invite,
 * prize, content block, login and a rule link), each bound to its JSON key through @SerializedName
 * and read or written only by plain accessors.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCInviteCampaignModel {

    /**
     * Null whenever its key is absent; nothing here supplies defaults.
     */
    @SerializedName("banner")
    private String banner;

    /**
     * These keys are camelCase as sent, unlike rule_link below, so renaming the field leaves the
     * key unchanged while editing the annotation changes it.
     */
    @SerializedName("momentShare")
    private String momentShare;

    @SerializedName("copyCode")
    private String copyCode;

    @SerializedName("inviteNow")
    private String inviteNow;

    @SerializedName("prize")
    private String prize;

    @SerializedName("contentBlock")
    private String contentBlock;

    @SerializedName("login")
    private String login;

    /**
     * The only snake_case key in this model.
     */
    @SerializedName("rule_link")
    private String ruleLink;

    public String getBanner() {
        return banner;
    }

    public String getContentBlock() {
        return contentBlock;
    }

    public String getCopyCode() {
        return copyCode;
    }

    public String getInviteNow() {
        return inviteNow;
    }

    public String getLogin() {
        return login;
    }

    public String getMomentShare() {
        return momentShare;
    }

    public String getPrize() {
        return prize;
    }

    public String getRuleLink() {
        return ruleLink;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setContentBlock(String contentBlock) {
        this.contentBlock = contentBlock;
    }

    public void setCopyCode(String copyCode) {
        this.copyCode = copyCode;
    }

    public void setInviteNow(String inviteNow) {
        this.inviteNow = inviteNow;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMomentShare(String momentShare) {
        this.momentShare = momentShare;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setRuleLink(String ruleLink) {
        this.ruleLink = ruleLink;
    }
}
