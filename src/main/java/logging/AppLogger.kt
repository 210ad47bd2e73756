/*
 * Offers many names for the same few log calls. Each picks a priority from android.util.Log: DEBUG
 * for d, debug, log and their variants, or INFO, WARN or ERROR. Each then passes everything to the
 * private send, which hands it to Logger.root, whose prepareLog formats the text and whose log
 * fans the line out to each planted tree.
 */
package logging

import android.util.Log

/**
 * The app's log calls: each formats its message with the arguments, String.format style, and
 * logs it with the throwable's stack trace through the trees planted in [Logger].
 */
object AppLogger {
    /**
     * logger and instance both refer to the object itself, so Java callers can reach it as a
     * static field under either name.
     */
    @JvmField
    val logger: AppLogger = this

    @JvmField
    val instance: AppLogger = this

    /**
     * The array is spread back into a vararg here. With an empty array, prepareLog leaves the
     * message unformatted, so a literal % in it is not read as a format sign.
     */
    private fun send(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        Logger.root.prepareLog(priority, t, message, *args)
    }

    /**
     * For a call like d("x", e), Kotlin picks this overload because Throwable? is more specific
     * than Any?, so e is logged as the stack trace rather than used as a format argument.
     */
    fun d(message: String?, t: Throwable?, vararg args: Any?) = send(Log.DEBUG, t, message, args)

    fun d(message: String?, vararg args: Any?) = send(Log.DEBUG, null, message, args)

    fun debug(message: String?, t: Throwable?, vararg args: Any?) = send(Log.DEBUG, t, message, args)

    fun debug(message: String?, vararg args: Any?) = send(Log.DEBUG, null, message, args)

    fun log(message: String?, t: Throwable?, vararg args: Any?) = send(Log.DEBUG, t, message, args)

    fun log(message: String?, vararg args: Any?) = send(Log.DEBUG, null, message, args)

    fun logMessage(message: String?) = send(Log.DEBUG, null, message, emptyArray())

    fun logFormatted(message: String?, vararg args: Any?) = send(Log.DEBUG, null, message, args)

    fun info(message: String?, vararg args: Any?) = send(Log.INFO, null, message, args)

    fun warn(message: String?, vararg args: Any?) = send(Log.WARN, null, message, args)

    fun warn(t: Throwable?, message: String?, vararg args: Any?) = send(Log.WARN, t, message, args)

    fun e(message: String?, vararg args: Any?) = send(Log.ERROR, null, message, args)

    fun error(message: String?, t: Throwable?, vararg args: Any?) = send(Log.ERROR, t, message, args)

    fun error(message: String?, vararg args: Any?) = send(Log.ERROR, null, message, args)

    fun errorWithThrowable(message: String?, t: Throwable?, vararg args: Any?) = send(Log.ERROR, t, message, args)

    fun exception(message: String?, t: Throwable?) = send(Log.ERROR, t, message, emptyArray())

    fun logError(message: String?, t: Throwable?, vararg args: Any?) = send(Log.ERROR, t, message, args)

    /**
     * The message is null here, so the logged text is the stack trace alone.
     */
    fun logException(t: Throwable?) = send(Log.ERROR, t, null, emptyArray())

    fun logException(message: String?, t: Throwable?, vararg args: Any?) = send(Log.ERROR, t, message, args)
}
