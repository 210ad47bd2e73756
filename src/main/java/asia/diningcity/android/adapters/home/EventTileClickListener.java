/*
 * Handles a tap on an event tile. It sends a homepage content-block click with the event's
 * position in the adapter's events list, the adapter's project and the event name, then tells the
 * adapter's fragment to open the event link.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;

class EventTileClickListener implements View.OnClickListener {

    public final EventCardPagerAdapter adapter;
    public final DCEventContentModel event;

    public EventTileClickListener(
            EventCardPagerAdapter adapter,
            DCEventContentModel event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        String project = adapter.project;
        String name = event.getName();
        // The position is looked up with indexOf when the tap happens and is -1 if the event is
        // missing from the list. Tracking happens before the link is opened.
        EventTrackingHelper.trackHomepageContentBlockClick(
                adapter.events.indexOf(event), project, name);
        adapter.fragment.openEventLink(event);
    }
}
