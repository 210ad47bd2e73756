/*
 * Receives JSON messages that page scripts post through the nativeBridge object and passes them to
 * the fragment's bridgeDispatcher. When a message names an id and a callback, the response is sent
 * back to the page by evaluating a generated script.
 */
package asia.diningcity.android.ui.shared;

import android.webkit.JavascriptInterface;

import logging.AppLogger;
import text.StringUtils;
import app.webbridge.BridgeScriptBuilder;

import asia.diningcity.android.ui.web.DCWebBridgeMessage;

class JsBridgeInterface {
    public final DCDeepLinkBrowserFragment fragment;

    public JsBridgeInterface(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The WebView calls this method off the UI thread, which is why the reply is posted to the web
     * view instead of evaluated here.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        AppLogger.logger.info("received posted message from H5: %s", json);

        DCWebBridgeMessage message = null;
        if (json != null && !StringUtils.isBlank(json)) {
            try {
                message = DCWebBridgeMessage.Companion.getGson().fromJson(json, DCWebBridgeMessage.class);
            } catch (Exception e) {
                // malformed messages are ignored
            }
        }
        // Null, blank or unparseable input gets no reply, so a waiting JavaScript Promise is never
        // settled.
        if (message==null) return;

        // The dispatcher runs even for messages without a callback; only the reply step depends on
        // id and callback.
        var response = fragment.bridgeDispatcher.handleMessage(message, fragment.webView);

        if (message.getId() != null
                && message.getCallback() != null
                && !message.getCallback().isEmpty()) {

            String script = BridgeScriptBuilder.buildHandleMessageScript(
                    message.getId(), response, message.getCallback());
            if (script != null) {
                fragment.webView.post(new JsEvalRunnable(this, script));
            }
        }
    }
}
