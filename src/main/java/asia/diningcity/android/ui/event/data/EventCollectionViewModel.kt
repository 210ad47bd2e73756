/*
 * Loads event collections through the paging base class. doRefresh builds a query from a project,
 * the current region and an optional collection id. onLoadData then uses that id to choose between
 * loading one collection and loading the whole list. Both repository calls report to one callback,
 * which either wraps the data with its query into EventCollectionData or marks the request failed.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.vm.page.OnLoadCallback
import asia.diningcity.android.vm.page.PageLoadRequest
import asia.diningcity.android.vm.page.PageViewModel

class EventCollectionViewModel(
        val repository: EventRepository
) : PageViewModel<EventCollectionQuery, EventCollectionData>() {
    /**
     * The region keyword is read once at construction and falls back to "shanghai" when no region
     * is set, so later region changes do not reach this instance.
     */
    private val currentRegion: String = DCShared.currentRegion?.keyword ?: "shanghai"

    override fun onLoadData(request: PageLoadRequest<EventCollectionQuery, EventCollectionData>) {
        val callback = object : OnLoadCallback<List<DCEventCollectionModel>> {
            override fun onLoadSuccess(data: List<DCEventCollectionModel>) {
                val result = EventCollectionData().apply {
                    collections = data
                    query = request.query
                }
                setLoadSuccess(request, result)
            }

            override fun onLoadFailed(error: Any) {
                setLoadFailed(request)
            }

        }

        val collectionId = request.query.collectionId

        // A single collection is loaded when an id is given, otherwise the whole list
        if (!collectionId.isNullOrEmpty()) {
            repository.loadCollection(request.query, callback)
        } else {
            repository.loadCollections(request.query, callback)
        }
    }

    fun doRefresh(project: String? = null, collectionId: String? = null) {
        // A null or empty project turns the call into a no-op, and no refresh is requested.
        if (!project.isNullOrEmpty()) {
            doRefresh(EventCollectionQuery().apply {
                this.project = project
                region = currentRegion
                this.collectionId = collectionId
            })
        }
    }
}
