/*
 * Continuation for a suspending DispatchingCollector.emit call. On resumption it stores the
 * result, sets the sign bit of label to mark a resume, and calls emit again with itself.
 */
package app.forms;

import app.collector.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallL extends ContinuationImpl {

    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public SuspendCallL(DispatchingCollector collector, Continuation c) {
        super(c);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
