/*
 * Defines a suspend lambda with two states. It hands A.d_2.b the animatable, a target of 1.0 when
 * enabled or 0.0 otherwise, and animationSpec. Once that call has completed, directly or after a
 * later resume, it calls onFinished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.payment.ui

import app.platform.util.CompatUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AlphaFadeCoroutine(
    val animatable: A.d_2,
    val enabled: Boolean,
    val animationSpec: A.x0_2,
    val onFinished: () -> Unit,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 once A.d_2.b has been started;
     * any other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AlphaFadeCoroutine(this.animatable, this.enabled, this.animationSpec, this.onFinished, completion as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as AlphaFadeCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label

        // State 0 starts the fade, state 1 resumes once it has finished.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CompatUtils.throwIfFailed(result)
        } else {
            CompatUtils.throwIfFailed(result)
            val target = if (this.enabled) 1.0f else 0.0f
            val targetValue: Float? = target
            // Set to 1 before the call so that a resume after suspension enters the state-1 branch
            // instead of starting again.
            this.label = 1
            // A COROUTINE_SUSPENDED reply is passed up; any other reply falls through to
            // onFinished at once.
            if (A.d_2.b(this.animatable, targetValue, this.animationSpec, this) == suspendResult) {
                return suspendResult
            }
        }
        this.onFinished()
        return Unit
    }
}
