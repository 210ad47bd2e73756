/*
 * Passes a message to each handler in list order and returns the first non-null response. If no
 * handler answers, it returns a 404 failure naming the unsupported action.
 */
package asia.diningcity.android.ui.web

import android.webkit.WebView

class DCWebBridgeDispatcher(
    private val handlers: List<DCWebBridgeHandling>,
) : DCWebBridgeHandling {
    override fun handle(message: DCWebBridgeMessage, webView: WebView): DCWebBridgeResponse? {
        for (handler in handlers) {
            handler.handle(message, webView)?.let { return it }
        }

        return DCWebBridgeResponse.failure(code = 404, msg = "Action not supported: ${message.action}")
    }
}
