/*
 * Gives page code one handle on its host: the activity and fragment, navigation, deep-link
 * dispatch, and a page-event channel with listener registration.
 */
package asia.diningcity.android.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface PageContext {
    fun activity(): FragmentActivity
    fun fragment(): Fragment
    fun onBackPressed()
    fun pop()
    fun replace(fragment: Fragment)
    fun sendDeepLink(url: String)
    fun sendDeepLink(
        url: String,
        attachedData: Any?,
    )

    /**
     * Data defaults to null so an event can carry only its action.
     */
    fun sendPageEvent(
        action: String,
        data: Any? = null,
    )

    fun registerPageEventListener(listener: PageEventListener)
    fun unregisterPageEventListener(listener: PageEventListener)
}
