/*
 * Resolves a payment source into a PaymentSourceResult. An AppUtils source is looked up with
 * retrieveSource and cast to PaymentMethod. A PaymentSourceI is looked up with retrieveSourceById
 * and cast to SetupIntent. Both lookups pass f_2.Q("payment_method"), and a PaymentSourceFailure
 * returns the stored error.
 */
package payment

import com.bumptech.glide.f_2
import errors.WhenBranchException
import model.AppUtils
import model.PaymentMethod
import model.PaymentSource
import model.PaymentSourceFailure
import model.PaymentSourceI
import model.PaymentSourceResult
import model.SetupIntent

class PaymentSourceResolver(
    private val paymentSource: PaymentSource?,
    private val context: LayoutChangeListener,
    private val error: Throwable,
) {
    suspend fun resolve(): Result<PaymentSourceResult?> {
        if (paymentSource is AppUtils) {
            // Result.map does not catch exceptions, so a retrieved value of another type makes the
            // cast throw out of resolve instead of becoming a failure.
            return context.repository
                .retrieveSource(paymentSource.id, context.navigationArguments(), f_2.Q("payment_method"))
                .map { source -> source as PaymentMethod }
                .map { source -> PaymentSourceResult(null, null, source, null) }
        } else if (paymentSource is PaymentSourceI) {
            return context.repository
                .retrieveSourceById(paymentSource.id, context.navigationArguments(), f_2.Q("payment_method"))
                .map { source -> source as SetupIntent }
                .map { source -> PaymentSourceResult(null, null, source, null) }
        } else if (paymentSource is PaymentSourceFailure) {
            // The source already failed; report the stored error.
            return Result.failure(error)
        }

        // Reached for a null source or any other PaymentSource type.
        throw WhenBranchException(11)
    }
}
