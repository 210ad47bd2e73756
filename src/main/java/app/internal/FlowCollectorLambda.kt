/*
 * Collects a flow once into a ScopedSink, wrapped as FlowCollectorLambdaSink(sink, 1), as a
 * resumable state machine. invoke builds a fresh copy through create and then starts it. create
 * ignores the scope value and carries over only the flow and the sink. label moves from 0 to 1
 * before the collection call, so a resume only rethrows a failed result and then returns Unit.
 */
package app.internal

import j9.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.f_2

internal class FlowCollectorLambda(
    private val flow: f_2,
    private val sink: ScopedSink,
    completion: Continuation<Unit>?,
) : i_2(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> = FlowCollectorLambda(flow, sink, completion as Continuation<Unit>)

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? {
        val lambda = create(p1, p2) as FlowCollectorLambda
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                app.platform.util.CompatUtils.throwIfFailed(result)
                // The second argument here is 1, while the empty-context path in
                // FlowCollectSuspend passes 0 for the same sink.
                val sinker = FlowCollectorLambdaSink(sink, 1)
                label = 1
                // When the flow suspends, COROUTINE_SUSPENDED is passed up, and this object is
                // later resumed into the 1 branch.
                if (flow.d(sinker, this) == suspendResult) {
                    return suspendResult
                }
            }

            1 -> {
                app.platform.util.CompatUtils.throwIfFailed(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }
}
