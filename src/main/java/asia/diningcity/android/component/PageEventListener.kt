package asia.diningcity.android.component

/**
 * Callback type taken by PageContext.registerPageEventListener.
 */
interface PageEventListener {
    fun onPageEvent(
        action: String,
        data: Any? = null,
    )
}
