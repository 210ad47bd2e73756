/*
 * Builds flows whose collect behaviour is chosen by the integer kind, with source and argument
 * holding whatever that kind needs. Kinds 0 and 12 combine an array of flows and hand each
 * combined array to a SuspendInvoker, which emits the transformed result. Every other kind
 * collects one upstream flow through a collector that wraps the downstream collector together with
 * argument. All casts are unchecked, so a kind paired with a source or argument of the wrong type
 * fails only when collect runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import B.u0_2
import D9.K_2
import app.collector.DispatchingCollector
import flows.FlowArrayFactory
import kotlin.jvm.internal.r_2
import kotlinx.coroutines.flow.E_2
import kotlinx.coroutines.flow.F_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.H_2
import kotlinx.coroutines.flow.Y_2
import kotlinx.coroutines.flow.a0_2
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.internal.combineInternal
import mapping.MappingCollector
import transforms.ForwardingCollector
import transforms.RelayingCollector

class FlowWrapper(
    private val source: Any,
    private val kind: Int,
    private val argument: Any?,
) : Flow<Any?> {

    /**
     * Fixes kind 12, so the four-argument transform is run through SuspendInvoker kind 2 on each
     * combined array.
     */
    constructor(
        flows: Array<Flow<Any?>>,
        transform: suspend (Any?, Any?, Any?, Any?) -> Any?,
    ) : this(flows, 12, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flows = source as Array<Flow<Any?>>
                // SuspendInvoker kind 0 reads indexes 0 through 5 of each combined array, so this
                // path needs at least six values per array.
                collector.combineInternal(
                    flows,
                    FlowArrayFactory(flows, 3) as () -> Array<Any?>?,
                    SuspendInvoker(0, argument)
                )
            }
            // Each kind passes its own fixed mode number to DispatchingCollector, which is not the
            // kind itself: kind 1 becomes mode 4, kind 2 mode 5, and kind 13 mode 16.
            1 -> (source as c0_2).collect(DispatchingCollector(collector, 4, argument))
            2 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 5, argument))
            3 -> (source as FlowWrapper).collect(DispatchingCollector(collector, 6, argument))
            4 -> (source as E_2).collect(MappingCollector(collector, argument, 2))
            5 -> (source as c0_2).collect(DispatchingCollector(collector, 7, argument))
            6 -> (source as E_2).collect(DispatchingCollector(collector, 8, argument))
            7 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 9, argument))
            8 -> {
                // argument must be a Y_2 for this kind, or the cast throws before any collection
                // starts.
                val innerCollector = K_2(r_2(), collector, argument as Y_2, 3)
                (source as D9.r_2).collect(innerCollector)
            }
            9 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 10, argument))
            10 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 11, argument))
            // Uses the DispatchingCollector constructor that takes a u0_2 argument and no mode
            // number.
            11 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, argument as u0_2))
            12 -> {
                // The transform gets only the first four values of each combined array, so any
                // further entries are ignored.
                collector.combineInternal(
                    source as Array<Flow<Any?>>,
                    F_2.b as () -> Array<Any?>?,
                    SuspendInvoker(2, argument)
                )
            }
            13 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 16, argument))
            14 -> (source as E_2).collect(ForwardingCollector(collector, argument, 1))
            15 -> (source as c0_2).collect(DispatchingCollector(collector, 17, argument))
            16 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 18, argument))
            17 -> (source as a0_2).collect(DispatchingCollector(collector, 19, argument))
            18 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 20, argument))
            19 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 21, argument))
            20 -> (source as E_2).collect(RelayingCollector(collector, argument, 1))
            // This kind, and every kind above 21 through the else branch, collects the flow held
            // in the H_2 source's a field rather than the source itself.
            21 -> (source as H_2).a.collect(DispatchingCollector(collector, 22, argument))
            else -> (source as H_2).a.collect(DispatchingCollector(collector, 23, argument))
        }
    }
}
