package app.webbridge

import asia.diningcity.android.ui.web.DCWebBridgeMessageCompanionAccess

/**
 * JavaScript code builder for communicating results back to the web layer.
 */
object BridgeScriptBuilder {

    /**
     * Build the JavaScript call to deliver a result back to the web layer.
     * Returns null if the callback name or the message id is invalid.
     */
    @JvmStatic
    fun buildHandleMessageScript(
        messageId: String,
        response: BridgeResponse,
        callback: String?
    ): String? {
        // Invalid or blank callback names return null before anything is serialized.
        if (callback.isNullOrBlank() || !IDENTIFIER_PATTERN.matches(callback)) return null

        // Reject a messageId that is blank or contains quote characters or angle brackets.
        if (messageId.isBlank() ||
            messageId.contains("'") || messageId.contains("\"") ||
            messageId.contains("<") || messageId.contains(">")) return null

        // The !! throws if the serializer returns null for this response.
        val json = DCWebBridgeMessageCompanionAccess.gson.toJson(response)!!
        // The escaped form is not used; the JSON is embedded as a literal expression.
        val escaped = json
            .replace("\\", "\\\\")
            .replace("'", "\\'")

        // messageId sits inside single quotes, so the checks above keep it from closing the
        // literal. The json is inserted unquoted as a JavaScript expression.
        return "JSBridge._handleMessage('$messageId', $json);"
    }

    // Accept only valid JS identifiers for the callback name to prevent injection.
    // Matches names like: gameBridge, myPlugin, _handler
    val IDENTIFIER_PATTERN = Regex("^[a-zA-Z_]\\w*$")
}
