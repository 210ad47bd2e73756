/*
 * Turns each value arriving at a flow transform into emissions on the collector, with kind
 * choosing the route. Kinds 0 and 2 unpack a combined array into a combiner or a four-argument
 * function, and kind 1 maps the value with a one-argument suspend function. Any other kind treats
 * the value as a configuration and forwards the updates of its repository session.
 */
package app.flow

import combiner.ValuesCombiner
import config.Configuration
import config.ConfigurationRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transform run for each incoming value of a flow; [kind] selects how [source]
 * turns that value into emissions on the collector.
 */
class SuspendInvoker(
    private val kind: Int,
    private val source: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, data: Any?) {
        when (kind) {
            0 -> {
                // Exactly indexes 0 through 5 are read, so an array shorter than six throws.
                val values = data as Array<*>
                collector.emit(
                    (source as ValuesCombiner).combine(
                        values[0],
                        values[1],
                        values[2],
                        values[3],
                        values[4],
                        values[5]
                    )
                )
            }
            1 -> {
                // Emits exactly one result for each incoming value.
                collector.emit((source as suspend (Any?) -> Any?).invoke(data))
            }
            2 -> {
                val values = data as Array<*>
                collector.emit(
                    (source as suspend (Any?, Any?, Any?, Any?) -> Any?).invoke(
                        values[0],
                        values[1],
                        values[2],
                        values[3]
                    )
                )
            }
            else -> {
                // Reached for any kind other than 0, 1 or 2.
                val configuration = data as Configuration
                val repository = source as ConfigurationRepository
                val updates = repository.sessionFor(configuration).state().updates
                // emitAll suspends until the updates flow completes, forwarding each of its values
                // to this collector.
                collector.emitAll(updates)
            }
        }
    }
}
