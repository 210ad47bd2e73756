/*
 * Steps a list scroll toward targetIndex from inside an animation callback. While
 * listState.indexOf returns null for the target, each call turns the animated value into a delta
 * against offsetRef, and may cancel the animation, keep going, or jump the list to within 100
 * items of the target. Reaching the target snaps to it and clears runningFlag; a target that is
 * found but not reached throws AnimationInterruptedException.
 */
package lazy

import app.ui.Animation2
import app.ui.AnimationScope
import gesture.Decay
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.ListScrollState
import lazylayout.VisibleItem
import scroll.ListState
import app.ui2.UiHelpers

/**
 * offsetRef, runningFlag and counter are Refs shared with the caller, so their values outlive a
 * single call; counter is only read here.
 */
class AnimateToLambda(
    val listState: ListState,
    val targetIndex: Int,
    val velocity: Float,
    val offsetRef: Ref.FloatRef,
    val decay: Decay,
    val runningFlag: Ref.BooleanRef,
    val reverse: Boolean,
    val threshold: Float,
    val counter: Ref.IntRef,
    val scrollFlags: Int,
    val animationSpec: Ref.ObjectRef<*>,
) : Lambda<Unit>(1), Function1<AnimationScope, Unit> {

    override fun invoke(animateTo: AnimationScope) {
        val indexOf = listState.indexOf(this.targetIndex)
        val scrollState = listState.state as ListScrollState
        var interrupt = indexOf
        if (indexOf == null) {
            val flingFrom: Float =
                if (this.velocity > 0)
                    UiHelpers.coerceAtMost((animateTo.value.value as Number).toFloat(), this.velocity)
                else UiHelpers.coerceAtLeast((animateTo.value.value as Number).toFloat(), this.velocity)
            // delta is the part of the bounded animated value not yet recorded in offsetRef.
            val delta: Float = flingFrom - this.offsetRef.element
            val targetValue =
                this.decay.calculateTargetValue(delta)
            // The target is looked up again, so a target that has appeared meanwhile skips
            // straight to the final reached check.
            interrupt = listState.indexOf(this.targetIndex)
            if (interrupt == null && !ScrollChecks.isTargetReached(
                    this.reverse,
                    this.listState,
                    this.targetIndex,
                    this.scrollFlags
                )
            ) {
                // If the decay's target for delta differs from delta, the scroll stops here and
                // the final reached check never runs.
                if (delta != targetValue) {
                    animateTo.cancelAnimation()
                    this.runningFlag.element = false
                    return
                } else {
                    this.offsetRef.element += delta
                }
                val t = this.threshold
                // Going past threshold against the direction of travel cancels the animation, but
                // the call still goes on to the jump and the final checks.
                if (reverse) {
                    if ((animateTo.value.value as Number).toFloat() > t) {
                        animateTo.cancelAnimation()
                    }
                } else if ((animateTo.value.value as Number).toFloat() < -t) {
                    animateTo.cancelAnimation()
                }
                // jump closer when the target is more than 100 items away
                if (this.reverse) {
                    // Jumps only once counter is 2 or more. Example: first visible 10 with target
                    // 250 gives 240, so it jumps to item 150.
                    if (this.counter.element >= 2) {
                        val fi = scrollState.layoutInfo.visibleItems.firstOrNull() as VisibleItem?
                        val index: Int = this.targetIndex - (fi?.index ?: 0)
                        if (index > 100) {
                            (this.listState.state as ListScrollState).scrollToItem(this.targetIndex - 100, 0)
                        }
                    }
                } else if (counter.element >= 2) {
                    val firstVisible: Int = (scrollState.layoutInfo.visibleItems.firstOrNull() as VisibleItem?)?.index ?: 0
                    // Example: first visible 300 with target 50 gives 250, so it jumps to item 150.
                    val index: Int = firstVisible - this.targetIndex
                    if (index > 100) {
                        (this.listState.state as ListScrollState).scrollToItem(targetIndex + 100, 0)
                    }
                }
            }
        }

        if (ScrollChecks.isTargetReached(
                this.reverse,
                this.listState,
                this.targetIndex,
                this.scrollFlags
            )
        ) {
            scrollState.scrollToItem(this.targetIndex, this.scrollFlags)
            this.runningFlag.element = false
            animateTo.cancelAnimation()
        } else {
            // When the target was found but not reached, the found value and the current
            // animationSpec leave the animation as a CancellationException.
            interrupt?.let {
                throw AnimationInterruptedException(
                    it,
                    animationSpec.element as Animation2
                )
            }
        }
    }

}
