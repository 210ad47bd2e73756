/*
 * Coroutine context element carrying a float bias under the shared Alignment.Companion key, so a
 * context keeps at most one.
 */
package alignment;

import kotlin.coroutines.CoroutineContext;

public interface BiasElement extends CoroutineContext.Element {
    @Override
    default CoroutineContext.Key getKey() {
        return Alignment.Companion;
    }

    float getBias();
}
