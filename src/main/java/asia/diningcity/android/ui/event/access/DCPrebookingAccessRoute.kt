/*
 * Sealed set of the outcomes for opening a prebooking access code: native detail, web deeplink,
 * verification, or no usable route.
 */
package asia.diningcity.android.ui.event.access

import app.enums.AccessCategory

sealed class DCPrebookingAccessRoute {

    data class NativeDetail(val accessId: String) : DCPrebookingAccessRoute()

    data class WebDeeplink(val branchUrl: String) : DCPrebookingAccessRoute()

    data class Verify(
        val type: AccessCategory,
        val accessCode: String
    ) : DCPrebookingAccessRoute()

    object Unavailable : DCPrebookingAccessRoute()
}
