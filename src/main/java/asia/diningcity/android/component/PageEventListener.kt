package asia.diningcity.android.component

/**
 * Callback type taken by PageContext.registerPageEventListener. The page hands each event on as
 * reportError(data, action), which reaches onPageEvent.
 */
interface PageEventListener : ErrorReporter {
    fun onPageEvent(
        action: String,
        data: Any? = null,
    )

    override fun reportError(error: Any?, query: String?) = onPageEvent(query.orEmpty(), error)
}
