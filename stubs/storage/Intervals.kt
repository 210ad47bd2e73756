// Stand-in for the payment SDK's app-info store, whose app version, I/O context and preferences are private in the served class.
package storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

class Intervals(
    context: Context,
    @JvmField val appVersion: Int,
    @JvmField val ioContext: CoroutineContext
) {
    private val context = context.applicationContext ?: context

    fun preferences(): SharedPreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
}
