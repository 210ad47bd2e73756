package app.webbridge

import android.webkit.WebView
import asia.diningcity.android.ui.web.DCWebBridgeMessage

/** Answers one web bridge message, or returns null when the message is not its action. */
interface BridgeHandler {
    fun handle(message: DCWebBridgeMessage, webView: WebView): BridgeResponse?
}
