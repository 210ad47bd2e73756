/*
 * Continuation for a suspending DelayedTaskRunnable.run call. On resume it saves the result, sets
 * the sign bit of label to mark a resume, and re-enters run with itself.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallI extends ContinuationImpl {

    public Object result;
    public int label;
    public final DelayedTaskRunnable task;

    public SuspendCallI(DelayedTaskRunnable task, Continuation c) {
        super(c);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return task.run(null, this);
    }
}
