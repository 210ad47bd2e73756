/*
 * Clears the selection on the BrowseMapStyleView this reference is bound to. Any other receiver
 * type fails at the cast.
 */
package asia.diningcity.android.ui.browse.component

import kotlin.jvm.internal.FunctionReference

internal class MapRefreshReference(arity: Int, boundReceiver: Any?, ownerName: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, boundReceiver, ownerName, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as BrowseMapStyleView

        receiver.clearSelection()
    }
}
