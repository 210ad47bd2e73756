/*
 * Builds the payload for a session event request sent to the GET_EVENT path: setPost fills one
 * EventRequestData with identifiers, timestamp, message signature, event name and device user
 * data, then passes it to the base request. Its result callbacks do nothing.
 */
package ai.velvatro.sdk.request

import ai.velvatro.sdk.device.DeviceInfo
import ai.velvatro.sdk.helpers.AppPrefHelper
import ai.velvatro.sdk.request.event.EventRequestData
import ai.velvatro.sdk.utils.VelvaTroLogger

import android.content.Context

import org.json.JSONException
import org.json.JSONObject

abstract class ServerRequestSession(
    val context: Context,
    private val event: String,
    serverInitiated: Boolean
) : ServerRequest(context, ServerRequestPath.GET_EVENT) {
    val initiatedByClient: Boolean
    /**
     * Created once per request, so every setPost call writes into this same object.
     */
    private val requestData: EventRequestData = EventRequestData()
    override fun getRequestData(): EventRequestData {
        return requestData
    }

    override fun setPost(post: JSONObject) {
        try {
            requestData.putProjectID(AppPrefHelper.PROJECT_ID)
            requestData.putRequestID()
            requestData.putTimestamp()
            requestData.putMsgSignature(AppPrefHelper.KEY_APPSECRET)
            requestData.putEvent(event)
            val userData = JSONObject()
            val deviceInfo = DeviceInfo.getInstance()
            // When no DeviceInfo instance exists, an empty user-data object is still attached.
            deviceInfo?.getRequestUserDataParams(userData)
            requestData.putUserData(userData)
        } catch (e: JSONException) {
            VelvaTroLogger.w("Initialize request data raise exception on session " + e.message)
        }
        super.setPost(requestData)
    }

    override fun handleFailure(code: Int, msg: String) {}
    override fun handleSuccess(response: ServerResponse) {}
    override fun handleErrors(context: Context) {}

    init {
        // Stores the inverse of the serverInitiated constructor flag.
        this.initiatedByClient = !serverInitiated
    }
}
