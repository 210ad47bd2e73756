/*
 * Reports the outcome of a web-bridge access code check to the page and the host. On success, it
 * stores a pre-booking entry under the bridge's eventId. It also saves or clears the deep link
 * source. It then posts a success reply script to the WebView and schedules the host callback.
 * bridge.callback is read only when the 100 ms delay ends, so whatever is assigned then is used,
 * and nothing runs if it is null. On error, it only logs and posts a failure reply. A reply is
 * sent only when the message has an id and a non-blank callback id.
 */
package app.accesscode

import android.webkit.WebView
import app.webbridge.BridgeResponse
import app.webbridge.BridgeScriptBuilder
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCEventAccessModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.PreferenceUtils
import app.enums.AccessCategory
import com.google.gson.Gson
import timber.log.Timber

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Rx observer for the `access_code_verify` POST validation.
 *
 * On success: stores pre-booking, resolves source, sends success
 * response via bridge, then dispatches `onVerified(model)` on
 * the host callback after a 100ms delay.
 *
 * On error: sends error response via [BridgeScriptBuilder].
 */
class WebVerifyObserver(
    private val bridge: WebAccessCodeBridge,
    private val code: String,
    private val password: String?,
    private val source: String?,
    private val webView: WebView,
    private val messageId: String?,
    private val callbackId: String?
) : DisposableObserver<DCAccessCodeModel>() {

    override fun onError(e: Throwable) {
        Timber.e(e, "Access code verify failed: ${e.message}")
        // Code -1 marks failure; the exception message may be null.
        val response = BridgeResponse(-1, e.message, null)
        // Without both ids the page cannot match a reply, so nothing is sent.
        if (messageId != null && callbackId != null && !callbackId.isBlank()) {
            val script = BridgeScriptBuilder.buildHandleMessageScript(messageId, response, callbackId)
            if (script != null) {
                webView.post { webView.evaluateJavascript(script, null) }
            }
        }
    }

    override fun onNext(model: DCAccessCodeModel) {
        val context = bridge.context
        if (context != null) {
            val eventAccess = DCEventAccessModel()
            // This uses the same rule as the bridge's request, so the stored entry matches the
            // category that was validated.
            val accessCategory = when {
                code == "invitecode" -> AccessCategory.invite
                bridge.accessCodeModel.isBank == true -> AccessCategory.bank
                else -> AccessCategory.access
            }

            when (accessCategory) {
                AccessCategory.invite -> {
                    // Invite codes are stored with an empty id and the literal invite code; for
                    // other codes the entered code is the id and the password, or an empty string,
                    // is stored.
                    eventAccess.id = ""
                    eventAccess.accessCode = "invitecode"
                }
                else -> {
                    eventAccess.id = code
                    eventAccess.accessCode = password ?: ""
                }
            }
            val jsonValue = Gson().toJson(eventAccess)
            // A null eventId stores the entry under an empty key.
            val preBookingKey = bridge.eventId ?: ""
            PreferenceUtils.addPreBookingHistory(context, preBookingKey, jsonValue)
        }

        // Save or clear the deep-link source.
        val resolvedContext = bridge.context
        if (resolvedContext != null) {
            val trimmedSource = source
            // A blank source, such as "  ", clears the stored source; a source of " abc " is saved
            // as "abc".
            if (trimmedSource != null && trimmedSource.trim().length > 0) {
                PreferenceUtils.saveDeepLinkSource(resolvedContext, trimmedSource.trim())
            } else {
                // These two keys are removed directly from the default shared preferences.
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(resolvedContext).edit()
                    .remove("PREF_KEY_DEEP_LINK_SOURCE")
                    .remove("PREF_KEY_DEEP_LINK_SOURCE_DATE")
                    .apply()
            }
        }

        // Send the success response to the page.
        val response = BridgeResponse(0, null, null)
        if (messageId != null && callbackId != null && !callbackId.isBlank()) {
            val script = BridgeScriptBuilder.buildHandleMessageScript(messageId, response, callbackId)
            if (script != null) {
                // evaluateJavascript runs through webView.post, so the script is queued on the
                // WebView's thread.
                webView.post { webView.evaluateJavascript(script, null) }
            }
        }

        // Notify the host callback after a short delay.
        AppUtils2.getMainHandler().postDelayed(
            { bridge.callback?.onVerified(model) },
            100L
        )
    }

    /**
     * All work happens in onNext and onError.
     */
    override fun onComplete() {}
}
