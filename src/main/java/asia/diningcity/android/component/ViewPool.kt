/*
 * Reuses views by class through one global map of stacks of weak references. Recycle pushes a view
 * under its runtime class, and obtain pops until it finds a view still alive, falling back to the
 * factory.
 */
package asia.diningcity.android.component

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.Stack

object ViewPool {

    @JvmField
    val pools: LinkedHashMap<Class<*>, Stack<WeakReference<View>>> = LinkedHashMap()

    @JvmStatic
    fun obtain(clazz: Class<out View>, factory: () -> Any): View {
        // Entries are keyed by the exact class passed in, so a view is reused only when asked for
        // with its own runtime class.
        val pool = pools.getOrPut(clazz, { Stack() })
        while (pool.isNotEmpty()) {
            pool.pop().get()?.let { view ->
                return view
            }
        }
        return factory() as View
    }

    @JvmStatic
    fun recycle(view: View) {
        val pool = pools.getOrPut(view.javaClass, { Stack() })
        pool.push(WeakReference(view))
    }

    @JvmStatic
    fun recycleChildren(view: ViewGroup) {
        // Goes from the last child to the first, so child 0 is pushed last and handed out first.
        for (i in view.childCount-1 downTo 0) {
            recycle(view.getChildAt(i))
        }
        view.removeAllViews()
    }

}
