/*
 * A no-argument action over one `OffsetTracker`. Discriminators 0 and 1 both set `tracking` to
 * false and return `Unit`. Any other value returns a new `Offset` holding the tracker's current
 * packed offset.
 */
package app.ui

import app.core.Offset
import kotlin.jvm.internal.Lambda

class ResetAction(
    val discriminator: Int,
    val targetState: OffsetTracker
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (discriminator) {
            0 -> {
                targetState.tracking = false
                Unit
            }
            1 -> {
                targetState.tracking = false
                Unit
            }
            else -> {
                val offsetVal = targetState.offsetState.value as Offset
                val copy = offsetVal.packed
                Offset(copy)
            }
        }
    }
}
