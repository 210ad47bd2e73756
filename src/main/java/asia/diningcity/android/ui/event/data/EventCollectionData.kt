/*
 * Page result that holds a collection query and the event collections loaded for it.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.vm.page.PageData

class EventCollectionData : PageData() {
    var query: EventCollectionQuery? = null
    var collections: List<DCEventCollectionModel>? = null
}
