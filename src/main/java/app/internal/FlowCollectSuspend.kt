/*
 * Collects a flow into a ScopedSink as a two-step state machine. The flow is collected directly
 * when the stored context is EmptyCoroutineContext; any other context hands the work to
 * kotlinx.coroutines.G_2.C. invoke uses create to make a fresh object that carries the context,
 * the flow and the given sink, then runs that copy. label records the pending step, so a resume
 * after suspension only checks the result and does not start again.
 */
package app.internal

import j9.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.f_2

internal class FlowCollectSuspend(
    private val collectContext: CoroutineContext,
    private val flow: f_2,
    completion: Continuation<Unit>?,
) : i_2(2, completion),
    Function2<ScopedSink, Continuation<Unit>, Any?> {
    /**
     * label is 0 before the first run. It becomes 1 after direct collection has started and 2
     * after the context path has started. Any other value is rejected with IllegalStateException.
     */
    private var label = 0
    /**
     * sinkArg holds the ScopedSink given to invoke. Only create sets it, and only step 0 reads it.
     */
    private var sinkArg: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> {
        val fn = FlowCollectSuspend(collectContext, flow, completion as Continuation<Unit>)
        fn.sinkArg = value
        return fn
    }

    override fun invoke(
        p1: ScopedSink,
        p2: Continuation<Unit>,
    ): Any? {
        // The work runs on a new instance, so this object's label and sinkArg keep their starting
        // values and it can serve later invoke calls.
        val created = create(p1, p2) as FlowCollectSuspend
        return created.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                app.platform.util.CompatUtils.throwIfFailed(result)
                val sink = sinkArg as ScopedSink
                val ctx = collectContext
                // Example: with EmptyCoroutineContext the flow gets FlowCollectorLambdaSink(sink,
                // 0). With any other context it is wrapped in FlowCollectorLambda and passed with
                // ctx to G_2.C.
                if (ctx == EmptyCoroutineContext) {
                    val collector = FlowCollectorLambdaSink(sink, 0)
                    // label is set before the call, so a later resume of this object goes to the
                    // 1, 2 branch instead of collecting again.
                    label = 1
                    if (flow.d(collector, this) == suspendResult) {
                        return suspendResult
                    }
                } else {
                    val collectLambda = FlowCollectorLambda(flow, sink, null)
                    label = 2
                    if (kotlinx.coroutines.G_2.C(ctx, collectLambda, this) == suspendResult) {
                        return suspendResult
                    }
                }
            }

            1, 2 -> {
                app.platform.util.CompatUtils.throwIfFailed(result)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }
}
