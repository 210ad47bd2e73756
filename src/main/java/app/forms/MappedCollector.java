/*
 * Flow adapter over a source c0_2. Each collection wraps the downstream collector and the
 * ByteArrayPair mapper in a new DelayedTaskRunnable and collects the source into that wrapper.
 * kind 0 builds the wrapper with mode 0; every other kind, not only 1, uses mode 2.
 */
package app.forms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.c0_2;

public final class MappedCollector implements Flow {

    public final int kind;
    public final c0_2 source;
    public final ByteArrayPair mapper;

    public MappedCollector(c0_2 src, ByteArrayPair pair, int kind) {
        this.kind = kind;
        this.source = src;
        this.mapper = pair;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                DelayedTaskRunnable mapped = new DelayedTaskRunnable(collector, mapper, 0);
                Object collected = source.collect(mapped, continuation);
                // The suspension marker is passed back unchanged so the caller suspends; any other
                // completion value is replaced by Unit.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            default:
                DelayedTaskRunnable mapped2 = new DelayedTaskRunnable(collector, mapper, 2);
                Object collected2 = source.collect(mapped2, continuation);
                return collected2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected2;
        }
    }
}
