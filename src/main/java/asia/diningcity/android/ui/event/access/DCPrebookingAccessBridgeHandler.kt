/*
 * Answers a web page's access_code_verify bridge message. handle takes the code from the message
 * params or from the contextAccessId given at construction, fails at once when none is found, and
 * otherwise returns null and starts makeVerifyRequest. A successful check stores the access and
 * the deep-link source in preferences, replies through the page's JS callback and notifies
 * onAccessGrantedListener 100 ms later; an error only sends a failure reply. Each request is
 * disposed when the web view detaches from its window.
 */
package asia.diningcity.android.ui.event.access

import android.content.Context
import android.view.View
import android.webkit.WebView

import app.enums.AccessCategory
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCEventAccessModel
import asia.diningcity.android.rest.ApiClientRx
import asia.diningcity.android.ui.web.DCWebBridgeCallbackScriptBuilder
import asia.diningcity.android.ui.web.DCWebBridgeHandling
import asia.diningcity.android.ui.web.DCWebBridgeMessage
import asia.diningcity.android.ui.web.DCWebBridgeResponse
import asia.diningcity.android.utilities.DCPreferencesUtils
import asia.diningcity.android.utilities.Utils

import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

/**
 * Handles the `access_code_verify` bridge action: verifies the access code with the server,
 * stores the granted access, answers the page through its JS callback and then notifies
 * [OnAccessGrantedListener].
 */
class DCPrebookingAccessBridgeHandler(
        private val contextAccessId: String?,
        private val accessCodeModel: DCAccessCodeModel,
        private val project: String?,
        private val context: Context?
) : DCWebBridgeHandling {

    /**
     * Declared as a fun interface so that a lambda can be assigned to onAccessGrantedListener.
     */
    fun interface OnAccessGrantedListener {
        fun onAccessGranted(access: DCAccessCodeModel)
    }

    /** Notified shortly after a successful verification. */
    var onAccessGrantedListener: OnAccessGrantedListener? = null

    /**
     * Returns null both for other actions and for accepted verify requests, whose answer arrives
     * later through JS. Only a missing code produces a direct response.
     */
    override fun handle(message: DCWebBridgeMessage, webView: WebView): DCWebBridgeResponse? {
        return when (message.action) {
            "access_code_verify" -> {
                val rawCode = message.params?.get("code")
                // Lookup order is code, then access_code, then contextAccessId. A non-string param
                // such as a number is turned into text with toString.
                val code = stringValue(rawCode) ?: stringValue(message.params?.get("access_code")) ?: contextAccessId
                val password = stringValue(message.params?.get("password"))
                val source = stringValue(message.params?.get("source"))
                // A blank code counts as missing, just like a null one.
                if (code.isNullOrBlank()) {
                    DCWebBridgeResponse.failure(msg = "Missing code parameter")
                } else {
                    makeVerifyRequest(
                            code = code,
                            password = password,
                            source = source,
                            webView = webView,
                            messageId = message.id,
                            callbackName = message.callback
                    )
                    null // response sent asynchronously via evaluateJavascript JS
                }
            }
            else -> null
        }
    }

    /** Type-agnostic stringification: a raw String stays verbatim, everything else goes
     * through Any.toString(). */
    private fun stringValue(value: Any?): String? = when (value) {
        // The Number and else branches give the same result, so any non-null value becomes its
        // toString.
        null -> null
        is String -> value
        is Number -> value.toString()
        else -> value.toString()
    }

    private fun makeVerifyRequest(
            code: String,
            password: String?,
            source: String?,
            webView: WebView,
            messageId: String?,
            callbackName: String?
    ) {
        // Without a context, no request is made and the page never gets a reply.
        val ctx = context ?: return

        val accessType = accessType(code, password)

        val observer = ApiClientRx.getInstance(ctx)
                .checkAccessCodeValidationRx(
                        accessType,
                        project ?: "",
                        code,
                        null,
                        password,
                        null,
                        null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        object : DisposableObserver<DCAccessCodeModel>() {
                            override fun onNext(response: DCAccessCodeModel) {
                                // The access and the source are stored before the page is
                                // answered, so they are already saved when the page reacts.
                                saveVerifiedAccess(code, password)
                                handleSource(source)
                                // Answer the page first, then notify the listener after a short delay
                                respondToH5(webView, messageId, callbackName,
                                        DCWebBridgeResponse.success())
                                // The listener runs 100 ms after the reply. The isDisposed check
                                // skips it if the web view detached during that delay.
                                val handler = Utils.handler()
                                handler.postDelayed({
                                    if (!isDisposed) onAccessGrantedListener?.onAccessGranted(response)
                                }, 100L)
                            }

                            // A failed check stores nothing and leaves the source untouched. The
                            // failure text is the exception message, which may be null.
                            override fun onError(e: Throwable) {
                                Timber.e(e, "Access code verify failed: ${e.message}")
                                respondToH5(webView, messageId, callbackName,
                                        DCWebBridgeResponse.failure(msg = e.message))
                            }

                            override fun onComplete() {}
                        }
                )
        // A new listener is added for each request. It removes itself on detach and disposes only
        // this request.
        webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                observer.dispose()
            }
        })
    }

    private fun respondToH5(
            webView: WebView,
            messageId: String?,
            callbackName: String?,
            response: DCWebBridgeResponse
    ) {
        // Without a message id or a callback name, the page gets no reply, but the access and
        // source are still saved on success.
        if (messageId == null || callbackName.isNullOrBlank()) return
        // build may return null, in which case no script runs. Posting to the web view runs
        // evaluateJavascript on its thread.
        DCWebBridgeCallbackScriptBuilder.build(messageId, response, callbackName)?.let { script ->
            webView.post { webView.evaluateJavascript("javascript:" + script, null) }
        }
    }

    /**
     * The literal "invitecode" wins over the bank flag. The password does not affect the result.
     */
    private fun accessType(code: String, password: String?): AccessCategory = when {
        code == "invitecode" -> AccessCategory.invite
        accessCodeModel.isBank == true -> AccessCategory.bank
        else -> AccessCategory.access
    }

    /** Persists the verified access for the project. */
    private fun saveVerifiedAccess(code: String, password: String?) {
        val ctx = context ?: return
        val eventAccessModel = DCEventAccessModel()
        // Passing null for the password gives the same category, since accessType ignores it.
        // Invite access is stored as an empty id with the "invitecode" marker, and other access as
        // the code plus the password or an empty string.
        when (accessType(code, null)) {
            AccessCategory.invite -> eventAccessModel.apply {
                id = ""
                accessCode = "invitecode"
            }
            else -> eventAccessModel.apply {
                id = code
                accessCode = password ?: ""
            }
        }
        val json = Gson().toJson(eventAccessModel)
        DCPreferencesUtils.setEventAccess(ctx, project ?: "", json)
    }

    /** Stores the deep-link source, or clears it when the source is blank. */
    private fun handleSource(source: String?) {
        val ctx = context ?: return
        val trimmed = source?.trim()
        // A whitespace-only source trims to empty and clears any stored source.
        if (trimmed.isNullOrEmpty()) {
            DCPreferencesUtils.clearDeepLinkSource(ctx)
        } else {
            DCPreferencesUtils.setDeepLinkSource(ctx, trimmed)
        }
    }

    companion object {
        private const val TAG = "DCPrebookingAccessBridge"
    }
}
