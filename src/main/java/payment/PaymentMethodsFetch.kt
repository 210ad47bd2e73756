/*
 * Fetches every requested payment method concurrently within the caller's scope and waits for all
 * of them. It then joins the successful lists into one list, keeping the request order. An empty
 * methods list yields success with an empty list.
 */
package payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.PaymentMethodRef
import params.PaymentParams

class PaymentMethodsFetch(
    private val methods: ArrayList<*>,
    private val owner: PaymentMethodManager,
    private val params: PaymentParams,
    private val tolerateErrors: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<ArrayList<Any?>> {
        val fetchJobs = methods.map { method ->
            scope.async {
                // Each element must be a PaymentMethodRef, or the cast throws inside its async
                // job.
                PaymentMethodFetch(owner, params, method as PaymentMethodRef).invoke()
            }
        }

        val accumulator = ArrayList<Any?>()
        val results = fetchJobs.awaitAll()
        for (result in results) {
            val failure = result.exceptionOrNull()
            if (failure != null) {
                // With tolerateErrors set, a failed fetch is skipped. Otherwise the first failure
                // in request order is returned, and the lists already gathered are discarded.
                if (tolerateErrors) {
                    continue
                }
                return Result.failure(failure)
            }
            accumulator.addAll(result.getOrNull() as List<*>)
        }
        return Result.success(accumulator)
    }
}
