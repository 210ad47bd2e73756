/*
 * Builds parameter maps for Restaurant Week analytics events and sends them through MatomoTracker.
 * Each track method starts from AdapterUtils.buildParamsMap or buildBaseParams, adds optional
 * entries with putIfNotEmpty and putIfNotNull, and ends in trackEvent, which sorts, filters, logs
 * and sends the parameters as a single joined string.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.viewmodels.MatomoTracker
import app.enums.AppState
import logging.AppLogger
import java.util.TreeMap

object EventTrackingHelper {

    @JvmStatic
    fun buildBaseParams(project: String?): LinkedHashMap<String, String> {
        val linkedHashMap = LinkedHashMap<String, String>()
        putIfNotEmpty(linkedHashMap, "project", project)
        val region = AppState.region
        putIfNotNull(linkedHashMap, "city", region?.keyword)
        linkedHashMap["platform"] = "Android"
        val member = AppState.member
        putIfNotNull(linkedHashMap, "user_id", member?.id)
        return linkedHashMap
    }

    @JvmStatic
    fun putIfNotEmpty(linkedHashMap: MutableMap<String, String>, key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            linkedHashMap[key] = value
        }
    }

    @JvmStatic
    fun putIfNotNull(linkedHashMap: MutableMap<String, String>, key: String, value: Any?) {
        if (value != null) {
            linkedHashMap[key] = value.toString()
        }
    }

    // Sorts the parameters by key, drops empty values, then logs and sends the event.
    @JvmStatic
    fun trackEvent(map: Map<String, String>, eventName: String) {
        // TreeMap orders keys in natural String order: for example, {b=2, a=1, c=""} yields "a:1,
        // b:2" once the empty value is dropped.
        val treeMap = TreeMap(map)
        val linkedHashMap = LinkedHashMap<String, String>()

        for ((key, value) in treeMap) {
            if (value.length > 0) {
                linkedHashMap[key] = value
            }
        }

        val arrayList = ArrayList<String>(linkedHashMap.size)

        for ((key, value) in linkedHashMap) {
            arrayList.add("$key:$value")
        }

        AppLogger.instance.log("rw track event: %s, parameters: %s", eventName, arrayList.joinToString(", "))
        // The joined string that was just logged is sent after the category and event name, with
        // null as the last argument.
        MatomoTracker.getInstance().trackEvent("Restaurant Week", eventName, arrayList.joinToString(", "), null)
    }

    @JvmStatic
    fun trackCollectionDetailView(collectionId: Int?, project: String?, collectionName: String?, source: String?) {
        val linkedHashMap = AdapterUtils.buildParamsMap(project, "collection_id", collectionId, "collection_name", collectionName)
        putIfNotEmpty(linkedHashMap, "source", source)
        trackEvent(linkedHashMap, "rw_collection_detail_page_view")
    }

    @JvmStatic
    fun trackCollectionMapView(collectionId: Int?, project: String?, collectionName: String?, source: String?) {
        val linkedHashMap = AdapterUtils.buildParamsMap(project, "collection_id", collectionId, "collection_name", collectionName)
        putIfNotEmpty(linkedHashMap, "source", source)
        trackEvent(linkedHashMap, "rw_collection_map_page_view")
    }

    @JvmStatic
    fun trackHomepageContentBlockClick(position: Int, project: String?, contentBlockName: String?) {
        // Copies the base map before adding entries. Position is always added, because an Int
        // argument is never null.
        val linkedHashMap = LinkedHashMap(buildBaseParams(project))
        putIfNotEmpty(linkedHashMap, "content_block_name", contentBlockName)
        putIfNotNull(linkedHashMap, "position", position)
        trackEvent(linkedHashMap, "homepage_event_content_block_click")
    }
}
