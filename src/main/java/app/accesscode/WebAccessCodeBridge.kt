package app.accesscode

import android.content.Context
import android.webkit.WebView
import app.enums.AccessCategory
import app.webbridge.BridgeHandler
import app.webbridge.BridgeResponse
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.web.DCWebBridgeMessage

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Web bridge handler for the `access_code_verify` action.
 *
 * The handler:
 *   - Reads `code` (or `access_code`), `password`, and `source` from
 *     the message params
 *   - Picks `AccessCategory` from the code OR the access code
 *     model's `isBank` flag
 *   - Calls `checkAccessCodeValidation` on the API client
 *   - Sends the success/error response via `BridgeScriptBuilder`
 *   - Dispatches `onVerified(model)` on the host callback after a
 *     100ms delay
 *
 * [accessCode] optional - when non-null, used as the fallback
 * code value if the bridge message doesn't carry one explicitly.
 */
class WebAccessCodeBridge(
    private val accessCode: String?,
    val accessCodeModel: DCAccessCodeModel,
    val eventId: String?,
    val context: Context?
) : BridgeHandler {

    interface AccessCodeCallback {
        fun onVerified(model: DCAccessCodeModel)
    }

    /** Receives the validated access code model. */
    @JvmField var callback: AccessCodeCallback? = null

    override fun handle(msg: DCWebBridgeMessage, webView: WebView): BridgeResponse? {
        if (msg.action != "access_code_verify") return null

        val params = msg.params
        var code = MessageParams.asString(params?.get("code"))
        if (code == null) {
            code = MessageParams.asString(params?.get("access_code")) ?: accessCode
        }
        val password = MessageParams.asString(params?.get("password"))
        val source = MessageParams.asString(params?.get("source"))

        if (code == null || code.isBlank()) {
            return BridgeResponse(-1, "Missing code parameter", null)
        }

        val messageId = msg.id
        val callbackId = msg.callback

        if (context != null) {
            val accessCategory = when {
                code == "invitecode" -> AccessCategory.invite
                accessCodeModel.isBank == true -> AccessCategory.bank
                else -> AccessCategory.access
            }

            val apiClient = ApiClient.getInstance(context)
            apiClient.checkAccessCodeValidation(accessCategory, eventId ?: "", code, null, password, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    WebVerifyObserver(
                        bridge = this,
                        code = code,
                        password = password,
                        source = source,
                        webView = webView,
                        messageId = messageId,
                        callbackId = callbackId
                    )
                )
        }

        // The response is sent asynchronously by the observer.
        return null
    }

    object MessageParams {
        /** Converts a bridge parameter to a string, or null when absent. */
        fun asString(value: Any?): String? {
            return when (value) {
                null -> null
                is String -> value
                is Number -> value.toString()
                else -> value.toString()
            }
        }
    }
}
