/*
 * Parcelable value carrying a session client secret, a publishable key and an optional account id;
 * its toString prints all three fields.
 */
package app.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DordeVikConfiguration(
    val dordeVikSessionClientSecret: String,
    val publishableKey: String,
    val stripeAccountId: String?,
) : Parcelable {

    override fun toString(): String =
        "Configuration(dordeVikSessionClientSecret=$dordeVikSessionClientSecret, publishableKey=$publishableKey, stripeAccountId=$stripeAccountId)"
}
