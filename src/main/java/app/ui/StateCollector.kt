/*
 * Returns a suspend block that, unless the adapter's target already equals `target`, moves the
 * adapter there with the spec currently in `specState`. It then passes the adapter's current value
 * to the listener in `listenerState`, if one is set.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import app.internal.MutableState

fun StateCollector(
    target: Any?,                          // value to compare (dependency)
    adapter: CollectionAdapter,
    specState: MutableState<Any?>,
    listenerState: MutableState<Any?>      // listener called with the current value
): suspend CoroutineScope.() -> Unit = collector@{
    val current = adapter.targetState.value
    if (target == current) {
        return@collector
    }

    val key = KeyValue.defaultValue
    val spec = specState.value as MotionSpec
    // The spec and listener are read from their states when the block runs, not when it is built.
    CollectionAdapter.moveTo(adapter, target, spec)

    val keyAfterMove = KeyValue.defaultValue
    @Suppress("UNCHECKED_CAST")
    val effectFn = listenerState.value as ((p1: Any?) -> Unit)?
    if (effectFn != null) {
        effectFn(adapter.current())
    }
}
