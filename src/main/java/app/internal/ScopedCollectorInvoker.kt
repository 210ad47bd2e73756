/*
 * Runs a FlowCollectSuspend against a ScopedSink made from the target MutableState and the
 * invoking scope's coroutine context. invoke copies this object through create, with the scope
 * stored in scope, and runs the copy's invokeSuspend. Step 0 sets label to 1 and passes itself as
 * the continuation. When the collector suspends, COROUTINE_SUSPENDED is returned; on resume, step
 * 1 rethrows a failure and otherwise returns Unit.
 */
package app.internal

import app.platform.util.CompatUtils
import j9.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ScopedCollectorInvoker(
    private val block: FlowCollectSuspend,
    private val target: MutableState,
    completion: Continuation<Unit>?,
) : i_2(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * scope is set only by create and cast back to CoroutineScope in step 0.
     */
    private var scope: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> {
        val invoker = ScopedCollectorInvoker(block, target, completion as Continuation<Unit>)
        invoker.scope = value
        return invoker
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? {
        val lambda = create(p1, p2) as ScopedCollectorInvoker
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CompatUtils.throwIfFailed(result)
                val coroutine = scope as CoroutineScope
                // Each run builds its own sink from the current scope's context, so copies started
                // from different scopes do not share a sink.
                val sink = ScopedSink(target, coroutine.coroutineContext)
                label = 1
                // FlowCollectSuspend.invoke in turn creates its own instance holding this sink, so
                // the same block can serve several invokers without sharing label or sink state.
                if (block.invoke(sink, this) == suspendResult) {
                    return suspendResult
                }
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
