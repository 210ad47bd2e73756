/*
 * Runnable that sends an access code's target to the fragment held by the callback. With
 * ACTION_REDIRECT, a redirect link that starts with a fixed https prefix goes to sendDeepLink with
 * "pop_when_loaded", and any other redirect link opens in a DCDeepLinkBrowserFragment. Any other
 * action value sends deeplinkUrl instead.
 */
package asia.diningcity.android.fragments

import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCDeepLinkDataModel
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment
import java.util.Locale

/**
 * Navigates to the redirect link or the deep link of an access code.
 */
class AccessCodeRedirectHandler(
    val callback: DeepLinkCallbackHandler,
    val accessCode: DCAccessCodeModel,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            ACTION_REDIRECT -> {
                // The prefix check ignores case, and a null or empty redirect link counts as
                // false, so it takes the browser branch with that null or empty value as
                // extraInfo.
                val isAllAppLink = accessCode.redirectLink
                    ?.let { it.isNotEmpty() && it.lowercase(Locale.getDefault()).startsWith("https://links.example/") }
                    ?: false
                if (isAllAppLink) {
                    val link = accessCode.redirectLink
                    callback.fragment.sendDeepLink("pop_when_loaded", link)
                } else {
                    val deepLinkData = DCDeepLinkDataModel()
                    deepLinkData.extraInfo = accessCode.redirectLink
                    val fragment = DCDeepLinkBrowserFragment.newInstance(deepLinkData, null)
                    callback.fragment.replaceFragment(fragment, null, true)
                }
            }
            else -> {
                val deeplinkUrl = accessCode.deeplinkUrl
                callback.fragment.sendDeepLink("pop_when_loaded", deeplinkUrl)
            }
        }
    }

    companion object {
        const val ACTION_REDIRECT = 0
    }
}
