/*
 * Handles a tap on an event card. It logs a homepage content-block click with the event's index in
 * the adapter's events list, the adapter's project and the event name, then asks the adapter's
 * fragment to open the event link.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;

class EventCardClickListener implements View.OnClickListener {

    public final EventCardPagerAdapter adapter;
    public final DCEventContentModel event;

    public EventCardClickListener(
            EventCardPagerAdapter adapter,
            DCEventContentModel event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        String project = adapter.project;
        String name = event.getName();
        // indexOf compares with equals and gives -1 if the event is no longer in the list. Logging
        // runs before navigation.
        EventTrackingHelper.trackHomepageContentBlockClick(
                adapter.events.indexOf(event), project, name);
        adapter.fragment.openEventLink(event);
    }
}
