package app.flow

import kotlin.jvm.internal.i_2

class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : i_2(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    // The third argument is the continuation, which the wrapped function does not take.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only p1 and p2 are passed on; a receiver that is not a two-argument function throws.
        return (receiver as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    }
}
