/*
 * Describes one JSON message exchanged over the web bridge. Every field is nullable with a null
 * default, so Gson leaves absent keys null. The companion holds one shared Gson instance and the
 * handler name.
 */
package asia.diningcity.android.ui.web

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DCWebBridgeMessage(
    @SerializedName("id")
    var id : String? = null,

    @SerializedName("action")
    var action : String? = null,

    @SerializedName("params")
    var params : Map<String, Any>? = null,

    @SerializedName("hasCallback")
    var hasCallback : Boolean? = null,

    @SerializedName("callback")
    var callback : String? = null
) {
    companion object {
        val gson = Gson()

        const val HANDLER_NAME = "nativeBridge"
    }
}
