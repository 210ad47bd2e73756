// Stand-in for the cloud push SDK's message type (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String appId;
    private final String messageId;
    private final String title;
    private final String content;
    private final String traceInfo;

    public CPushMessage(String appId, String messageId, String title, String content, String traceInfo) {
        this.appId = appId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.traceInfo = traceInfo;
    }

    public String getAppId() {
        return appId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTraceInfo() {
        return traceInfo;
    }
}
