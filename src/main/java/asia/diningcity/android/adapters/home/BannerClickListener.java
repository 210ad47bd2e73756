/*
 * Handles a tap on a home banner. It checks the position against the owner's banners list, logs a
 * homepage_dc_banner_click analytics event with the banner id and position, and then publishes the
 * banner to the owner's view model.
 */
package asia.diningcity.android.adapters.home;

import asia.diningcity.android.model.DCBannerModel;

import analytics.AnalyticsEvent;

import java.util.LinkedHashMap;
import maps.MapUtils;

final class BannerClickListener implements BannerPagerAdapter.OnBannerClickListener {
    public final HomeAdapter owner;
    public BannerClickListener(HomeAdapter owner) { this.owner = owner; }
    @Override
    public void onBannerClick(int position) {
        // Null lists, negative positions and positions past the end return before any tracking or
        // view-model update.
        if (owner.banners == null || owner.banners.size() <= position || position < 0) return;
        DCBannerModel banner = (DCBannerModel) owner.banners.get(position);
        // Tracking is skipped for a null entry, but the view model update below still runs.
        if (banner != null) {
            Integer bannerId = banner.getId();
            Integer positionParam = position;
            LinkedHashMap eventParams = MapUtils.toLinkedHashMap(AnalyticsEvent.buildBaseParams());
            AnalyticsEvent.putIfNotNull(eventParams, "banner_id", bannerId);
            AnalyticsEvent.putIfNotNull(eventParams, "position", positionParam);
            AnalyticsEvent.trackEvent(eventParams, "homepage_dc_banner_click");
        }
        // This also runs when the entry at the position is null, so observers of the view model
        // can receive a null value.
        owner.viewModel.setValue(banner);
    }
}
