// Stand-in for the cloud push SDK's vendor-notification click listener (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
