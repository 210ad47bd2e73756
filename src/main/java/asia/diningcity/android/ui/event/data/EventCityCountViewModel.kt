/*
 * Event view model variant whose isForMap getter always returns true.
 */
package asia.diningcity.android.ui.event.data

class EventCityCountViewModel(repository: EventRepository) : EventViewModel(repository) {
    override val isForMap: Boolean
        get() = true
}
