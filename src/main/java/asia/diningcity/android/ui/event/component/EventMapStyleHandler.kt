/*
 * Routes one callback value to EventMapStyleView according to the kind fixed at construction. Kind
 * 0 handles page state, 1 refreshes the restaurant list from a filter, 2 shows the collection
 * title, 3 updates the my-location control, 4 updates the reset button from the current and the
 * given page state, and 5 handles a card click. Any other kind takes new map bounds. Every call
 * returns Unit.
 */
package asia.diningcity.android.ui.event.component

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.ui.event.data.EventFilterState
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.vm.page.PageLiveData

class EventMapStyleHandler(private val view: EventMapStyleView, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // These non-null casts throw when the value has another type or is null.
                val state = o as PageLiveData<*>
                view.handlePageState(state, true)
            }

            1 -> {
                val filter = o as EventFilterState
                view.updateRestaurantList(filter, false)
            }

            2 -> view.showCollectionTitle(o as PageLiveData<*>)
            3 -> EventMapStyleView.updateMyLocationVisibility(view)
            4 -> view.updateResetButton(view.eventViewModel?.liveData?.value as PageLiveData<*>?, o as PageLiveData<*>?)
            5 -> EventMapStyleView.onRestaurantCardClick(view, o)
            else -> {
                val bounds = o as MapBounds
                view.searchBounds = bounds
                view.filterViewModel?.userFilter = bounds
                view.clearRestaurantSelection()
                // The bounds, filter and cleared selection are stored first. The task is posted to
                // run on a later turn of the main loop.
                AppUtils2.getMainHandler().post(EventListStyleViewTask(view, 1))
            }
        }
        return Unit
    }
}
