package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/** Queue of runnables run in order; [a] runs everything queued so far. */
class m_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    fun a() {
        while (true) {
            (d.poll() ?: return).run()
        }
    }
}
