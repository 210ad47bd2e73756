/*
 * Holds one request's HTTP status code and body text, plus a request id that starts empty.
 */
package ai.velvatro.sdk.network

/**
 * 网络请求响应实体类
 */
class VelvaTroNetworkResponse(val responseCode: Int, val responseData: String) {

    /**
     * 请求id
     */
    var requestID: String
        private set

    init {
        requestID = ""
    }

    fun setRequestId(requestId: String) {
        requestID = requestId
    }

}
