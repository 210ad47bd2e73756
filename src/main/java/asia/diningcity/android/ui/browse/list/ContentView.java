/*
 * Wraps a vertical RecyclerView of browse results in a LinearLayout and forwards data and
 * listeners to a BrowseListRestaurantAdapter. Each constructor runs init, which builds the
 * RecyclerView before configuring it, so the adapter exists before any public setter can be
 * called. The setters hold no state of their own: data, advertisements, restaurant ads and
 * callbacks all go to the adapter.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.browse.handle.AdvertisementData;
import asia.diningcity.android.ui.browse.handle.BrowseData;
import asia.diningcity.android.ui.browse.handle.BrowseListRestaurantAdapter;
import asia.diningcity.android.ui.browse.handle.RestaurantAdsData;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ResUtil;

public class ContentView extends LinearLayout {

    //region Class properties

    private RecyclerView viewRecycler;
    /**
     * Created once in initAttribute and never replaced, so every public method below delegates to
     * the same instance.
     */
    private BrowseListRestaurantAdapter adapter;

    //endregion

    //region Constructors

    public ContentView(Context context) {
        super(context);
        init(null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //endregion

    //region Init layout

    private void init(AttributeSet attrs) {
        // initContent must run first, because initAttribute configures viewRecycler, which would
        // still be null otherwise.
        initContent();
        initAttribute(attrs);
    }

    private void initContent() {
        viewRecycler = new RecyclerView(getContext());
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        viewRecycler.setLayoutParams(recyclerParams);
        addView(viewRecycler);
    }

    private void initAttribute(AttributeSet attrs) {
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
        layoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);
        viewRecycler.setLayoutManager(layoutManager);
        adapter = new BrowseListRestaurantAdapter();
        viewRecycler.setAdapter(adapter);
        // Bottom padding of the ds_scale_300 dimension, together with setClipToPadding(false)
        // below, lets the last rows scroll up clear of the bottom edge instead of being cut off by
        // the padding.
        viewRecycler.setPadding(0, 0, 0, ResUtil.pixel(this, R.dimen.ds_scale_300));
        viewRecycler.setClipToPadding(false);
    }

    //endregion

    //region Public methods

    public void setData(BrowseData data, boolean isAppend) {
        // isAppend is passed straight through, so the adapter decides whether the list is replaced
        // or extended.
        adapter.setData(data, isAppend);
    }

    public void setAdvertisement(AdvertisementData data) {
        adapter.setAdvertisement(data);
    }

    public void setRestaurantAds(RestaurantAdsData data) {
        adapter.setRestaurantAds(data);
    }

    //endregion

    //region Public methods - Listeners

    public void setOnLoadMoreListener(Consumer<BrowseData> listener) {
        adapter.setOnLoadMoreListener(listener);
    }

    public void setOnItemClickListener(Consumer<Object> listener) {
        adapter.setOnItemClickListener(listener);
    }

    //endregion
}
