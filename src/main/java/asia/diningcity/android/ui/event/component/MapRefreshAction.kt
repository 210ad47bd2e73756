/*
 * Wraps clearing the map view's restaurant selection as a function with no arguments.
 */
package asia.diningcity.android.ui.event.component

internal class MapRefreshAction(private val receiver: EventMapStyleView) : () -> Unit {
    override fun invoke() {
        receiver.clearRestaurantSelection()
    }
}
