package app.collector

import app.payments.ActionHolder

/**
 * Returns a disabled copy of the primary button state.
 */
internal object PaymentMethodMapper : (ActionHolder?) -> ActionHolder? {
    /**
     * A null holder stays null. Only the enabled flag changes.
     */
    override fun invoke(holder: ActionHolder?): ActionHolder? = holder?.copy(enabled = false)
}
