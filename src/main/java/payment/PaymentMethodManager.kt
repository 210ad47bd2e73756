/*
 * Wraps a StateManager repository to detach, list and retrieve payment methods. Each request
 * carries options built from a key or customer id plus the Composer's stripeAccountId, along with
 * productUsageTokens. Detach and list return a Result, while retrieve returns the value or null.
 */
package payment

import config.Composer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import logging.Analytics
import model.PaymentMethodRef
import network.NavigationArguments
import params.PaymentParams
import app.di.ContextHolder
import repository.StateManager

class PaymentMethodManager(
    val stripeRepository: StateManager,
    val lazyPaymentConfig: ContextHolder,
    val logger: Analytics,
    val workContext: CoroutineContext,
    val productUsageTokens: Set<String>,
) {
    suspend fun detachPaymentMethod(params: PaymentParams, paymentMethodId: String): Result<Any?> {
        val composer = lazyPaymentConfig.get() as Composer
        val options = NavigationArguments(4, params.publishableKey, composer.stripeAccountId)
        val result = stripeRepository.removePaymentMethod(options, paymentMethodId, productUsageTokens)
        val failure = result.exceptionOrNull()
        if (failure != null) {
            // Logs the failure but still returns it, so callers see the failed Result as well.
            logger.logError("Failed to detach payment method $paymentMethodId.", failure)
        }
        return result
    }

    suspend fun listPaymentMethods(params: PaymentParams, methods: ArrayList<PaymentMethodRef>, tolerateErrors: Boolean): Result<ArrayList<Any?>> {
        // Switches to workContext and hands this coroutine scope to PaymentMethodsFetch, which
        // starts one concurrent fetch per method.
        return withContext(workContext) {
            PaymentMethodsFetch(methods, this@PaymentMethodManager, params, tolerateErrors).invoke(this)
        }
    }

    suspend fun retrievePaymentMethod(paymentMethodId: String, customerId: String?): Any? {
        val composer = lazyPaymentConfig.get() as Composer
        // Uses customerId as the first key value here, where detach and list use the publishable
        // key.
        val options = NavigationArguments(4, customerId, composer.stripeAccountId)
        val result = stripeRepository.retrieveMethod(options, paymentMethodId, productUsageTokens)
        // Turns a failed retrieve into null without logging it.
        return result.getOrNull()
    }
}
