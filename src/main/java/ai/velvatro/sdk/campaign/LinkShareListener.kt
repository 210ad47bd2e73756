/*
 * Handles share requests posted from page script over a WebView JavaScript bridge. The JSON is
 * parsed into share fields; if the app registered a share callback, the fields go to it, otherwise
 * the SDK itself opens target_scheme as a browsable VIEW intent and shows a toast when no app can
 * handle it.
 */
package ai.velvatro.sdk.campaign

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.campaign.properties.ListenerShareProperties
import ai.velvatro.sdk.utils.VelvaTroLogger
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import org.json.JSONException
import org.json.JSONObject

class LinkShareListener(var context: Context) {

    @JavascriptInterface
    fun postMessage(message: String)
    {
        VelvaTroLogger.v("LinkShareListener msg:$message")

        // Empty messages are dropped before parsing, so neither the callback nor the fallback
        // intent runs.
        if (TextUtils.isEmpty(message)) {
            return
        }

        var targetScheme = ""
        var sharingText = ""
        var noInstallPrompt = "That social media platform is not installed."
        var campaignId = ""
        var shareLink = ""
        var shareText = ""
        try {
            val json = JSONObject(message)
            targetScheme = json.getString("target_scheme")
            sharingText = json.getString("sharing_text")
            // The only optional key; without it the default English prompt stays, and it is read
            // before campaign_id so a missing later key does not lose it.
            if(json.has("no_install_prompt"))
                noInstallPrompt = json.getString("no_install_prompt")
            campaignId = json.getString("campaign_id")
            shareLink = json.getString("share_link")
            shareText = json.getString("share_text")

        } catch (e: JSONException) {
            VelvaTroLogger.w("Parsing scheme contents of social media is occurs exception." + e.message)
        }

        val callback = VelvaTro.shareListenerCallback
        if(callback == null) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(targetScheme))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector leaves resolution to the URI and BROWSABLE
                // category alone.
                intent.component = null
                intent.selector = null
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                VelvaTroLogger.w("Social media is not installed yet." + e.message)
                Toast.makeText(context, noInstallPrompt, Toast.LENGTH_SHORT).show()
            }
        } else {
            val properties = ListenerShareProperties()
                .setTargetScheme(targetScheme)
                .setSharingText(sharingText)
                .setNoInstallPrompt(noInstallPrompt)
                .setCampaignId(campaignId)
                .setShareLink(shareLink)
                .setShareText(shareText)
            callback.onSuccess(context, properties)
        }
    }
}
