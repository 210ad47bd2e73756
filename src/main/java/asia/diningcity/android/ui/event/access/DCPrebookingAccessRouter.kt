/*
 * Turns an access code model into a prebooking route. A blank or missing code gives Unavailable. A
 * code with needAuth true goes to its trimmed deeplink, or to the native detail when there is no
 * deeplink. Any other code, including one whose needAuth is null, goes to verification.
 */
package asia.diningcity.android.ui.event.access

import app.enums.AccessCategory
import asia.diningcity.android.model.DCAccessCodeModel

object DCPrebookingAccessRouter {

    @JvmStatic
    fun route(accessCode: DCAccessCodeModel): DCPrebookingAccessRoute {
        val accessId = accessCode.code?.trim().orEmpty()
        if (accessId.isEmpty()) return DCPrebookingAccessRoute.Unavailable

        return if (accessCode.needAuth == true) {
            val deeplink = accessCode.deeplinkUrl?.trim()
            if (deeplink.isNullOrEmpty()) {
                DCPrebookingAccessRoute.NativeDetail(accessId)
            } else {
                DCPrebookingAccessRoute.WebDeeplink(deeplink)
            }
        } else {
            DCPrebookingAccessRoute.Verify(accessDetailType(accessCode, accessId), accessId)
        }
    }

    @JvmStatic
    fun accessDetailType(
        accessCode: DCAccessCodeModel,
        accessId: String
    ): AccessCategory = when {
        // The literal code is checked first, so an "invitecode" entry flagged as bank still maps
        // to invite.
        accessId == "invitecode" -> AccessCategory.invite
        accessCode.isBank == true -> AccessCategory.bank
        else -> AccessCategory.access
    }
}
