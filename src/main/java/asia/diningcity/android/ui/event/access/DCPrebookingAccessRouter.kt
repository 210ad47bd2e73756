package asia.diningcity.android.ui.event.access

import asia.diningcity.android.global.DCEventAccessCodeType
import asia.diningcity.android.model.DCAccessCodeModel

object DCPrebookingAccessRouter {

    @JvmStatic
    fun route(accessCode: DCAccessCodeModel): DCPrebookingAccessRoute {
        // A null, empty or whitespace-only code goes to Unavailable before needAuth is looked at.
        val accessId = accessCode.code?.trim().orEmpty()
        if (accessId.isEmpty()) return DCPrebookingAccessRoute.Unavailable

        // A null needAuth counts as false and routes to Verify.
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
    ): DCEventAccessCodeType = when {
        // The literal code "invitecode" wins over isBank.
        accessId == "invitecode" -> DCEventAccessCodeType.invite
        accessCode.isBank == true -> DCEventAccessCodeType.bank
        else -> DCEventAccessCodeType.access
    }
}
