/*
 * Defines a suspend lambda with two states. It hands A.d_2.b the animatable, a target of 1.0 when
 * enabled or 0.8 otherwise, and animationSpec, and returns Unit once that call has completed; it
 * has no completion callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.payment.ui

import app.platform.util.CompatUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ScaleFadeCoroutine(
    val animatable: A.d_2,
    val enabled: Boolean,
    val animationSpec: A.x0_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the first run, 1 once the call is started; other values throw.
     */
    var label: Int = 0

    /**
     * Each invoke works on a new copy whose label is 0, so one instance can be launched more than
     * once.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScaleFadeCoroutine(this.animatable, this.enabled, this.animationSpec, completion as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as ScaleFadeCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED
        val i = this.label

        // State 0 starts the animation, state 1 resumes once it has finished.
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CompatUtils.throwIfFailed(result)
        } else {
            CompatUtils.throwIfFailed(result)
            val targetValue: Float? = if (this.enabled) 1.0f else 0.8f
            // Set before the call so that a resume after suspension returns Unit instead of
            // starting again.
            this.label = 1
            if (A.d_2.b(this.animatable, targetValue, this.animationSpec, this) == suspendResult) {
                return suspendResult
            }
        }
        return Unit
    }
}
