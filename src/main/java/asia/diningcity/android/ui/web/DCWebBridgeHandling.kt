/*
 * Contract for a bridge action handler: return a response, or null so the next handler can try.
 */
package asia.diningcity.android.ui.web

import android.webkit.WebView

interface DCWebBridgeHandling {
    fun handle(message: DCWebBridgeMessage, webView: WebView): DCWebBridgeResponse?
}
