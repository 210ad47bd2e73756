/*
 * Holds a nullable area code and phone number pair.
 */
package asia.diningcity.android.ui.auth.data

data class PhoneInputParam(
    val areaCode: String?,
    val phone: String?,
)
