/*
 * Resumes FlowMapCollector.emit after it suspends: invokeSuspend stores the value delivered on
 * resume in result, marks state, and calls emit again with a null value and this continuation,
 * returning whatever emit returns.
 */
package app.features.linksignup;

import continuations.ContinuationImpl;
import coroutinecontext.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowMapCollector collector;

    public ResultContinuation(FlowMapCollector flowMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state as resumed before re-entering emit.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
