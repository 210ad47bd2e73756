/*
 * Reuses EventViewModel unchanged, passing the given repository to its constructor.
 */
package asia.diningcity.android.ui.event.data;

public class EventFilterCheckViewModel extends EventViewModel {
    public EventFilterCheckViewModel(EventRepository repository) {
        super(repository);
    }
}
