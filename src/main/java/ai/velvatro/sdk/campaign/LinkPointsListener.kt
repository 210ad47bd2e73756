/*
 * Receives JSON posted from page script over a WebView JavaScript bridge, reads campaign title,
 * language, URL, user and position, and forwards them to the registered point callback if one is
 * set.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerPointProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.Context
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LinkPointsListener(var context: Context) {

    @JavascriptInterface
    fun postMessage(message: String)
    {
        VelvaTroLogger.v("LinkPointsListener msg:$message")
        var campaignTitle = ""
        var campaignLang = ""
        var campaignUrl = ""
        var user = ""
        // Stays 0 unless every earlier key parses and position itself is readable as an int;
        // invalid JSON leaves all fields at these defaults.
        var position = 0
        try {
            val json = JSONObject(message)
            campaignTitle = json.getString("campaign_title")
            campaignLang = json.getString("campaign_lang")
            campaignUrl = json.getString("campaign_url")
            user = json.getString("user")
            position = json.getInt("position")
        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing point listener content is occurs exception." + e.message)
        }

        val properties = ListenerPointProperties()
            .setCampaignTitle(campaignTitle)
            .setCampaignLang(campaignLang)
            .setCampaignUrl(campaignUrl)
            .setUser(user)
            .setPosition(position)

        // With no callback registered the message is only logged.
        VelvaTro.pointListenerCallback?.onSuccess(context, properties)

    }
}
