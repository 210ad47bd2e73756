/*
 * Handles a tap on an advertisement card in the collection list. It first records an analytics
 * event describing the ad and its row position, then, if the ad carries a link, asks the deal
 * fragment to resolve that link. Both steps use fragments held by the parent adapter, and each
 * step is skipped when its fragment is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import app.enums.ExploreSection;
import maps.MapUtils;

import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.model.DCAdvertisementModel;

import java.util.LinkedHashMap;

class AdCardClickListener implements View.OnClickListener {

    public final HomeCollectionAdapter2 parentAdapter;
    public final ItemViewHolder holder;
    public final DCAdvertisementModel ad;

    public AdCardClickListener(HomeCollectionAdapter2 parentAdapter, ItemViewHolder holder, DCAdvertisementModel ad) {
        this.parentAdapter = parentAdapter;
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(final View view) {
        // Reads the holder's current adapter position, not the one from bind time; NO_POSITION, as
        // for a row already removed, skips the analytics event.
        final int position = this.holder.getAdapterPosition();

        final DCCollectionFragment fragment = parentAdapter.cardFragment;
        if (fragment != null && position != RecyclerView.NO_POSITION) {
            // A null listMode counts as the collections section, so the event is sent in both
            // cases; other sections send nothing.
            if (fragment.listMode == null ||
                    fragment.listMode == ExploreSection.collections) {
                final Integer adId = this.ad.getId();
                final String adName = this.ad.getName();
                final Integer index = position;

                final String source = fragment.source;

                LinkedHashMap params = MapUtils.toLinkedHashMap(AnalyticsEvent.baseParams());

                AnalyticsEvent.putInteger(params, "ad_id", adId);
                AnalyticsEvent.putString(params, "ad_name", adName);
                AnalyticsEvent.putInteger(params, "ad_position", index);
                AnalyticsEvent.putString(params, "source", source);
                AnalyticsEvent.send(params, "dc_collection_list_ad_card_click");
            }
        }


        if (this.ad.getHref() != null) {
            DCCollectionFragment fragment2 = parentAdapter.dealFragment;
            if (fragment2 != null) {
                if (this.ad.getHref() != null) {
                    String href = this.ad.getHref();
                    // The HUD is shown first so it covers the deep-link fetch that the view model
                    // starts next.
                    fragment2.showHud(Boolean.TRUE);
                    fragment2.filterViewModel.fetchDeepLink(null, href);
                }
            }
        }
    }
}
