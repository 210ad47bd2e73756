// Stand-in for the cloud push SDK's result callback (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
