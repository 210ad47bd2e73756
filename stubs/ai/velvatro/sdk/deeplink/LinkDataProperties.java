// Stand-in for the deep-link SDK's link data pair (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.deeplink;

public class LinkDataProperties {
    private final String key;
    private final String value;

    public LinkDataProperties(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
