// Stand-in for the deep-link SDK's campaign listener properties (the SDK's build is not served; the first commit holds the listeners).
package ai.velvatro.sdk.campaign.properties;

public class ListenerShareProperties {
    private String targetScheme;
    private String sharingText;
    private String noInstallPrompt;
    private String campaignId;
    private String shareLink;
    private String shareText;

    public ListenerShareProperties setTargetScheme(String targetScheme) {
        this.targetScheme = targetScheme;
        return this;
    }

    public String getTargetScheme() {
        return targetScheme;
    }

    public ListenerShareProperties setSharingText(String sharingText) {
        this.sharingText = sharingText;
        return this;
    }

    public String getSharingText() {
        return sharingText;
    }

    public ListenerShareProperties setNoInstallPrompt(String noInstallPrompt) {
        this.noInstallPrompt = noInstallPrompt;
        return this;
    }

    public String getNoInstallPrompt() {
        return noInstallPrompt;
    }

    public ListenerShareProperties setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public ListenerShareProperties setShareLink(String shareLink) {
        this.shareLink = shareLink;
        return this;
    }

    public String getShareLink() {
        return shareLink;
    }

    public ListenerShareProperties setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public String getShareText() {
        return shareText;
    }
}
