/*
 * Calls the state manager to create either a payment method or a Link payment method. Each call
 * parses the raw params string into a pair and adds navigation arguments plus a fixed type list.
 * Both parsing failures and failed repository results come back as a failed Result.
 */
package paymentmethod.repository

import model.LinkPaymentMethodResult
import model.ParsedLinkParams
import model.ParsedPaymentParams
import model.PaymentMethodResult
import navigation.NavigationArguments
import payments.StateManager

class PaymentMethodRepositoryHelper(
    val repository: StateManager
) {
    companion object {
        /**
         * The same single-entry type list is passed to both creation calls.
         */
        @JvmField
        val paymentMethodTypes = listOf("payment_method")
    }

    suspend fun createPaymentMethod(
        name: String,
        clientSecret: String,
        params: String,
        customerId: String
    ): Result<PaymentMethodResult> = runCatching {
        // A parse error thrown here is caught by runCatching and returned as a failure.
        val data = ParsedPaymentParams(params)
        val nav = NavigationArguments(4, name, customerId)
        // getOrThrow rethrows the repository's failure so that the outer runCatching returns it
        // directly, instead of a nested Result.
        repository.createPaymentMethod(data.first, data.second, clientSecret, nav, paymentMethodTypes).getOrThrow()
    }

    suspend fun createLinkPaymentMethod(
        name: String,
        clientSecret: String,
        params: String,
        customerId: String
    ): Result<LinkPaymentMethodResult> = runCatching {
        // Parsed the same way as the payment-method case, but into the Link parameter type.
        val data = ParsedLinkParams(params)
        repository.createLinkPaymentMethod(
            data.first,
            data.second,
            clientSecret,
            NavigationArguments(4, name, customerId),
            paymentMethodTypes
        ).getOrThrow()
    }
}
