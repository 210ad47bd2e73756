/*
 * Wraps a zoom to fixed map bounds, passing true, as a function with no arguments that can be run
 * later.
 */
package asia.diningcity.android.ui.event.component

import asia.diningcity.android.data.MapBounds

class ViewMapBoundsAction(private val view: EventMapStyleView, private val bounds: MapBounds) : () -> Unit {
    override fun invoke() {
        view.mapView.zoomToBounds(bounds, true)
    }
}
