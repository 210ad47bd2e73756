// Stand-in for the deep-link SDK's campaign listener properties (the SDK's build is not served; the first commit holds the listeners).
package ai.velvatro.sdk.campaign.properties;

public class ListenerEventProperties {
    private String arguments;
    private String scheme;
    private String campaignUrl;
    private String additionalParam;

    public ListenerEventProperties setArguments(String arguments) {
        this.arguments = arguments;
        return this;
    }

    public String getArguments() {
        return arguments;
    }

    public ListenerEventProperties setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String getScheme() {
        return scheme;
    }

    public ListenerEventProperties setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
        return this;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public ListenerEventProperties setAdditionalParam(String additionalParam) {
        this.additionalParam = additionalParam;
        return this;
    }

    public String getAdditionalParam() {
        return additionalParam;
    }
}
