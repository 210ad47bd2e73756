package logging

import android.util.Log

/**
 * One destination for log lines, planted in [Logger]. Priorities are those of android.util.Log
 * (2 VERBOSE through 7 ASSERT).
 */
abstract class LogTree {

    /** Lines below what this returns true for are dropped before they are formatted. */
    open fun isLoggable(priority: Int): Boolean = true

    abstract fun log(priority: Int, tag: String?, message: String?, t: Throwable?)

    /**
     * Formats [message] with [args] when there are any, appends the stack trace of [t], and hands
     * the line to [log] when [isLoggable] lets it through.
     */
    fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        if (!isLoggable(priority)) {
            return
        }
        var text = if (message != null && args.isNotEmpty()) String.format(message, *args) else message
        if (t != null) {
            val trace = Log.getStackTraceString(t)
            text = if (text.isNullOrEmpty()) trace else text + "\n" + trace
        }
        log(priority, null, text, t)
    }
}
