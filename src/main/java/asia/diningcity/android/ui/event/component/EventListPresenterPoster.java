/*
 * A Runnable that asks the list view's page view model to load more, using the query it was built
 * with.
 */
package asia.diningcity.android.ui.event.component;

import asia.diningcity.android.ui.event.data.EventRestaurantsQuery;
import asia.diningcity.android.vm.page.PageViewModel;

public final class EventListPresenterPoster implements Runnable {
    public final EventListStyleView view;
    public final EventRestaurantsQuery data;

    public EventListPresenterPoster(EventListStyleView view, EventRestaurantsQuery eventRestaurantsQuery) {
        this.view = view;
        this.data = eventRestaurantsQuery;
    }

    @Override
    public final void run() {
        // The view model is fetched when the task runs, not when it is posted; if it is null by
        // then, the query is dropped.
        PageViewModel pageViewModel = this.view.getEventListViewModel();
        if (pageViewModel != null) {
            pageViewModel.loadMore(this.data);
        }
    }
}
