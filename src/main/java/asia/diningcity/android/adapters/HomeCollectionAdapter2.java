/*
 * Feeds one collection screen's recycler list from a flat displayItems list. refreshItems rebuilds
 * that list from topItems, middleItems, bottomItems and results, interleaving interstitial ads and
 * then appending a load-more marker or a no-results marker. getItemViewType maps each entry to a
 * FeedViewType by its class, onCreateViewHolder picks a layout for that type, and onBindViewHolder
 * fills it in. Whether an item row is a restaurant row or a deal card depends on
 * collectionModel.itemType, tested the same way at create and bind. refreshItems must run after
 * the source lists change and before the list is redrawn.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.enums.ContentType2;
import app.enums.ExploreSection;
import app.enums.FeedViewType;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;
import androidx.recyclerview.widget.RecyclerView;

public class HomeCollectionAdapter2 extends RecyclerAdapterBase {


    public interface Callback2 {
    }

    /**
     * Used for every holder, so it must be set before the first onCreateViewHolder.
     */
    public LayoutInflater inflater;

    public androidx.fragment.app.FragmentActivity context;
    public DCCollectionModel collectionModel;
    public List topItems;
    public ArrayList middleItems;
    /**
     * Main feed entries. Only these get ads interleaved, and a null or empty list with no more
     * pages yields the no-results row.
     */
    public List results;
    /**
     * Ads inserted after each full group of 10 results, reused in turn when there are more groups
     * than ads.
     */
    public List interstitials;
    public ArrayList bottomItems;
    /**
     * When true, a Boolean.TRUE marker is appended and the last row becomes the load-more footer;
     * null acts as false.
     */
    public Boolean hasMore;
    /**
     * Handed to the no-results row's click listener.
     */
    public ActionViewHolder2.ActionCallback buttonAction;

    /**
     * Chooses the no-results label: deal gives the top-deals text, and any other value gives the
     * all-restaurants text.
     */
    public ContentType2 kind;
    /**
     * Passed to restaurant rows when they bind.
     */
    public DCCollectionFragment itemFragment;
    /**
     * Receives an advertisement exposure on every ad bind.
     */
    public DCCollectionFragment cardFragment;
    /**
     * Asked for the next page whenever the footer row binds.
     */
    public DCCollectionFragment loadMoreFragment;
    public DCCollectionFragment dealFragment;

    /**
     * The list actually shown. It holds model objects, Boolean.TRUE for the footer and a String
     * for the no-results row. It must be non-null before refreshItems, which clears it in place.
     */
    public ArrayList displayItems;

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedViewType feedType = FeedViewType.fromId(viewType);
        // Although default is written between the cases, Java takes it only for types not listed,
        // here the item type.
        switch (feedType) {
            case loadMoreView:
                return new ActionViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
            default:
                // This restaurant test must match the one in onBindViewHolder, or the holder cast
                // there fails.
                if (collectionModel.itemType != null && collectionModel.itemType.equals(ExploreSection.restaurant.id())) {
                    return new RestaurantViewHolder(inflater.inflate(R.layout.item_restaurant, parent, false));
                } else {
                    return new DealCardViewHolder(inflater.inflate(R.layout.item_deal_card, parent, false));
                }
            case advertisement:
                return new ItemViewHolder(inflater.inflate(R.layout.item_advertisement, parent, false));
            case noResultsView:
                ActionViewHolder2 vh = new ActionViewHolder2(inflater.inflate(R.layout.item_action, parent, false));
                // The title view is looked up once here; binding only sets its text and click.
                vh.textView = vh.itemView.findViewById(R.id.action_title_text);
                return vh;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, so a bad entry leaves its row
        // partly bound instead of stopping the list.
        try {


            FeedViewType viewType = FeedViewType.fromId(getItemViewType(position));

            DCCollectionModel collection = this.collectionModel;

            final ArrayList items = this.displayItems;

            Context context = this.context;
            View itemView = holder.itemView;

            switch (viewType) {
                case loadMoreView:
                    // Binding the footer triggers the next page load; the footer view itself gets
                    // no data.
                    if (this.loadMoreFragment != null) {
                        this.loadMoreFragment.onActionClicked();
                    }
                    break;
                case item:
                    if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) {
                        RestaurantViewHolder rh = (RestaurantViewHolder) holder;
                        // Positions index displayItems directly, with no header offset.
                        Object r = items.get(position);
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        // The last row gets gap_normal below it and every other row gets
                        // gap_midplus.
                        if (position == items.size() - 1) {
                            lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gap_normal);
                        } else {
                            lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gap_midplus);
                        }
                        rh.swipeLayout.setLayoutParams(lp);

                        rh.bind(r, position, this.itemFragment);

                    } else {
                        DealCardViewHolder dvh = (DealCardViewHolder) holder;

                        // Deal cards use bottom padding instead of a margin; other rows reset it
                        // to zero, which clears it on recycled holders.
                        if (position == items.size() - 1) {
                            itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.gap_normal));
                        } else {
                            itemView.setPadding(0, 0, 0, 0);
                        }

                        DCDealItemModel dealItem = (DCDealItemModel) items.get(position);
                        // The card is bound from a DCDealModel built from the item, while the
                        // callback keeps the original item.
                        DCDealModel dealModel = DCDealModel.init(dealItem);
                        DealItemCallback callback = new DealItemCallback(this, dealItem);
                        dvh.dealCard.itemView.bindDeal(DCDealItemView.DealMode.NORMAL_GET, dealModel, callback);
                        dvh.dealCard.setVisibility(View.VISIBLE);
                    }

                    break;
                case advertisement:
                    ItemViewHolder dvh2 = (ItemViewHolder) holder;
                    View ad = dvh2.itemView;
                    // itemView and ad are the same view, so this bottom margin and the side
                    // margins set further down end up on one LayoutParams object.
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    if (position == items.size() - 1) {
                        lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gap_normal);
                    } else {
                        lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gap_midplus);
                    }
                    ad.setLayoutParams(lp);

                    DCAdvertisementModel adItem = (DCAdvertisementModel) items.get(position);
                    // A null image URL cancels any pending load and clears the image, so a
                    // recycled holder does not show another ad's picture.
                    if (adItem.getImageUrl() != null) {
                        // One dimension is used for both sides, giving a square request that is
                        // fitted inside without cropping.
                        int width = context.getResources().getDimensionPixelSize(R.dimen.feed_card_cover_height);
                        RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(width, width, adItem.getImageUrl()));
                        request.centerInside();
                        request.resize(width, width);
                        request.into(dvh2.imageView, null);
                    } else {
                        Picasso.get().cancelRequest(dvh2.imageView);
                        dvh2.imageView.setImageDrawable(null);
                    }
                    if (adItem.getDescription() != null) {
                        dvh2.titleView.setText(adItem.getDescription());
                    } else {
                        dvh2.titleView.setText("");
                    }

                    // A null background color tints with white100. A string that Color.parseColor
                    // rejects is logged, and plain white is used instead.
                    if (adItem.getBgColor() == null) {
                        GradientDrawable drawable = (GradientDrawable) ad.getBackground();
                        if (drawable != null) {
                            drawable.setColorFilter(context.getColor(R.color.white100), PorterDuff.Mode.SRC_ATOP);
                        } 
                    } else {
                        int color = Color.WHITE;
                        try {
                            color = Color.parseColor(adItem.getBgColor());
                        } catch (Exception ex) {
                            Log.e("S", String.valueOf(ex.getLocalizedMessage()));
                        }
                        GradientDrawable drawable = (GradientDrawable) ad.getBackground();
                        if (drawable != null) {
                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    // Button colors default to dynamic_red behind white text. Both parses share
                    // one try, so if the background string fails, the text color stays white even
                    // when its own string is valid.
                    if (adItem.getButton() != null) {

                        {
                            int bgColor = context.getColor(R.color.dynamic_red);
                            int btnColor = Color.WHITE;
                            try {
                                if (adItem.getButton().getBgColor() != null) {
                                    bgColor = Color.parseColor(adItem.getButton().getBgColor());
                                }
                                if (adItem.getButton().getColor() != null) {
                                    btnColor = Color.parseColor(adItem.getButton().getColor());
                                }
                            } catch (Exception ex) {
                                Log.e("S", String.valueOf(ex.getLocalizedMessage()));
                            }
                            GradientDrawable drawable = (GradientDrawable) dvh2.subtitleView.getBackground();
                            if (drawable != null) {
                                drawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                            }
                            dvh2.subtitleView.setTextColor(btnColor);
                        }

                        // A button with no text is hidden but still gets its click listener.
                        if (adItem.getButton().getText() != null) {
                            dvh2.subtitleView.setVisibility(View.VISIBLE);
                            dvh2.subtitleView.setText(adItem.getButton().getText());
                        } else {
                            dvh2.subtitleView.setVisibility(View.GONE);
                        }
                        dvh2.subtitleView.setOnClickListener(new AdCardClickListener(this, dvh2, adItem));
                    } else {
                        // An ad with no button object hides the button view.
                        dvh2.subtitleView.setVisibility(View.GONE);
                    }

                    {
                        // The title color defaults to black75 and stays there when the color
                        // string does not parse.
                        int titleColor = context.getColor(R.color.black75);
                        if (adItem.getColor() != null) {
                            try {
                                titleColor = Color.parseColor(adItem.getColor());
                            } catch (Exception ex) {
                                Log.e("S", String.valueOf(ex.getLocalizedMessage()));
                            }
                        }
                        dvh2.titleView.setTextColor(titleColor);
                    }

                    {
                        // For restaurant card, use different margins
                        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) ad.getLayoutParams();
                        // Restaurant collections use gapw_collection_restaurant on both sides;
                        // every other collection uses gap_default.
                        if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) {
                            int resMargin = context.getResources().getDimensionPixelSize(R.dimen.gapw_collection_restaurant);
                            childParams.setMarginStart(resMargin);
                            childParams.setMarginEnd(resMargin);
                        } else {
                            int defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.gap_default);
                            childParams.setMarginStart(defaultMargin);
                            childParams.setMarginEnd(defaultMargin);
                        }
                        ad.setLayoutParams(childParams);
                    }

                    // Exposure is reported on every bind, so an ad bound twice is reported twice.
                    if (this.cardFragment != null) {
                        this.cardFragment.trackAdvertisementExposure(adItem, position);
                    }

                    break;
                case noResultsView:
                    ActionViewHolder2 vh = (ActionViewHolder2) holder;
                    ContentType2 k = this.kind;
                    ActionViewHolder2.ActionCallback callback = this.buttonAction;

                    if (k == ContentType2.deal) {
                        vh.textView.setText(R.string.txt_see_top_deals);
                    } else {
                        vh.textView.setText(R.string.txt_all_restaurant);
                    }
                    // The click goes through OptionalActionClickListener, holding buttonAction as
                    // read at bind time.
                    vh.textView.setOnClickListener(new OptionalActionClickListener(callback));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void refreshItems() {

        // Rebuilds displayItems in place: top, middle and bottom items first, then results, then
        // at most one trailing marker.
        final ArrayList items = this.displayItems;
        items.clear();

        if (this.topItems != null && !this.topItems.isEmpty()) {
            items.addAll(this.topItems);
        }

        if (this.middleItems != null && !this.middleItems.isEmpty()) {
            items.addAll(this.middleItems);
        }

        if (this.bottomItems != null && !this.bottomItems.isEmpty()) {
            items.addAll(this.bottomItems);
        }

        if (this.results != null) {
            List ads = this.interstitials;
            if (ads == null || ads.isEmpty()) {
                items.addAll(this.results);
            } else {

                int adCount = 0;
                int swipeCount = 10;

                // Split the list into groups of 10
                int restaurantBunchCount = results.size() / swipeCount;
                // With 25 results and 2 ads, groups 0-9 and 10-19 are each followed by an ad and
                // 20-24 is not. With exactly 20 results, the loop runs through the bunch count
                // inclusive, so a third, empty group runs and adds nothing.
                for (int i = 0; i <= restaurantBunchCount; i++) {
                    int startIndex = i * swipeCount;
                    int endIndex = startIndex + swipeCount;
                    if (endIndex > results.size()) {
                        endIndex = results.size();
                    }
                    List restaurants = results.subList(startIndex, endIndex);
                    items.addAll(restaurants);

                    // Insert an ad after every full group of 10
                    if ((endIndex - startIndex) == swipeCount) {
                        // The modulo cycles the ads; with two ads, a third full group reuses the
                        // first.
                        items.add(this.interstitials.get(adCount % this.interstitials.size()));
                        adCount++;
                    }
                }
            }
        }

        // This Boolean.TRUE is what getItemViewType shows as the footer.
        if (this.hasMore != null && this.hasMore) {
            items.add(Boolean.TRUE);
        }

        // The no-results string is added only when no more pages are expected and results is null
        // or empty, so top, middle or bottom items can still appear above it.
        if (this.hasMore == null || !this.hasMore) {
            if (this.results == null || this.results.isEmpty()) {
                items.add("NO_RESULTS_VIEW_TAG");
            }
        }

    }

    @Override
    public final int getItemViewType(int position) {

        // A null hasMore counts as no more pages, as in refreshItems.
        if (Boolean.TRUE.equals(this.hasMore) && position == getItemCount() - 1) {
            return FeedViewType.loadMoreView.id();
        }

        Object itemObj = this.displayItems.get(position);

        // Restaurant and deal models of either shape are item rows. The final return catches the
        // Boolean.TRUE marker and any other type as load-more.
        if (itemObj instanceof DCRestaurantModel ||
                itemObj instanceof DCDealModel ||
                itemObj instanceof DCDealItemModel ||
                itemObj instanceof DCRestaurantItemModel) {
            return FeedViewType.item.id();
        } else if (itemObj instanceof DCAdvertisementModel) {
            return FeedViewType.advertisement.id();
        } else if (itemObj instanceof String) {
            return FeedViewType.noResultsView.id();
        }
        return FeedViewType.loadMoreView.id();
    }

    @Override
    public final int getItemCount() {
        // A null displayItems gives an empty list.
        return this.displayItems == null ? 0 : this.displayItems.size();
    }
}
