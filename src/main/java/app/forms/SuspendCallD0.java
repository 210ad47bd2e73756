/*
 * Continuation for a suspending PaymentLoader.load call. On resumption it records the result, sets
 * the sign bit of label as a resume marker, and re-enters load with itself.
 */
package app.forms;

import app.payment.PaymentLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallD0 extends ContinuationImpl {

    public Object result;
    public int label;
    public final PaymentLoader loader;

    public SuspendCallD0(PaymentLoader loader, Continuation c) {
        super(c);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
