/*
 * Sends JSON POST requests over HttpURLConnection and turns each outcome into a
 * VelvaTroNetworkResponse or a VelvaTroNetworkException. The public doPost starts a private
 * recursive doPost at retry count zero. Each retryable failure sleeps for the configured interval,
 * then calls itself with the count raised by one. Server errors of 500 and above, timeouts and I/O
 * failures are retried until the count reaches AppPrefHelper.MAX_RETRIES. After that, a server
 * error is returned as a response and an I/O failure is thrown. The GET entry point performs no
 * request.
 */
package ai.velvatro.sdk.network

import ai.velvatro.sdk.VelvaTro
import ai.velvatro.sdk.helpers.AppPrefHelper
import ai.velvatro.sdk.utils.VelvaTroCode
import ai.velvatro.sdk.utils.VelvaTroLogger
import ai.velvatro.sdk.utils.VelvaTroUtil
import android.net.TrafficStats
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * 网络接口实现类
 */
class NetworkInterfaceUrlConnection(private val velvaTro: VelvaTro) : NetworkInterface() {
    /**
     * 不执行任何操作
     */
    override fun doGet(url: String) {}

    /**
     * 执行Http Post请求
     *
     * @param url     请求路径
     * @param payload 请求数据
     *
     * @return 请求结果
     *
     * @throws VelvaTroNetworkException
     * 注意，抛异常表示网络请求失败
     */
    override fun doPost(
        url: String,
        payload: JSONObject
    ): VelvaTroNetworkResponse {
        // The retry count starts at zero, so MAX_RETRIES counts extra attempts beyond the first.
        return doPost(
            url, payload, 0)
    }

    /**
     * 执行Http Post请求
     *
     * @param url     请求路径
     * @param payload 请求数据
     * @param retries 失败重试次数
     *
     * @return 请求结果
     *
     * @throws VelvaTroNetworkException
     * 注意，抛异常表示网络请求失败
     */
    private fun doPost(
        url: String,
        payload: JSONObject,
        retries: Int
    ): VelvaTroNetworkResponse {
        val connectTimeout =
            AppPrefHelper.CONNECT_TIMEOUT
        val readTimeout =
            AppPrefHelper.READ_TIMEOUT
        // Declared outside the try so the finally block can disconnect the connection this attempt
        // opened, even when writing the body fails.
        var httpClient: HttpURLConnection? = null

        try {
            // Tag the network traffic of this thread
            TrafficStats.setThreadStatsTag(102)

            // Set up the connection
            val connection =
                URL(url).openConnection() as HttpURLConnection
            httpClient = connection
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.doInput = true
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("Authorization", java.lang.String.format("Bearer %s", AppPrefHelper.KEY_APPKEY))

            // Set POST method
            connection.requestMethod = "POST"
            // Writing and closing the body sends the request, and reading responseCode afterwards
            // waits for the server's status line.
            val outputStreamWriter =
                OutputStreamWriter(connection.outputStream)
            outputStreamWriter.write(payload.toString())
            outputStreamWriter.flush()
            outputStreamWriter.close()
            val responseCode =
                connection.responseCode

            // Retry to execute request, in case of error condition in server (response_code 500+)
            if (responseCode >= 500 && retries < AppPrefHelper.MAX_RETRIES) {
                try {
                    // An interrupted wait is only logged, and the retry still goes ahead.
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception " + e.message)
                }
                // The nested call runs inside this try, so the finally block disconnects this
                // attempt's connection only after the retry has returned or thrown.
                return doPost(
                    url,
                    payload,
                    retries + 1
                )
            } else {
                val connectionResponse: VelvaTroNetworkResponse

                try {
                    // errorStream holds the body of a failure reply and is null when the server
                    // sent none. In that case the regular input stream is read, and for codes such
                    // as 404 that read throws FileNotFoundException.
                    connectionResponse = if (responseCode != 200 && connection.errorStream != null) {
                        // We are in an error type of response
                        VelvaTroNetworkResponse(
                            responseCode,
                            VelvaTroUtil.getInputStreamString(connection.errorStream)
                        )
                    } else {
                        // Otherwise read the regular input stream
                        VelvaTroNetworkResponse(
                            responseCode,
                            VelvaTroUtil.getInputStreamString(connection.inputStream)
                        )
                    }
                } catch (e: FileNotFoundException) {
                    // A missing body is not treated as a failure: the status code is kept and the
                    // data is empty. Other I/O errors while reading reach the outer catches and
                    // are retried.
                    VelvaTroLogger.v("A exception occurred with this request $url")
                    return VelvaTroNetworkResponse(responseCode, "")
                }
                // Every response from this class carries an empty request id.
                connectionResponse.setRequestId("")

                return connectionResponse
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException must be caught before its supertypes InterruptedIOException
            // and IOException. All three branches retry until the limit, then throw
            // ERROR_NO_CONNECTIVITY.
            VelvaTroLogger.v("Occurred exception while attempting network request, SocketTimeoutException: " + e.message)
            if (retries < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e2: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception " + e2.message)
                }
                return doPost(
                    url,
                    payload,
                    retries + 1
                )
            } else {
                // A null or empty exception message becomes an empty string, so the thrown
                // exception never carries a null message.
                throw VelvaTroNetworkException(
                    VelvaTroCode.ERROR_NO_CONNECTIVITY.getCode(),
                    if (e.message.isNullOrEmpty()) "" else e.message!!
                )
            }
        } catch (e: InterruptedIOException) {
            VelvaTroLogger.v("Occurred exception while attempting network request, InterruptedIOException: " + e.message)
            if (retries < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e2: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception " + e2.message)
                }
                return doPost(
                    url,
                    payload,
                    retries + 1
                )
            } else {
                throw VelvaTroNetworkException(VelvaTroCode.ERROR_NO_CONNECTIVITY.getCode(), if (e.message.isNullOrEmpty()) "" else e.message!!)
            }
        } catch (e: IOException) {
            // This also catches MalformedURLException from the URL constructor, so a bad address
            // is retried like a network failure before it is thrown.
            VelvaTroLogger.v("Occurred exception while attempting network request, IOException: " + e.message)
            if (retries < AppPrefHelper.MAX_RETRIES) {
                try {
                    Thread.sleep(AppPrefHelper.RETRIES_INTERVAL)
                } catch (e2: InterruptedException) {
                    VelvaTroLogger.e("Retry request exception " + e2.message)
                }
                return doPost(
                    url,
                    payload,
                    retries + 1
                )
            } else {
                throw VelvaTroNetworkException(
                    VelvaTroCode.ERROR_NO_CONNECTIVITY.getCode(),
                    if (e.message.isNullOrEmpty()) "" else e.message!!
                )
            }
        } catch (e: Exception) {
            // Errors that are not I/O errors fail at once without retrying. One example is a
            // ClassCastException when the URL does not open an HTTP connection.
            VelvaTroLogger.v("Occurred exception while attempting network request, Exception: " + e.message)
            throw VelvaTroNetworkException(
                VelvaTroCode.ERROR_NO_CONNECTIVITY.getCode(),
                if (e.message.isNullOrEmpty()) "" else e.message!!
            )
        } finally {
            // Close the connection (if necessary)
            if (httpClient != null) {
                // Runs for every attempt, including frames whose nested retry has already produced
                // the result.
                httpClient.disconnect()
            }
        }
    }
}
