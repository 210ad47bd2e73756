/*
 * Fetches the payment methods for one PaymentMethodRef of a customer. The request options are
 * built from the publishable key and the stripeAccountId of the config held by the owner. The
 * repository result is returned unchanged, with any failure logged first.
 */
package payment

import config.Composer
import model.PaymentMethodCreateParams
import model.PaymentMethodRef
import network.NavigationArguments
import params.PaymentParams

class PaymentMethodFetch(
    private val owner: PaymentMethodManager,
    private val params: PaymentParams,
    private val method: PaymentMethodRef,
) {
    suspend operator fun invoke(): Result<List<Any?>> {
        val repository = owner.stripeRepository
        val createParams = PaymentMethodCreateParams(params.customerId, method, null, null, null)
        // Throws ClassCastException if the held config is not a Composer.
        val composer = owner.lazyPaymentConfig.get() as Composer
        val options = NavigationArguments(4, params.publishableKey, composer.stripeAccountId)
        val result = repository.fetchPaymentMethods(createParams, owner.productUsageTokens, options)
        val failure = result.exceptionOrNull()
        if (failure != null) {
            owner.logger.logError("Failed to retrieve payment methods.", failure)
        }
        return result
    }
}
