package app.webbridge

import com.google.gson.annotations.SerializedName as JsonName

data class BridgeResponse(
    @field:JsonName("code") val code: Int,
    @field:JsonName("msg") val msg: String?,
    @field:JsonName("data") val data: Any?
) {
    /**
     * Uses all three fields, so instances that are equal under the data-class equals get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        return result * 31 + (msg?.hashCode() ?: 0)
    }

    override fun toString(): String = "DCWebBridgeResponse(code=$code, data=$data, msg=$msg)"
}
