/*
 * Continuation for a suspending FieldCollector.collect call. invokeSuspend records the result,
 * sets label's sign bit as a resume marker, and re-enters collect with itself.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallQ extends ContinuationImpl {

    public Object result;
    public int label;
    public final FieldCollector collector;

    public SuspendCallQ(FieldCollector collector, Continuation c) {
        super(c);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.collect(null, this);
    }
}
