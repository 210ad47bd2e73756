package functions;

import kotlin.jvm.functions.Function1;

/** Takes one value and answers with a result (Unit where nothing is answered); a Kotlin function type. */
public interface ValueHandler extends Function1<Object, Object> {
}
