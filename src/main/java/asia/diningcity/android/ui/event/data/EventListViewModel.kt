/*
 * Event view model with no overrides, so all of its behavior is inherited.
 */
package asia.diningcity.android.ui.event.data

class EventListViewModel(repository: EventRepository): EventViewModel(repository) {
}
