// Stand-in for the deep-link SDK's event answer (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.request.response;

import ai.velvatro.sdk.deeplink.LinkDataProperties;

import java.util.List;

public class EventResponse {
    private final List<LinkDataProperties> linkData;

    public EventResponse(List<LinkDataProperties> linkData) {
        this.linkData = linkData;
    }

    public List<LinkDataProperties> getLinkData() {
        return linkData;
    }
}
