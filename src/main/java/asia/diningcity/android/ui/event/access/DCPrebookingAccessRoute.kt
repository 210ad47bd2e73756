package asia.diningcity.android.ui.event.access

import asia.diningcity.android.global.DCEventAccessCodeType

/**
 * Result of routing an access code; Unavailable means the code was blank.
 */
sealed class DCPrebookingAccessRoute {

    data class NativeDetail(val accessId: String) : DCPrebookingAccessRoute()

    data class WebDeeplink(val branchUrl: String) : DCPrebookingAccessRoute()

    data class Verify(
        val type: DCEventAccessCodeType,
        val accessCode: String
    ) : DCPrebookingAccessRoute()

    object Unavailable : DCPrebookingAccessRoute()
}
