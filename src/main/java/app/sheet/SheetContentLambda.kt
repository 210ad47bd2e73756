package app.sheet

import Q.d0_2
import Q.y_2
import Q.z_2
import kotlin.jvm.internal.Lambda

/**
 * Empty composable content; skips when the composer allows it.
 */
object SheetContentLambda : Lambda<Unit>(2), Function2<y_2, Int, Unit> {
    override fun invoke(p1: y_2, p2: Int) {
        // Skips only when p2 masked with 0xb equals 2 and p1.x() agrees. For example, 6 passes the
        // mask and 3 does not.
        if ((p2 and 0xb) == 2 && p1.x()) {
            p1.O()
        } else {
            val marker: d0_2 = z_2.a
        }
    }
}
