/*
 * Builds the JavaScript call that hands a bridge response back to the page,
 * JSBridge._handleMessage with the quoted id and the response as Gson JSON, or returns null when
 * either the callback name or the id fails its checks.
 */
package asia.diningcity.android.ui.web

object DCWebBridgeCallbackScriptBuilder {
    private val CALLBACK_NAME_REGEX = Regex("^[a-zA-Z_]\\w*$")

    @JvmStatic
    fun build(messageId: String, response: DCWebBridgeResponse, callbackName: String?): String? {
        if (callbackName.isNullOrBlank()) return null
        if (!CALLBACK_NAME_REGEX.matches(callbackName)) return null
        // The id is placed inside single quotes, so a blank id or one with quotes or angle
        // brackets gives null.
        if (!isValidId(messageId)) return null

        val json = DCWebBridgeMessageCompanionAccess.gson.toJson(response)
        json.escapeForSingleQuotedJavaScriptString()
        return "JSBridge._handleMessage('$messageId', $json);"
    }

    private fun String.escapeForSingleQuotedJavaScriptString(): String =
        replace("\\", "\\\\").replace("'", "\\'")

    private fun isValidId(id: String): Boolean =
        id.isNotBlank() && !id.contains("'") && !id.contains("\"") && !id.contains("<") && !id.contains(">")
}
