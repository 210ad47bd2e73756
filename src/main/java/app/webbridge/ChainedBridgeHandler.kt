package app.webbridge

import android.webkit.WebView
import asia.diningcity.android.ui.web.DCWebBridgeMessage

/**
 * Chains multiple handlers. First handler that doesn't return null wins.
 * If all handlers return null, returns a 404 "Action not supported" response.
 */
class ChainedBridgeHandler(
    val handlers: List<WebBridgeHandler>
) : WebBridgeHandler {
    /**
     * List order sets priority: earlier handlers shadow later ones for the same message.
     */
    override fun handleMessage(message: DCWebBridgeMessage, webView: WebView): BridgeResponse? {
        for (handler in handlers) {
            val result = handler.handleMessage(message, webView)
            if (result != null) return result
        }
        // The fallback means this override never returns null, despite the nullable return type.
        return BridgeResponse(code = 404, msg = "Action not supported: ${message.action}", data = null)
    }
}
