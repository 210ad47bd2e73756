/*
 * Vertical restaurant list view that builds its own RecyclerView and hands every piece of content
 * to a ContentBinder adapter. Setters that change which rows exist (advertisements, list header,
 * the no-exact-match flag, pinned ads and restaurant ads) call rebuildItems before
 * notifyDataSetChanged, so the row list is recomputed before the RecyclerView asks for it again.
 * The keyword and theme setters only renotify, and the remaining setters pass values to the
 * adapter without renotifying.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.IntCallback;

import asia.diningcity.android.R;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import java.util.List;

public class ContentView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final ContentBinder adapter;
    public final RecyclerView recyclerView;

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.recyclerView = new RecyclerView(this.getContext(), null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.addView(this.recyclerView);
        LinearLayoutManager layoutManager = new DCLinearLayoutManager();
        // 1 is RecyclerView.VERTICAL.
        layoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(layoutManager);
        // The binder receives a ContentViewCallback that holds a reference to this view.
        ContentViewCallback callback = new ContentViewCallback(this);
        this.adapter = new ContentBinder(callback);
        this.recyclerView.setAdapter(adapter);
        // Bottom padding plus setClipToPadding(false) lets rows scroll through the padded strip
        // instead of being clipped at its edge.
        this.recyclerView.setPadding(0, 0, 0, ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.padding_normal));
        this.recyclerView.setClipToPadding(false);
    }

    public void setAdvertisement(AdvertisementsState advertisement) {
        adapter.setAdvertisementsState(advertisement);
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    public void setEventAccess(String eventAccess) {
        adapter.setKeyword(eventAccess);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their price display until
     * they are rebound.
     */
    public void setIsEvent(boolean isEvent) {
        adapter.setHidePrice(isEvent);
    }

    public void setListHeader(ItemBinder listHeader) {
        adapter.setItemBinder(listHeader);
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    public void setNoExactMatches(boolean noExactMatches) {
        adapter.setHasNoExactMatches(noExactMatches);
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener setters pass the callback to the adapter without renotifying.
     */
    public void setOnItemClickListener(IntCallback itemClickListener) {
        adapter.setItemClickListener(itemClickListener);
    }

    public void setOnItemExposureListener(IntCallback itemExposureListener) {
        adapter.setAnalyticsListener(itemExposureListener);
    }

    public void setOnLoadMoreListener(IntCallback itemLoadMoreListener) {
        adapter.setLoadMoreListener(itemLoadMoreListener);
    }

    public void setPinnedAdvertisements(List<DCAdvertisementModel> pinnedAdvertisements) {
        adapter.setHeaderItems(pinnedAdvertisements);
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    public void setRestaurantAds(RestaurantAdsState restaurantAds) {
        adapter.setRestaurantAdsState(restaurantAds);
        adapter.rebuildItems();
        adapter.notifyDataSetChanged();
    }

    public void setTheme(Theme theme) {
        adapter.setFilterModel(theme);
        adapter.notifyDataSetChanged();
    }
}
