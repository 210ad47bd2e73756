/*
 * Holds a nullable email address and a nullable promotion flag.
 */
package asia.diningcity.android.ui.auth.data

data class EmailInputParam(
    val email: String?,
    val promotion: Boolean?,
)
