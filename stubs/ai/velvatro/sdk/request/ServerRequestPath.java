// Stand-in for the deep-link SDK's request paths (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.request;

public enum ServerRequestPath {
    GET_EVENT("event");

    private final String path;

    ServerRequestPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
