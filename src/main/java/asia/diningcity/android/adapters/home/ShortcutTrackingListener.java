/*
 * Reports shortcut analytics for the event card. onShortcutSelected sends
 * homepage_event_shortcut_exposure once per shortcut id per holder, and onShortcutActivated sends
 * homepage_event_shortcut_click on every call. Both events carry the config's project, the
 * shortcut id and the position passed in.
 */
package asia.diningcity.android.adapters.home;

import asia.diningcity.android.customs.shortcutsview.ShortcutsFragmentListener;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;

import java.util.LinkedHashMap;
import maps.MapUtils;

final class ShortcutTrackingListener implements ShortcutsFragmentListener {
    public final EventCardViewHolder holder;
    public final DCProjectConfigModel config;
    public ShortcutTrackingListener(EventCardViewHolder holder, DCProjectConfigModel config) {
        this.holder = holder;
        this.config = config;
    }
    @Override
    public void onShortcutSelected(DCShortcutModel model, int position) {
        // The id set lives on the holder, so a listener created by a later bind still skips ids
        // already reported.
        if (!holder.exposedShortcutIds.add(model.getId())) return;
        String project = config.getProject();
        Integer shortcutId = model.getId();
        LinkedHashMap eventParams = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(project));
        EventTrackingHelper.putIfNotNull(eventParams, "shortcut_id", shortcutId);
        EventTrackingHelper.putIfNotNull(eventParams, "position", position);
        EventTrackingHelper.trackEvent(eventParams, "homepage_event_shortcut_exposure");
    }
    @Override
    public void onShortcutActivated(DCShortcutModel model, int position) {
        // Clicks are not deduplicated, so each call is tracked.
        String project = config.getProject();
        Integer shortcutId = model.getId();
        LinkedHashMap eventParams = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(project));
        EventTrackingHelper.putIfNotNull(eventParams, "shortcut_id", shortcutId);
        EventTrackingHelper.putIfNotNull(eventParams, "position", position);
        EventTrackingHelper.trackEvent(eventParams, "homepage_event_shortcut_click");
    }
}
