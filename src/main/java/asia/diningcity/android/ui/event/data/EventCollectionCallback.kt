/*
 * Turns paging callbacks for event collections into EventCollectionLoader calls: a failure reports
 * the page as failed and drops the error text, and a success passes the page back with an
 * EventCollectionResult built from the list and the page's query.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.vm.page.PageListener
import asia.diningcity.android.vm.page.PageRequest

class EventCollectionCallback(val page: PageRequest<*, *>, val presenter: EventCollectionLoader) : PageListener<List<DCEventCollectionModel>> {
    override fun onFailure(error: String?) {
        presenter.onLoadFailed(page)
    }

    override fun onSuccess(data: List<DCEventCollectionModel>) {
        val eventCollectionResult = EventCollectionResult()
        eventCollectionResult.items = data
        // The as cast throws ClassCastException if the page holds a non-null query of another
        // type; a null query stays null.
        eventCollectionResult.query = page.query as EventCollectionQuery?
        presenter.onLoadSuccess(page, eventCollectionResult)
    }
}
