/*
 * Response sent back over the web bridge, serialised by Gson under the keys code, data and msg.
 * Success always uses code 0 with optional data; failure carries a code, -1 by default, plus an
 * optional message.
 */
package asia.diningcity.android.ui.web

import com.google.gson.annotations.SerializedName

data class DCWebBridgeResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Any? = null,
    @SerializedName("msg")
    val msg: String? = null
) {
    companion object {
        fun success(data: Any? = null) = DCWebBridgeResponse(0, data, null)
        fun failure(code: Int = -1, msg: String? = null) = DCWebBridgeResponse(code, null, msg)
    }
}
