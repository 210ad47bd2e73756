/*
 * Supplies one value for the single key held by provider, matched by reference identity; provider
 * must be set before either method runs.
 */
package compose.locals

import app.internal2.PaymentHelpers

class ProvidedValue : PaymentHelpers() {

    lateinit var provider: Interval

    override fun handleEvent(key: KeyValue): Boolean {
        return key === provider.key
    }

    override fun resolveValue(key: KeyValue): Any? {
        check(key === provider.key)
        return provider.value
    }
}
