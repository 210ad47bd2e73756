/*
 * Adapts a Kotlin function to a LiveData Observer and calls it on every change; equality and hash
 * come from the wrapped function, so wrappers of equal functions compare equal.
 */
package asia.diningcity.android.ui.event.component

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EventListStyleViewListener<T>(
    private val function: (T) -> Unit)
        : Observer<T>, FunctionAdapter {

            override fun onChanged(value: T) { function(value) }

            override fun getFunctionDelegate(): Function<*> = function

            override fun equals(other: Any?): Boolean =
                other is Observer<*> && other is FunctionAdapter &&
                        function == other.getFunctionDelegate()

            override fun hashCode(): Int = function.hashCode()
}
