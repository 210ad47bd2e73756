/*
 * Wraps an upstream Flow and collects it through a wrapper collector chosen by variant, which
 * forwards to the downstream collector passed to collect. Variants 0 to 8 use FlowMapCollector
 * with the arguments 0, 9, 10, 14, 15, 21, 27, 28 and 29. Variants 9 to 11 use
 * SwitchingFlowCollector with 2, 5 and 7, and any other variant uses SwitchingFlowCollector with
 * 8. Every branch passes COROUTINE_SUSPENDED up unchanged when the upstream suspends, and
 * otherwise replaces the upstream's result with Unit.
 */
package app.features.linksignup;

import core.Unit;

import app.payment.SwitchingFlowCollector;

import coroutinecontext.Continuation;
import intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    /**
     * Fixed at construction; any value above 11 or below 0 reaches the default branch.
     */
    public final int variant;
    /**
     * Collected again on each call to collect, each time through a newly built wrapper, so no
     * wrapper is shared between collections.
     */
    public final Flow upstream;

    public SwitchingFlow(Flow flow, int variant) {
        this.variant = variant;
        this.upstream = flow;
    }

    // Each variant collects the upstream through a differently configured collector.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.variant) {
            case 0:
                // Variant 0 is the only case whose wrapper argument equals the variant.
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 0), continuation);
                // Only the suspension marker is passed up; any other completed result becomes
                // Unit, so callers see a plain completion.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 1:
                // From here on the wrapper argument does not follow the variant (variant 1 passes
                // 9, variant 5 passes 21), so each case must be read on its own when one is added
                // or changed.
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 9), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 2:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 10), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 3:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 14), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 4:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 15), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 5:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 21), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 6:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 27), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 7:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 28), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 8:
                obj = this.upstream.collect(new FlowMapCollector(flowCollector, 29), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 9:
                // Variant 9 is the first to switch from FlowMapCollector to
                // SwitchingFlowCollector; its argument is 2.
                obj = this.upstream.collect(new SwitchingFlowCollector(flowCollector, 2), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 10:
                obj = this.upstream.collect(new SwitchingFlowCollector(flowCollector, 5), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            case 11:
                obj = this.upstream.collect(new SwitchingFlowCollector(flowCollector, 7), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
            // Reached for any variant outside 0 to 11. For example, 12 and -1 both wrap the
            // collector in SwitchingFlowCollector with argument 8.
            default:
                obj = this.upstream.collect(new SwitchingFlowCollector(flowCollector, 8), continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return obj;
        }
    }
}
