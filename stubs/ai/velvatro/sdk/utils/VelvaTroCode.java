// Stand-in for the deep-link SDK's error codes (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.utils;

public enum VelvaTroCode {
    ERROR_NO_CONNECTIVITY(-1001),
    ERROR_NOT_INITIALIZED(-1002),
    ERROR_NO_LINK_DATA(-1003);

    private final int code;

    VelvaTroCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
