/*
 * Runs one of four actions on a nullable dispatcher, chosen by doChildren. 0 calls c only when the
 * dispatcher exists. 1 and any value above 2 call c and throw NullPointerException on null. 2
 * scans the list b from its end and then clears c.
 */
package app.compose2

import androidx.activity.s
import androidx.activity.z_2
import kotlin.jvm.internal.Lambda

class BackCallbackLambda(
    val dispatcher: z_2?,
    val doChildren: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (doChildren) {
            0 -> {
                dispatcher?.c()
            }

            1 -> {
                dispatcher!!.c()
            }

            2 -> {
                val target = dispatcher!!
                val callbacks = target.b
                val iterator = callbacks.listIterator(callbacks.size)
                // Walks back to the last enabled callback
                var callback: Any?
                do {
                    if (!iterator.hasPrevious()) {
                        callback = null
                        break
                    }
                    callback = iterator.previous()
                } while (!(callback as s).a)
                target.c = null
            }

            else -> {
                dispatcher!!.c()
            }
        }
    }
}
