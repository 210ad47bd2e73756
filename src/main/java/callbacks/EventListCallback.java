package callbacks;

import java.util.List;

/** The events of a project; null when they could not be loaded. */
public interface EventListCallback {
    void onListLoaded(List items);
}
