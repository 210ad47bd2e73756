// Stand-in for the deep-link SDK's server response (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.request;

public class ServerResponse {
    private final int statusCode;
    private final String body;

    public ServerResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
