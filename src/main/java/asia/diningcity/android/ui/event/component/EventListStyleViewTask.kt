/*
 * A Runnable that performs one deferred action on an EventMapStyleView, chosen by id. Ids 0 and 1
 * call refreshRestaurants with the first flag true or false. Id 2 runs the pending bounds update,
 * and any other id looks up the collection views in the map view's parent and wires the button.
 */
package asia.diningcity.android.ui.event.component

import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView

class EventListStyleViewTask (
    private val view: EventMapStyleView,
    private val id: Int): Runnable {
    override fun run() {
        when (id) {
            0 -> {view.refreshRestaurants(true, false)}
            1 -> {view.refreshRestaurants(false, false)}
            // The field is cleared after the update runs, so a stored update runs at most once.
            2 -> {view.pendingBoundsUpdate?.invoke()
                   view.pendingBoundsUpdate = null}
            else -> {
                // Look up the collection views placed next to the map view
                if (view.parent is ViewGroup) {
                    view.collectionButtonView = (view.parent as ViewGroup)
                        .findViewById<EventCollectionButtonView>(R.id.eventCollectionButtonView)
                    view.collectionForMapView = (view.parent as ViewGroup)
                        .findViewById<EventCollectionForMapView>(R.id.eventCollectionForMapView)
                    view.textView = (view.parent as ViewGroup)
                        .findViewById<DsTextView>(R.id.eventCollectionTextView)
                }
                view.collectionButtonView?.setOnClickListener(EventMapStyleViewClickListener(view, 1))
            }
        }
    }
}
