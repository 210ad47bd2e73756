/*
 * Routes one callback argument to EventListStyleView by switchId. Ids 1, 2 and 3 go to the
 * collection, advertisement and pinned-advertisement handlers, while 0 and every other id rebuild
 * the view through updateState.
 */
package asia.diningcity.android.ui.event.component

import asia.diningcity.android.vm.page.PageState

class StyleViewDispatcher(
    private val styleView: EventListStyleView,
    private val switchId: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val listStyleView = styleView
        when (switchId) {
            0 -> {
                val state = arg as PageState?
                with(listStyleView) {
                    // The new state fills updateState's second slot, beside the current
                    // eventListViewModel and collectionViewModel values; a missing view model
                    // passes null.
                    val eventListState = eventListViewModel?.liveData?.getValue()
                    val collectionState = collectionViewModel?.liveData?.getValue()
                    updateState(eventListState, state, collectionState)
                }
            }

            1 -> {
                EventListStyleView.handleCollectionState(listStyleView, arg as PageState?)
            }

            2 -> {
                EventListStyleView.handleAdvertisements(listStyleView, arg as PageState?)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                EventListStyleView.handlePinnedAdvertisements(listStyleView, arg as List<Nothing>?)
            }

            else -> {
                val state = arg as PageState?
                with(listStyleView) {
                    // Here the new state fills the first slot and eventViewModel's current value
                    // the second.
                    val eventCardState = eventViewModel?.liveData?.getValue()
                    val collectionState = collectionViewModel?.liveData?.getValue()
                    updateState(state, eventCardState, collectionState)
                }
            }
        }
    }
}
