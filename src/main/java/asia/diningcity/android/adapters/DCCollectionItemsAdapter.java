/*
 * Builds the row list for a collection screen and binds each row as a restaurant or deal item, an
 * inline advertisement, a load-more marker or a no-results view. makeItems flattens the sources
 * into the shared items list in this order: advertised restaurants, advertised deals, collection
 * items with an advertisement after each full group, a Boolean load-more marker, then a String
 * no-results tag. getItemViewType maps each entry back to a row kind by its class and position.
 * onCreateViewHolder chooses the item layout from collection.itemType rather than from the entry,
 * and onBindViewHolder styles each row from the entry at that position.
 */
package asia.diningcity.android.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCCollectionItemsListener;
import asia.diningcity.android.callbacks.DCDealItemViewActionListener;
import app.enums.ExploreSection;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.global.DCViewItemType;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor and setItems both rebuild items from the source lists, so every position lookup
 * reads this one flattened list.
 */
public class DCCollectionItemsAdapter extends RecyclerView.Adapter {

    public static final String TAG = "DCCollectionItemsAdapter";

    private Activity activity;
    private DCCollectionModel collection;
    private List<?> collectionItems;
    private List<DCAdvertisementModel> advertisements;
    private List<DCRestaurantModel> adsRestaurants;
    private List<DCDealItemModel> adsDeals;
    private Boolean shouldLoadMore;
    private DCGuideType guideType;
    private DCCollectionItemsListener listener;
    private DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    private DCCollectionNoResultViewHolder.DCCollectionNoResultViewListener noResultViewListener;

    private LayoutInflater inflater;
    private DCSortAdapter adapter;

    /**
     * Holds mixed entry types (model objects, advertisement models, a Boolean marker and a String
     * tag), which is why getItemViewType dispatches on instanceof.
     */
    private List<Object> items;
    private boolean sortClicked = false;
    private int pxWidth = 0;
    /**
     * Any String in items maps to the no-results row, so the tag's text is never shown or
     * compared.
     */
    private final String NO_RESULTS_VIEW_TAG = "NO_RESULTS_VIEW_TAG";

    public DCCollectionItemsAdapter(Activity activity, DCCollectionModel collection, List<?> collectionItems, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, List<DCDealItemModel> adsDeals, Boolean shouldLoadMore, DCGuideType guideType, DCCollectionItemsListener listener, DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener, DCCollectionNoResultViewHolder.DCCollectionNoResultViewListener noResultViewListener) {
        this.activity = activity;
        this.collection = collection;
        this.collectionItems = collectionItems;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;
        this.adsDeals = adsDeals;
        this.shouldLoadMore = shouldLoadMore;
        this.guideType = guideType;
        this.listener = listener;
        this.advertisementListener = advertisementListener;
        this.loadMoreListener = loadMoreListener;
        this.noResultViewListener = noResultViewListener;

        // The inflater is built once from the activity and reused for every row type in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(activity);

        items = new ArrayList<>();
        pxWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // items must be created before this call because makeItems clears and refills it rather
        // than allocating a new list.
        makeItems();
    }

    @Override
    public int getItemViewType(int position) {
        // load more view
        if (shouldLoadMore != null && shouldLoadMore && position == (getItemCount() - 1)) {
            return DCViewItemType.loadMoreView.id();
        }

        Object item = items.get(position);

        if (item instanceof DCRestaurantModel || item instanceof DCDealModel || item instanceof DCDealItemModel || item instanceof DCRestaurantItemModel) {
            return DCViewItemType.item.id();
        } else if (item instanceof DCAdvertisementModel) { // advertisement view
            return DCViewItemType.advertisement.id();
        } else if (item instanceof String) { // no result
            return DCViewItemType.noResultsView.id();
        }

        // Entries of any other class, such as the Boolean marker, fall back to the load-more row.
        return DCViewItemType.loadMoreView.id();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (DCViewItemType.fromId(i)) {
            case loadMoreView: // load more view
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, viewGroup, false));
            case advertisement: // advertisement view
                return new DCAdvertisementViewHolder(inflater.inflate(R.layout.item_advertisement, viewGroup, false));
            case noResultsView: // no result view
                return new DCCollectionNoResultViewHolder(inflater.inflate(R.layout.view_collection_no_result, viewGroup, false));
            default:
                // Every item row gets the same layout for the whole collection, chosen from
                // collection.itemType, so the entries must match it or the cast in
                // onBindViewHolder fails.
                if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) { // restaurant view
                    return new DCCollectionRestaurantItemViewHolder(inflater.inflate(R.layout.item_browse_restaurant, viewGroup, false));
                } else { // deal view
                    return new DCCollectionDealItemViewHolder(inflater.inflate(R.layout.item_collection_deal, viewGroup, false));
                }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // Any exception thrown while binding, including a failed cast, is printed and
            // swallowed, leaving the row in whatever state binding had reached.
            switch (DCViewItemType.fromId(getItemViewType(i))) {
                case loadMoreView: {
                    if (loadMoreListener != null) {
                        // Binding the marker row is what asks for the next page, so onLoadMore
                        // fires each time that row is bound, including repeat binds of the same
                        // row.
                        loadMoreListener.onLoadMore();
                    }

                    break;
                }
                case advertisement: // advertisement view
                    // Returning here ends the whole bind for this row, leaving the recycled view's
                    // earlier styling in place.
                    if (advertisements == null || advertisements.isEmpty()) {
                        return;
                    }

                    DCAdvertisementViewHolder holderAd = (DCAdvertisementViewHolder) viewHolder;

                    RecyclerView.LayoutParams paramsAd = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

                    // Only the final entry in items gets the larger bottom gap; while a load-more
                    // marker is present, that marker is the final entry instead.
                    if (i == items.size() - 1) {
                        paramsAd.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_61);
                    } else {
                        paramsAd.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_5);
                    }

                    holderAd.itemView.setLayoutParams(paramsAd);

                    // The advertisement for this row is the entry makeItems placed at this index,
                    // so advertised restaurants or deals ahead of the collection items are covered.
                    final DCAdvertisementModel advertisement = (DCAdvertisementModel) items.get(i);

                    if (advertisement.getImageUrl() != null) {
                        int width = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                        int height = activity.getResources().getDimensionPixelSize(R.dimen.size_40);

                        // The image is requested at the size_40 square and then resized locally to
                        // the same bounds, so centerInside keeps the aspect ratio inside that
                        // square.
                        Picasso.get().load(DCUtils.getResizedImageUrl(advertisement.getImageUrl(), width, height, 100)).centerInside().resize(width, height).into(holderAd.imageView);
                    }

                    if (advertisement.getDescription() != null) {
                        holderAd.descriptionTextView.setText(advertisement.getDescription());
                    }

                    if (advertisement.getBgColor() != null) {
                        // White is the fallback when the colour string fails to parse; a null
                        // colour takes the grey branch below instead.
                        int bgColor = Color.WHITE;

                        try {
                            bgColor = Color.parseColor(advertisement.getBgColor());
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }

                        GradientDrawable drawable = (GradientDrawable) holderAd.itemView.getBackground();
                        if (drawable != null) {
                            // SRC_ATOP tints the existing background shape, keeping its outline
                            // and corners while replacing its colour.
                            drawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        GradientDrawable drawable = (GradientDrawable) holderAd.itemView.getBackground();
                        if (drawable != null) {
                            drawable.setColorFilter(ContextCompat.getColor(activity, R.color.colorGreyDE), PorterDuff.Mode.SRC_ATOP);
                        }
                    }

                    if (advertisement.getButton() != null) {
                        int bgButtonColor = ContextCompat.getColor(activity, R.color.colorGourmet);
                        int textButtonColor = Color.WHITE;

                        // Both parses share one try block, so a bad background colour skips the
                        // text-colour parse and the text stays white.
                        try {
                            if (advertisement.getButton().getBgColor() != null) {
                                bgButtonColor = Color.parseColor(advertisement.getButton().getBgColor());
                            }

                            if (advertisement.getButton().getColor() != null) {
                                textButtonColor = Color.parseColor(advertisement.getButton().getColor());
                            }
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }

                        GradientDrawable buttonDrawable = (GradientDrawable) holderAd.buttonTextView.getBackground();
                        if (buttonDrawable != null) {
                            buttonDrawable.setColorFilter(bgButtonColor, PorterDuff.Mode.SRC_ATOP);
                        }

                        holderAd.buttonTextView.setTextColor(textButtonColor);

                        // The button's colours and click handler are set even when it is hidden
                        // because it has no text.
                        if (advertisement.getButton().getText() != null) {
                            holderAd.buttonTextView.setVisibility(View.VISIBLE);
                            holderAd.buttonTextView.setText(advertisement.getButton().getText());
                        } else {
                            holderAd.buttonTextView.setVisibility(View.GONE);
                        }

                        holderAd.buttonTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap does nothing unless the advertisement has an href and a
                                // listener was supplied.
                                if (advertisement.getHref() != null && advertisementListener != null) {
                                    advertisementListener.onAdvertisementClicked(advertisement);
                                }
                            }
                        });
                    } else {
                        holderAd.buttonTextView.setVisibility(View.GONE);
                    }

                    // The description colour is reset on every bind, so a recycled row never keeps
                    // the previous advertisement's colour.
                    int colorAd = ContextCompat.getColor(activity, R.color.colorBlack33);

                    if (advertisement.getColor() != null) {
                        try {
                            colorAd = Color.parseColor(advertisement.getColor());
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }

                    holderAd.descriptionTextView.setTextColor(colorAd);

                    RecyclerView.LayoutParams paramsItem = (RecyclerView.LayoutParams) holderAd.itemView.getLayoutParams();

                    // Horizontal margins follow the collection type so advertisements line up with
                    // the restaurant or deal rows around them.
                    if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) { // restaurant view
                        paramsItem.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                        paramsItem.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                    } else { // deal view
                        paramsItem.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                        paramsItem.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                    }

                    holderAd.itemView.setLayoutParams(paramsItem);

                    break;
                case noResultsView: // no result view
                    DCCollectionNoResultViewHolder holderNoResult = (DCCollectionNoResultViewHolder) viewHolder;
                    holderNoResult.bindData(guideType, noResultViewListener);
                    break;
                case item:
                    if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) { // restaurant view
                        DCCollectionRestaurantItemViewHolder restaurantItemViewHolder = (DCCollectionRestaurantItemViewHolder) viewHolder;
                        Object itemRestaurant = items.get(i);

                        RecyclerView.LayoutParams paramsRestaurant = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

                        if (i == items.size() - 1) {
                            paramsRestaurant.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_61);
                        } else {
                            paramsRestaurant.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_5);
                        }

                        // The restaurant holder receives the params through its own setter rather
                        // than by setting them directly on itemView.
                        restaurantItemViewHolder.setLayoutParams(paramsRestaurant);
                        // The raw entry is passed unconverted, so an advertised restaurant and a
                        // collection item are bound through the same call.
                        restaurantItemViewHolder.bindData(itemRestaurant, i, this.listener);
                    } else { // deal view
                        DCCollectionDealItemViewHolder dealItemViewHolder = (DCCollectionDealItemViewHolder) viewHolder;

                        if (i == items.size() - 1) {
                            // Deal rows use bottom padding rather than a margin for the last-row
                            // gap, and reset it to zero so a recycled last row loses it.
                            viewHolder.itemView.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_61));
                        } else {
                            viewHolder.itemView.setPadding(0, 0, 0, 0);
                        }

                        final DCDealItemModel item = (DCDealItemModel) items.get(i);
                        // The holder receives a DCDealModel converted from the entry, but both
                        // callbacks report the original DCDealItemModel.
                        dealItemViewHolder.bindData(DCDealModel.init(item), new DCDealItemViewActionListener() {
                            @Override
                            public void onDealViewClicked(DCDealModel deal) {
                                listener.onCollectionItemsDealClicked(item);
                            }

                            @Override
                            public void onDealViewAvailableTimeSlotSelected(DCDealModel deal, DCTimeslotNewModel timeSlot) {
                                listener.onCollectionItemsAvailableTimeSlotSelected(item, timeSlot);
                            }

                            @Override
                            public void onDealViewDealCountUpdated(int dealCount) {

                            }
                        });
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null-guarded, although the constructor always assigns items before any count is needed.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces all sources except collection, guide type and listeners, then rebuilds items; it
     * does not notify the RecyclerView, so the caller must.
     */
    public void setItems(List<?> collectionItems, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, List<DCDealItemModel> adsDeals, Boolean shouldLoadMore) {
        this.collectionItems = collectionItems;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;
        this.adsDeals = adsDeals;
        this.shouldLoadMore = shouldLoadMore;

        makeItems();
    }

    private void makeItems() {
        // Clearing first means each call rebuilds the full list from scratch, so calling it twice
        // never duplicates entries.
        items.clear();

        // Advertised restaurants / deals
        if (adsRestaurants != null && !adsRestaurants.isEmpty()) {
            items.addAll(adsRestaurants);
        }

        if (adsDeals != null && !adsDeals.isEmpty()) {
            items.addAll(adsDeals);
        }

        // Deals / Restaurants
        if (collectionItems != null) {
            // Without advertisements the collection items go in unchanged with no grouping.
            if (advertisements == null || advertisements.isEmpty()) {
                items.addAll(collectionItems);
            } else {
                int count = 0;

                // The loop runs size / N + 1 times so any leftover partial group is included: with
                // a group size of 3 and 7 items it adds [0,3), ad, [3,6), ad, [6,7); with 6 items
                // the third pass takes the empty slice [6,6).
                for (int j = 0; j <= collectionItems.size() / DCDefine.itemsNumForAdvertisement; j++) {
                    int fromIndex = DCDefine.itemsNumForAdvertisement * j;
                    int endIndex = DCDefine.itemsNumForAdvertisement + fromIndex;

                    if (endIndex > collectionItems.size()) {
                        endIndex = collectionItems.size();
                    }

                    items.addAll(collectionItems.subList(fromIndex, endIndex));

                    // Only full groups get an advertisement after them, so a trailing partial or
                    // empty group never ends in one.
                    if (endIndex - fromIndex == DCDefine.itemsNumForAdvertisement) {
                        // The modulo cycles through the advertisements: with two of them, groups
                        // get ad 0, ad 1, ad 0, and so on.
                        items.add(advertisements.get(count % advertisements.size()));

                        count += 1;
                    }
                }
            }
        }

        // Load more
        if (shouldLoadMore != null && shouldLoadMore) {
            // The marker's value is never read; its class and its place as the last entry are what
            // make it the load-more row.
            items.add(true);
        }

        // No result
        if ((shouldLoadMore == null || !shouldLoadMore) && (collectionItems == null || collectionItems.isEmpty())) {
            items.add(NO_RESULTS_VIEW_TAG);
        }
    }
}
