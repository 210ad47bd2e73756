/*
 * Sends a one-time exposure analytics event when a collection card is bound, with the host view
 * type and event name chosen by kind. Kinds 0, 1 and 2 cast the view to the map panel, popup or
 * list view. Each builds a key from the collection id and position and tracks only when that key
 * is new to the view's own set, so rebinding the same card at the same position sends nothing. Any
 * other kind passes restaurant exposure to EventMapStyleView.
 */
package asia.diningcity.android.ui.event.component

import android.widget.FrameLayout
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper

class CollectionExposureTracker(
    private val view: FrameLayout,
    private val kind: Int,
) : Function2<Any, Any, Any> {
    /**
     * For kinds 0 to 2, item must be a DCEventCollectionModel, index an Int and view the matching
     * class, otherwise a ClassCastException is thrown.
     */
    override fun invoke(item: Any, index: Any): Any {
        when (kind) {
            0 -> {
                val collection = item as DCEventCollectionModel
                val pos = index as Int
                val key = "collection-${collection.id}-$pos"
                val panel = view as EventCollectionForMapView
                // Set.add returns false for a key already present, so collection 7 at position 3
                // reports once as collection-7-3, while the same collection at position 4 is a new
                // key.
                if (panel.collectionSet.add(key)) {
                    val map = AdapterUtils.buildParamsMap(
                        panel.project, "collection_id", collection.id, "collection_name", collection.title,
                    )
                    EventTrackingHelper.putIfNotNull(map, "card_position", pos)
                    EventTrackingHelper.putIfNotEmpty(map, "source", panel.source)
                    EventTrackingHelper.trackEvent(map, "rw_map_collection_popup_card_exposure")
                }
            }
            1 -> {
                val collection = item as DCEventCollectionModel
                val pos = index as Int
                val key = "collection-${collection.id}-$pos"
                val pv = view as EventCollectionPopupView
                if (pv.collectionSet.add(key)) {
                    val map = AdapterUtils.buildParamsMap(
                        pv.project, "collection_id", collection.id, "collection_name", collection.title,
                    )
                    EventTrackingHelper.putIfNotNull(map, "card_position", pos)
                    EventTrackingHelper.putIfNotEmpty(map, "source", pv.source)
                    EventTrackingHelper.trackEvent(map, "rw_collection_list_card_exposure")
                }
            }
            2 -> {
                val collection = item as DCEventCollectionModel
                val pos = index as Int
                // The list view prefixes its keys with list- and keeps them in its separate
                // exposedKeys set.
                val key = "list-collection-${collection.id}-$pos"
                val lv = view as EventCollectionListView
                if (lv.exposedKeys.add(key)) {
                    val map = AdapterUtils.buildParamsMap(
                        lv.project, "collection_id", collection.id, "collection_name", collection.title,
                    )
                    EventTrackingHelper.putIfNotNull(map, "card_position", pos)
                    EventTrackingHelper.putIfNotEmpty(map, "source", lv.source)
                    EventTrackingHelper.trackEvent(map, "rw_list_collection_card_exposure")
                }
            }
            else -> EventMapStyleView.trackRestaurantExposure(view as EventMapStyleView, item, index as Int)
        }
        // Unit is returned because the callback's result type is Any.
        return Unit
    }
}
