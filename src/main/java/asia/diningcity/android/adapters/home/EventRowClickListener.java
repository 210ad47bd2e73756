/*
 * Handles a tap on an event row. It records a homepage content-block click carrying the event's
 * index in the adapter's events list, the adapter's project and the event name, then has the
 * adapter's fragment open the event's link.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;

class EventRowClickListener implements View.OnClickListener {

    public final EventCardPagerAdapter adapter;
    public final DCEventContentModel event;

    public EventRowClickListener(
            EventCardPagerAdapter adapter,
            DCEventContentModel event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        String project = adapter.project;
        String name = event.getName();
        // The index comes from indexOf at tap time, so it reflects the current list and is -1 for
        // an event that was removed. The click is tracked first, then the link opens.
        EventTrackingHelper.trackHomepageContentBlockClick(
                adapter.events.indexOf(event), project, name);
        adapter.fragment.openEventLink(event);
    }
}
