package compose.locals

import app.internal2.PaymentHelpers

/**
 * Holder that provides no key, so lookups always pass over it.
 */
object EmptyLocalValue : PaymentHelpers() {

    override fun handleEvent(key: KeyValue): Boolean = false

    // Never reached, since handleEvent always returns false.
    override fun resolveValue(key: KeyValue): Any? {
        error("")
    }
}
