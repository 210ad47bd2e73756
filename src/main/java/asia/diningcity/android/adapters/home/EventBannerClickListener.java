/*
 * Handles a tap on the whole event card. It always sends a homepage_event_banner_click event with
 * the project, the main banner's name and position 0. If the holder has a fragment and the config
 * has a project, it then opens an EventLandingFragment for that project through the fragment's
 * replaceFragment.
 */
package asia.diningcity.android.adapters.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.ui.event.EventLandingFragment;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;

import java.util.LinkedHashMap;
import maps.MapUtils;

final class EventBannerClickListener implements View.OnClickListener {
    public final EventCardViewHolder holder;
    public final DCProjectConfigModel config;
    public EventBannerClickListener(EventCardViewHolder holder, DCProjectConfigModel config) {
        this.holder = holder;
        this.config = config;
    }
    @Override
    public void onClick(View v) {
        String project = this.config.getProject();
        // The name is null when no main banner is configured.
        String bannerName = this.config.getEventMainBanner() != null
                ? this.config.getEventMainBanner().getName() : null;
        LinkedHashMap eventParams = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(project));
        EventTrackingHelper.putIfNotEmpty(eventParams, "image_name", bannerName);
        // The main banner is always reported at position 0, which matches the exposure event
        // logged in EventCardViewHolder.
        EventTrackingHelper.putIfNotNull(eventParams, "position", 0);
        EventTrackingHelper.trackEvent(eventParams, "homepage_event_banner_click");
        // Tracking has already happened at this point, so a click is recorded even when no
        // navigation follows.
        if (holder.fragment == null) return;
        String projectClick = config.getProject();
        if (projectClick == null) {
            Log.e("DCHomeFragment", "project is null from home banner click, skip navigation to EventLandingFragment");
            return;
        }
        // The landing fragment gets the project and a fixed source string before it is pushed with
        // the tag EventLandingFragment.
        EventLandingFragment eventLandingFragment = new EventLandingFragment();
        eventLandingFragment.project = projectClick;
        eventLandingFragment.source = "home_current_event_banner";
        holder.fragment.replaceFragment(eventLandingFragment, "EventLandingFragment", Boolean.TRUE);
    }
}
