package app.accesscode

import app.enums.AccessCategory

/**
 * Routing target resolved from an access code model. Branches are
 * exhaustive and field types are checked at compile time.
 */
sealed class AccessTarget {
    /** Web-form auth redirect — open the deeplink URL. */
    data class WebDeeplink(val branchUrl: String) : AccessTarget()

    /** Validation with the invite/bank/access category. */
    data class Verify(val type: AccessCategory, val accessCode: String) : AccessTarget()

    /** Auth-required code without a deeplink URL. */
    data class NativeDetail(val accessId: String) : AccessTarget()

    /** Empty code. */
    object Empty : AccessTarget()
}
