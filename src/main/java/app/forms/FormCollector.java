/*
 * Continuation for a suspending DispatchingCollector.emit call. On resumption, invokeSuspend
 * stores the incoming result and sets the sign bit of label, so the resumed call can tell a resume
 * from a fresh call. It then re-enters emit with itself as the continuation.
 */
package app.forms;

import app.collector.DispatchingCollector;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FormCollector extends ContinuationImpl {

    public Object result;
    public int label;
    public DispatchingCollector target;
    public FlowCollector flow;
    public String key;
    public FormSection section;
    public Iterable items;
    public Iterator iterator;
    public final DispatchingCollector collector;

    public FormCollector(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
