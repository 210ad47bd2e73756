package asia.diningcity.android.model;

import S4.b;

/**
 * Every field is a nullable String with no default.
 */
public class DCInviteCampaignModel {

    @b("banner")
    private String banner;

    @b("momentShare")
    private String momentShare;

    @b("copyCode")
    private String copyCode;

    @b("inviteNow")
    private String inviteNow;

    @b("prize")
    private String prize;

    @b("contentBlock")
    private String contentBlock;

    @b("login")
    private String login;

    @b("rule_link")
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
