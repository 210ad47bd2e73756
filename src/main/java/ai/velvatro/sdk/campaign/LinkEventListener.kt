/*
 * Receives JSON posted from page script over a WebView JavaScript bridge, parses four string
 * fields and hands them to the registered event callback after raising a click flag on VelvaTro.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerEventProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LinkEventListener(var context: Context) {

    @JavascriptInterface
    fun postMessage(message: String)
    {
        VelvaTroLogger.v("LinkEventListener msg:$message")
        // Each getString throws on a missing key and ends parsing, so a message with only
        // arguments and scheme keeps those two and leaves the rest empty.
        var arguments = ""
        var scheme = ""
        var campaignUrl = ""
        var additionalParam = ""
        try {
            val json = JSONObject(message)
            arguments = json.getString("arguments")
            scheme = json.getString("scheme")
            campaignUrl = json.getString("campaignUrl")
            additionalParam = json.getString("additionalParam")

        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing event listener content is occurs exception." + e.message)
        }

        // Raised even when parsing failed.
        VelvaTro.toggleClickAppEventListenerCallback = true

        val properties = ListenerEventProperties()
            .setArguments(arguments)
            .setScheme(scheme)
            .setCampaignUrl(campaignUrl)
            .setAdditionalParam(additionalParam)

        VelvaTro.eventListenerCallback?.onSuccess(context, properties)

    }
}
