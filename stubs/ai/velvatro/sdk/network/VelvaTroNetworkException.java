// Stand-in for the deep-link SDK's network failure (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.network;

public class VelvaTroNetworkException extends Exception {
    private final int code;

    public VelvaTroNetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
