// Stand-in for the deep-link SDK's campaign listener properties (the SDK's build is not served; the first commit holds the listeners).
package ai.velvatro.sdk.campaign.properties;

public class ListenerPointProperties {
    private String campaignTitle;
    private String campaignLang;
    private String campaignUrl;
    private String user;
    private int position;

    public ListenerPointProperties setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
        return this;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public ListenerPointProperties setCampaignLang(String campaignLang) {
        this.campaignLang = campaignLang;
        return this;
    }

    public String getCampaignLang() {
        return campaignLang;
    }

    public ListenerPointProperties setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
        return this;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public ListenerPointProperties setUser(String user) {
        this.user = user;
        return this;
    }

    public String getUser() {
        return user;
    }

    public ListenerPointProperties setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getPosition() {
        return position;
    }
}
