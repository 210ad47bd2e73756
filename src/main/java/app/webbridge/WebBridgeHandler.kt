package app.webbridge

import android.webkit.WebView
import asia.diningcity.android.ui.web.DCWebBridgeMessage

/**
 * One action handler of the web page bridge.
 */
interface WebBridgeHandler {
    /** Returns null to decline the message, so the next handler of the chain gets it. */
    fun handleMessage(msg: DCWebBridgeMessage, webView: WebView): BridgeResponse?
}
