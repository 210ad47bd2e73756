/*
 * Gives a single Modifier element a one-item chain: fold calls operation once with initial and
 * this, and any returns the predicate's result for this alone.
 */
package alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Element extends Modifier {
    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean any(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
