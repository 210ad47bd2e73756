package app.accesscode

import app.enums.AccessCategory
import asia.diningcity.android.model.DCAccessCodeModel

/**
 * Resolves an access code model to a routing target:
 *
 *   - Empty         → the trimmed code is empty
 *   - WebDeeplink   → auth needed and a deeplink URL is present
 *   - NativeDetail  → auth needed without a deeplink URL
 *   - Verify        → otherwise, with the invite/bank/access category
 */
object AccessTargetResolver {
    fun resolve(model: DCAccessCodeModel): AccessTarget {
        val code = model.code?.trim().orEmpty()
        if (code.isEmpty()) return AccessTarget.Empty

        if (model.needAuth == true) {
            val branchUrl = model.deeplinkUrl?.trim().orEmpty()
            if (branchUrl.isEmpty()) {
                return AccessTarget.NativeDetail(accessId = code)
            }
            return AccessTarget.WebDeeplink(branchUrl = branchUrl)
        }

        val accessCategory = when {
            code == "invitecode" -> AccessCategory.invite
            model.isBank == true -> AccessCategory.bank
            else -> AccessCategory.access
        }
        return AccessTarget.Verify(type = accessCategory, accessCode = code)
    }
}
