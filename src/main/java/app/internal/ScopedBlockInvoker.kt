/*
 * Runs a PaymentMethod block against a ScopedSink built from the target MutableState and the
 * coroutine context of the scope it is invoked with. invoke makes a fresh copy through create,
 * which stores the CoroutineScope in scope, and runs that copy. The copy sets label to 1 before
 * calling the block, so any re-entry only rethrows a failed result, and a label above 1 throws
 * IllegalStateException.
 */
package app.internal

import app.forms.PaymentMethod
import app.platform.util.CompatUtils
import j9.i_2
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ScopedBlockInvoker(
    private val block: PaymentMethod,
    private val target: MutableState,
    completion: Continuation<Unit>?,
) : i_2(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * scope holds the CoroutineScope given to invoke; only create sets it, and only step 0 reads
     * it.
     */
    private var scope: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> {
        val invoker = ScopedBlockInvoker(block, target, completion as Continuation<Unit>)
        invoker.scope = value
        return invoker
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? {
        // A new instance does the work, so this object stays at label 0 and can be invoked again.
        val create = create(p1, p2) as ScopedBlockInvoker
        return create.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CompatUtils.throwIfFailed(result)
                val coroutine = scope as CoroutineScope
                val sink = ScopedSink(target, coroutine.coroutineContext)
                label = 1
                // This object is passed as the continuation, and step 0 returns Unit after the
                // call whatever the block returns.
                block.invoke(sink, this)
            }

            1 -> {
                CompatUtils.throwIfFailed(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }
}
