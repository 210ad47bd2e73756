/*
 * Page data that holds an optional event filter collection model.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.vm.page.PageData

class EventFilterData: PageData() {
    var filters: DCEventFilterCollectionModel? = null
}
