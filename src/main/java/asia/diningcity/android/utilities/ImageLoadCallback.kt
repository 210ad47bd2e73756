/*
 * Callback that reports whether an image load succeeded, or the exception when it failed.
 */
package asia.diningcity.android.utilities

interface ImageLoadCallback {
    fun onSuccess()
    fun onError(e: Exception)
}
