/*
 * Suspend lambda that yields an ErrorResult when the query has non-blank text and the field is
 * neither hidden nor read-only, and yields null otherwise. invoke builds a fresh instance for
 * every call, unpacks the three arguments into fields, and runs the body at once, so no argument
 * carries over to a later call.
 */
package app.forms;

import app.functions.LayoutMarginFunction;
import app.platform.util.CompatUtils;
import app.text.StringUtils;
import asia.diningcity.android.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValidationContinuation extends SuspendLambda implements LayoutMarginFunction {

    public String query;
    public boolean isHidden;
    public boolean isReadOnly;

    /**
     * invoke passes arity 4: three arguments plus the continuation.
     */
    public ValidationContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);
        String query = this.query;
        boolean isHidden = this.isHidden;
        boolean isReadOnly = this.isReadOnly;
        // Example: query "abc" with both flags false gives the error_result error; a blank query,
        // or either flag true, gives null.
        return (!StringUtils.isBlank(query) && !isHidden && !isReadOnly)
                ? new ErrorResult(R.string.error_result, null) : null;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3, Object param4) {
        ValidationContinuation validationContinuation = new ValidationContinuation(4, (Continuation) param4);

        validationContinuation.query = (String) param1;
        // Unboxing throws if either flag argument is null.
        validationContinuation.isHidden = ((Boolean) param2).booleanValue();
        validationContinuation.isReadOnly = ((Boolean) param3).booleanValue();
        return validationContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
