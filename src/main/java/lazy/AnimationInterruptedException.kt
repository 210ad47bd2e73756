/*
 * Cancellation exception carrying an item value and the animation that was running.
 */
package lazy

import app.ui.Animation2
import java.util.concurrent.CancellationException

class AnimationInterruptedException(
    val value: Int,
    val previousAnimation: Animation2
) : CancellationException()
