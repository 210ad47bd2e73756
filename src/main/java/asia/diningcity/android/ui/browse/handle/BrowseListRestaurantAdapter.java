/*
 * Builds one flat RecyclerView list out of a "loading" header string, the sponsored restaurants,
 * regular restaurants with advertisements mixed in, and a "load_more" footer string. Each of
 * setData, setAdvertisement and setRestaurantAds stores its input, rebuilds that whole list
 * through makeListContent and then notifies the RecyclerView. getItemViewType picks a row type
 * from the runtime class of each entry or from its sentinel string. onCreateViewHolder maps that
 * type to a holder class, and onBindViewHolder dispatches on that holder class. Row and button
 * clicks all go through handleItemClick to a single listener. Binding the footer row reports the
 * current BrowseData to the load-more listener.
 */
package asia.diningcity.android.ui.browse.handle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.ui.browse.list.PlaceholderViewHolder;
import asia.diningcity.android.ui.browse.list.RestaurantTagView;
import asia.diningcity.android.utilities.DCLocationUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class BrowseListRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder;
     * TYPE_PLACEHOLDER is the fallback for any entry that no other check recognises.
     */
    private static final int TYPE_RESTAURANT = 0;
    private static final int TYPE_RESTAURANT_ADS = 1;
    private static final int TYPE_ADVERTISEMENT = 2;
    private static final int TYPE_LOAD_MORE = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_PLACEHOLDER = 5;

    /**
     * Mixed entries in display order: model objects plus the "loading" and "load_more" sentinel
     * strings. makeListContent clears and refills it, and index 0 is always the "loading" header.
     */
    private final List<Object> listContent = new ArrayList<>();
    private BrowseData listData;
    private AdvertisementData advertisementData;
    private RestaurantAdsData restaurantAdsData;
    /**
     * Passed to the header holder on bind to choose between the spinner and the restaurant count.
     */
    private boolean isRefreshLoading = false;

    /**
     * Receives the current listData each time the footer row is bound.
     */
    private Consumer<BrowseData> onLoadMoreListener;
    /**
     * Receives the model object of the clicked row, or of the advertisement whose button was
     * clicked.
     */
    private Consumer<Object> onItemClickListener;

    public void setOnLoadMoreListener(Consumer<BrowseData> listener) {
        onLoadMoreListener = listener;
    }

    public void setOnItemClickListener(Consumer<Object> listener) {
        onItemClickListener = listener;
    }

    private void handleItemClick(Object data) {
        if (onItemClickListener != null) {
            onItemClickListener.accept(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both restaurant types inflate the same layout and differ only in holder class. The
        // holder class decides which bind overload onBindViewHolder calls.
        if (viewType == TYPE_LOADING) {
            View view = inflater.inflate(R.layout.view_browse_list_restaurant_loading_item, parent, false);
            return new AdvertisementViewHolder.LoadingViewHolder(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.item_load_more, parent, false);
            return new DCLoadMoreViewHolder(view);
        } else if (viewType == TYPE_RESTAURANT) {
            View view = inflater.inflate(R.layout.view_browse_list_restaurant_item, parent, false);
            return new RestaurantViewHolder(view);
        } else if (viewType == TYPE_RESTAURANT_ADS) {
            View view = inflater.inflate(R.layout.view_browse_list_restaurant_item, parent, false);
            return new RestaurantAdsViewHolder(view);
        } else if (viewType == TYPE_ADVERTISEMENT) {
            View view = inflater.inflate(R.layout.view_browse_list_advertisement_item, parent, false);
            return new AdvertisementViewHolder(view);
        }
        // An empty View backs TYPE_PLACEHOLDER, so an unrecognised entry takes up a row but shows
        // nothing.
        return new PlaceholderViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RestaurantAdsViewHolder extends RestaurantViewHolder, so it has to be tested first.
        // Otherwise a sponsored row would take the second branch and cast a DCRestaurantModel to
        // DCRestaurantV2Model.
        if (holder instanceof RestaurantAdsViewHolder) {
            DCRestaurantModel data = (DCRestaurantModel) listContent.get(position);
            ((RestaurantAdsViewHolder) holder).bind(data, this::handleItemClick);
        } else if (holder instanceof RestaurantViewHolder) {
            DCRestaurantV2Model data = (DCRestaurantV2Model) listContent.get(position);
            ((RestaurantViewHolder) holder).bind(data, this::handleItemClick);
        } else if (holder instanceof AdvertisementViewHolder) {
            DCAdvertisementModel data = (DCAdvertisementModel) listContent.get(position);
            ((AdvertisementViewHolder) holder).bind(data, this::handleItemClick);
        } else if (holder instanceof DCLoadMoreViewHolder) {
            // Loading is driven by binding, so it fires whenever the footer row is bound,
            // including rebinds caused by notifyDataSetChanged.
            if (onLoadMoreListener != null) {
                onLoadMoreListener.accept(listData);
            }
        } else if (holder instanceof AdvertisementViewHolder.LoadingViewHolder) {
            ((AdvertisementViewHolder.LoadingViewHolder) holder).bind(listData, isRefreshLoading);
        }
    }

    @Override
    public int getItemCount() {
        return listContent.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = listContent.get(position);
        // The sentinel checks use Objects.equals, so they match the literal strings added by
        // makeListContent. Any other object falls through to the placeholder.
        if (item instanceof DCRestaurantV2Model) {
            return TYPE_RESTAURANT;
        } else if (item instanceof DCRestaurantModel) {
            return TYPE_RESTAURANT_ADS;
        } else if (item instanceof DCAdvertisementModel) {
            return TYPE_ADVERTISEMENT;
        } else if (Objects.equals(item, "loading")) {
            return TYPE_LOADING;
        } else if (Objects.equals(item, "load_more")) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_PLACEHOLDER;
    }

    /**
     * Every setter rebuilds the full list and calls notifyDataSetChanged, so all rows rebind,
     * including the header and a footer that is still present.
     */
    public void setData(BrowseData data, boolean isRefreshLoading) {
        this.listData = data;
        this.isRefreshLoading = isRefreshLoading;
        makeListContent();
        notifyDataSetChanged();
    }

    public void setAdvertisement(AdvertisementData data) {
        this.advertisementData = data;
        makeListContent();
        notifyDataSetChanged();
    }

    public void setRestaurantAds(RestaurantAdsData data) {
        restaurantAdsData = data;
        makeListContent();
        notifyDataSetChanged();
    }

    /**
     * Example: with itemsNumForAdvertisement at 5, 12 restaurants and 2 ads, the result is header,
     * sponsored rows, 5 restaurants, ad, 5 restaurants, ad, 2 restaurants, then the footer if
     * there are more pages. With 10 restaurants, the second ad ends up last, after the final
     * block.
     */
    private void makeListContent() {
        listContent.clear();
        listContent.add("loading");
        // With no browse data, only the header remains, so sponsored restaurants and ads stay
        // hidden until regular restaurants arrive. An empty but non-null list still goes on.
        if (listData == null || listData.getRestaurants() == null) {
            return;
        }
        // Sponsored restaurants sit directly under the header, ahead of the regular ones.
        if (restaurantAdsData != null && !Utils.isEmpty(restaurantAdsData.getRestaurants())) {
            listContent.addAll(restaurantAdsData.getRestaurants());
        }
        if (advertisementData == null || Utils.isEmpty(advertisementData.getAdvertisements())) {
            listContent.addAll(listData.getRestaurants());
        } else {
            // Insert one advertisement after every itemsNumForAdvertisement restaurants
            List<DCRestaurantV2Model> remainingRestaurants = new ArrayList<>(listData.getRestaurants());
            List<DCAdvertisementModel> ads = new ArrayList<>(advertisementData.getAdvertisements());
            while (!remainingRestaurants.isEmpty()) {
                if (ads.isEmpty()) {
                    listContent.addAll(remainingRestaurants);
                    break;
                }
                // When fewer restaurants remain than the block size, the final block is shorter
                // and still gets an ad after it.
                int num = Math.min(DCDefine.itemsNumForAdvertisement, remainingRestaurants.size());
                List<DCRestaurantV2Model> firstRestaurants = remainingRestaurants.subList(0, num);
                // addAll copies the view's elements into listContent before remainingRestaurants
                // is reassigned to the tail view.
                listContent.addAll(firstRestaurants);
                remainingRestaurants = remainingRestaurants.subList(num, remainingRestaurants.size());
                // Each advertisement is used at most once. Ads left over once the restaurants run
                // out are not shown.
                listContent.add(ads.remove(0));
            }
        }
        // The footer is added only when BrowseData reports more pages, and binding it is what asks
        // for the next page.
        if (listData.hasMoreData()) {
            listContent.add("load_more");
        }
    }

    /**
     * Binds a DCRestaurantV2Model to the restaurant item layout. The lookups in the constructor
     * are shared with the sponsored subclass.
     */
    static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        DsImageView viewCover;
        DsTextView viewName;
        DsTextView viewRating;
        DsTextView viewPrice;
        DsTextView viewCuisine;
        DsTextView viewLocation;
        DsTextView viewDistance;
        RestaurantTagView viewTag;

        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);

            viewCover = itemView.findViewById(R.id.cover);
            viewName = itemView.findViewById(R.id.name);
            viewRating = itemView.findViewById(R.id.rating);
            viewPrice = itemView.findViewById(R.id.price);
            viewCuisine = itemView.findViewById(R.id.cuisine);
            viewLocation = itemView.findViewById(R.id.location);
            viewDistance = itemView.findViewById(R.id.distance);
            viewTag = itemView.findViewById(R.id.tag);
        }

        void bind(DCRestaurantV2Model data, Consumer<Object> onClickListener) {
            Context context = itemView.getContext();

            // The listener is reset on every bind because holders are recycled across positions.
            itemView.setOnClickListener(v -> onClickListener.accept(data));

            // A missing cover clears the image so a recycled holder does not keep the previous
            // restaurant's picture.
            if (data.getCover() != null) {
                int coverSize = ResUtil.pixel(context, R.dimen.size_80);
                Utils.loadCoverImage(data.getCover(), viewCover, coverSize, coverSize, null);
            } else {
                viewCover.setImageDrawable(null);
            }

            viewName.setText(Utils.nonnull(data.getName()));
            // A rating of zero or less shows the "no rating yet" text. Otherwise the average is
            // shown with one decimal place.
            if (data.getRatingsAvg() > 0) {
                viewRating.setText(Utils.format("%.1f", data.getRatingsAvg()));
            } else {
                viewRating.setText(R.string.no_rating_yet);
            }

            String perPerson = ResUtil.string(context, R.string.per_person_price);
            // A preformatted price is preferred. Otherwise the text is built from the currency
            // symbol, the raw average price and the per-person suffix.
            if (data.getFormatAvgPrice() != null) {
                viewPrice.setText(Utils.format("%s%s", data.getFormatAvgPrice(), perPerson));
            } else {
                viewPrice.setText(Utils.format("%s%s%s", DCUtils.getCurrencySymbol(context), data.getAvgPrice(), perPerson));
            }

            String cuisineText = Utils.nonnull(data.getCuisinesString());
            viewCuisine.setText(cuisineText);
            // The cuisine line is hidden when its text is empty and shown again otherwise, which
            // resets recycled holders.
            viewCuisine.setVisibility(Utils.isEmpty(cuisineText) ? View.GONE : View.VISIBLE);

            viewLocation.setText(Utils.nonnull(DCLocationModel::getName, data.getLocation(), ""));

            Double distance = data.getDistance();
            // A non-positive distance counts as unknown and is worked out from the coordinate
            // instead. If there is no coordinate, the original value is formatted.
            if (distance <= 0) {
                DCRestaurantV2Model.DCCoordinate2DModel coordinate = data.getCoordinate();
                if (coordinate != null) {
                    distance = DCLocationUtils.getDistance(coordinate.getLat(), coordinate.getLon());
                }
            }
            viewDistance.setText(Utils.formatDistance(distance));

            viewTag.setTags(data.getTags());
        }
    }

    /**
     * Shows a sponsored DCRestaurantModel with the parent's views plus a badge. Its bind takes a
     * different parameter type, so it overloads the parent's bind rather than overriding it.
     */
    static class RestaurantAdsViewHolder extends RestaurantViewHolder {
        View viewAdsBadge;

        public RestaurantAdsViewHolder(@NonNull View itemView) {
            super(itemView);

            viewAdsBadge = itemView.findViewById(R.id.ads_badge);
        }

        void bind(DCRestaurantModel data, Consumer<Object> onClickListener) {
            Context context = itemView.getContext();

            itemView.setOnClickListener(v -> onClickListener.accept(data));

            if (data.getCover() != null) {
                int coverSize = ResUtil.pixel(context, R.dimen.size_80);
                Utils.loadCoverImage(data.getCover(), viewCover, coverSize, coverSize, null);
            } else {
                viewCover.setImageDrawable(null);
            }

            viewName.setText(Utils.nonnull(data.getName()));
            if (data.getRatingsAvg() > 0) {
                viewRating.setText(Utils.format("%.1f", data.getRatingsAvg()));
            } else {
                viewRating.setText(R.string.no_rating_yet);
            }

            String perPerson = ResUtil.string(context, R.string.per_person_price);
            if (data.getFormatAvgPrice() != null) {
                viewPrice.setText(Utils.format("%s%s", data.getFormatAvgPrice(), perPerson));
            } else {
                viewPrice.setText(Utils.format("%s%s%s", DCUtils.getCurrencySymbol(context), data.getAvgPrice(), perPerson));
            }

            String cuisineText = Utils.nonnull(data.getCuisinesString());
            viewCuisine.setText(cuisineText);
            viewCuisine.setVisibility(Utils.isEmpty(cuisineText) ? View.GONE : View.VISIBLE);

            viewLocation.setText(Utils.nonnull(DCFilterBaseModel::getName, data.getLocation(), ""));

            Double distance = data.getDistance();
            // Unlike the regular row, a null distance is handled here as well, and the fallback
            // uses the model's own lat/lng fields.
            if (distance == null || distance <= 0) {
                distance = DCLocationUtils.getDistance(data.getLat(), data.getLng());
            }
            viewDistance.setText(Utils.formatDistance(distance));

            viewTag.setTags(data.getTags());

            // The badge is only ever set visible. RecyclerView recycles holders per view type, so
            // this holder only binds sponsored rows.
            viewAdsBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a DCAdvertisementModel: background colour, image, description text and an optional
     * button.
     */
    static class AdvertisementViewHolder extends RecyclerView.ViewHolder {

        DsImageView viewCover;
        DsTextView viewDescription;
        DsTextView viewButton;

        public AdvertisementViewHolder(@NonNull View itemView) {
            super(itemView);

            viewCover = itemView.findViewById(R.id.cover);
            viewDescription = itemView.findViewById(R.id.description);
            viewButton = itemView.findViewById(R.id.button);
        }

        void bind(DCAdvertisementModel data, Consumer<Object> onClickListener) {
            final Context context = itemView.getContext();

            itemView.setOnClickListener(v -> onClickListener.accept(data));

            // The drawable is mutated before tinting so that the colour change does not spread to
            // other views sharing the same drawable state. The page-surface colour is the fallback
            // argument to parseColor.
            if (!Utils.isEmpty(data.getBgColor())) {
                int color = Utils.parseColor(data.getBgColor(), ResUtil.color(context, R.color.ds_surface_page));
                Drawable drawable = ResUtil.drawable(context, R.drawable.bg_rect_radius_l_stroke_xxs_default_surface_page);
                Drawable background = drawable != null ? drawable.mutate() : null;
                Utils.setColorForGradientDrawable(background, color);
                itemView.setBackground(background);
            } else {
                // Without a custom colour, the default background is reapplied so a recycled
                // holder drops an earlier ad's tint.
                itemView.setBackgroundResource(R.drawable.bg_rect_radius_l_stroke_xxs_default_surface_page);
            }

            if (data.getImageUrl() != null) {
                int size = ResUtil.pixel(context, R.dimen.size_48);
                Utils.loadImage(data.getImageUrl(), viewCover, size, size);
            } else {
                viewCover.setImageDrawable(null);
            }

            viewDescription.setText(Utils.nonnull(data.getDescription()));
            if (!Utils.isEmpty(data.getColor())) {
                int color = Utils.parseColor(data.getColor(), ResUtil.color(context, R.color.ds_text_body));
                viewDescription.setTextColor(color);
            } else {
                viewDescription.setTextColor(ResUtil.color(context, R.color.ds_text_body));
            }

            // The button appears only when it has non-empty text. Clicking it reports the same
            // advertisement as clicking the row.
            if (data.getButton() != null && !Utils.isEmpty(data.getButton().getText())) {
                viewButton.setVisibility(View.VISIBLE);
                viewButton.setText(Utils.nonnull(data.getButton().getText()));
                viewButton.setOnClickListener(v -> onClickListener.accept(data));

                // The same mutate-then-tint approach is used for the button background, and the
                // plain resource is restored when no colour is given.
                if (!Utils.isEmpty(data.getButton().getBgColor())) {
                    int color = Utils.parseColor(data.getButton().getBgColor(), ResUtil.color(context, R.color.ds_icon_action));
                    Drawable drawable = ResUtil.drawable(context, R.drawable.bg_rect_radius_total_stroke_none_icon_action);
                    Drawable background = drawable != null ? drawable.mutate() : null;
                    Utils.setColorForGradientDrawable(background, color);
                    viewButton.setBackground(background);
                } else {
                    viewButton.setBackgroundResource(R.drawable.bg_rect_radius_total_stroke_none_icon_action);
                }
                if (!Utils.isEmpty(data.getButton().getColor())) {
                    int color = Utils.parseColor(data.getButton().getColor(), ResUtil.color(context, R.color.ds_text_on_action));
                    viewButton.setTextColor(color);
                } else {
                    viewButton.setTextColor(ResUtil.color(context, R.color.ds_text_on_action));
                }
            } else {
                viewButton.setVisibility(View.GONE);
            }
        }

        /**
         * Header row: a spinner while refreshing, or the total restaurant count.
         */
        static class LoadingViewHolder extends RecyclerView.ViewHolder {

            View viewContent;
            View viewLoading;
            TextView viewRestaurantCount;

            public LoadingViewHolder(@NonNull View itemView) {
                super(itemView);
                viewLoading = itemView.findViewById(R.id.loading);
                viewRestaurantCount = itemView.findViewById(R.id.restaurant_count);
                viewContent = itemView.findViewById(R.id.content);
            }

            public void bind(BrowseData listData, boolean isRefreshLoading) {
                // There are three states. While refreshing, the spinner shows and the count is
                // hidden. When restaurants are present, the count shows. Otherwise the whole
                // content area is hidden.
                if (isRefreshLoading) {
                    viewContent.setVisibility(View.VISIBLE);
                    viewLoading.setVisibility(View.VISIBLE);
                    viewRestaurantCount.setVisibility(View.GONE);
                } else if (listData != null && !Utils.isEmpty(listData.getRestaurants())) {
                    viewContent.setVisibility(View.VISIBLE);
                    viewLoading.setVisibility(View.GONE);
                    viewRestaurantCount.setVisibility(View.VISIBLE);
                    // getTotalCount is passed twice: once as the quantity that picks the plural
                    // form and once as the format argument.
                    viewRestaurantCount.setText(ResUtil.plurals(itemView, R.plurals.restaurant_count, listData.getTotalCount(), listData.getTotalCount()));
                } else {
                    viewContent.setVisibility(View.GONE);
                }
            }
        }
    }
}
