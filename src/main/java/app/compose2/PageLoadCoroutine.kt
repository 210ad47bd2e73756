/*
 * Runs one suspending call as a resumable state machine. Label 0 starts C.Z0_2.d with the pointer
 * scope and two handlers built from the captured text, states and block. Label 1 handles the
 * resume after that call suspended. create makes a fresh instance for each invocation and stores
 * the receiver in scope, which invokeSuspend reads.
 */
package app.compose2

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PageLoadCoroutine(
    val text: B0.g_2,
    val layoutState: State<*>,
    val pressedState: State<*>,
    val block: Function1<*, *>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = PageLoadCoroutine(text, layoutState, pressedState, block, completion)
        coroutine.scope = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as q0.C_2, p2 as Continuation<*>) as PageLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                kotlin.ResultKt.throwOnFailure(result)
                val pointerScope = scope as q0.C_2
                // label is set before the call, so a later resume enters the label 1 branch
                // instead of starting the call again.
                label = 1
                if (C.Z0_2.d(
                        pointerScope,
                        L.u0_2(text, layoutState, pressedState, null, 1),
                        B.s(text, layoutState, block, 23),
                        this,
                        3,
                    ) === suspended
                ) {
                    return suspended
                }
            }

            // On resumption only a failed result is rethrown; success ends the coroutine with
            // Unit.
            1 -> kotlin.ResultKt.throwOnFailure(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
