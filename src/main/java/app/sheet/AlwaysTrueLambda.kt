package app.sheet

import N.b1_2
import kotlin.jvm.internal.Lambda

/**
 * Accepts every sheet value change.
 */
object AlwaysTrueLambda : Lambda<Boolean>(1), Function1<b1_2, Boolean> {
    /**
     * No change is refused, so the sheet can move to any value.
     */
    override fun invoke(value: b1_2): Boolean = true
}
