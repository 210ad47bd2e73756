package functions;

import kotlin.jvm.functions.Function0;

/** Produces one value on demand; a Kotlin {@code lazy} takes it as its initializer. */
public interface ValueProducer extends Function0<Object> {
}
