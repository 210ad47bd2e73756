// Stand-in for the cloud SDKs' error value (the SDK is not served by any registry here).
package com.alibaba.sdk.android.error;

public final class ErrorCode {
    public final String code;
    public final String msg;
    public final String solution;

    ErrorCode(String code, String msg, String solution) {
        this.code = code;
        this.msg = msg;
        this.solution = solution;
    }

    @Override
    public String toString() {
        return code + ": " + msg + (solution == null ? "" : " (" + solution + ")");
    }
}
