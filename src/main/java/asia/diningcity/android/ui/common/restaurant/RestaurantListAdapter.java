/*
 * Shows restaurants in one RecyclerView, together with optional promotional cards, a header row, a
 * count/loading row, a load-more trigger and an empty-state row. Each setter stores its input and
 * calls makeListContent, which flattens the header, marker strings, restaurants and advertisements
 * into one ordered list. getItemViewType maps each entry to a view type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills it from the same entry. Two restaurant models
 * are supported: DCRestaurantV2Model through RestaurantData and DCRestaurantModel through
 * RestaurantV1Data, each with its own holder. Clicks go through handleItemClick, while binding a
 * row drives the exposure and load-more callbacks.
 */
package asia.diningcity.android.ui.common.restaurant;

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
import asia.diningcity.android.component.PageContext;
import asia.diningcity.android.component.PageContextOwner;
import asia.diningcity.android.component.PlaceholderViewHolder;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions come only from listContent, so any change to the stored inputs must be followed by
 * makeListContent and a notify call; otherwise getItemCount and binding fall out of step.
 */
public class RestaurantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder;
     * TYPE_PLACEHOLDER is returned for any entry that is not recognized and gets an empty View.
     */
    private static final int TYPE_RESTAURANT = 0;
    private static final int TYPE_RESTAURANT_V1 = 1;
    private static final int TYPE_ADVERTISEMENT = 2;
    private static final int TYPE_LOAD_MORE = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_PLACEHOLDER = 5;
    private static final int TYPE_LIST_HEADER = 6;
    private static final int TYPE_NO_DATA = 7;

    /**
     * Read on every click to send the page event; a null PageContext only skips that event, and
     * the click listener still runs.
     */
    private final PageContextOwner pageContextOwner;
    /**
     * Receives the restaurant or advertisement model of the clicked row; it may stay null, and
     * clicks then only produce the page event.
     */
    private Consumer<Object> onItemClickListener;
    /**
     * Called with the entry each time a restaurant or advertisement row is bound, so a row
     * scrolled away and back is reported again.
     */
    private Consumer<Object> onItemExposureListener;
    /**
     * Called with the current RestaurantData, or with RestaurantV1Data when no RestaurantData is
     * set, whenever the load-more row is bound.
     */
    private Consumer<Object> onLoadMoreListener;

    /**
     * Inputs to makeListContent; each setter replaces one of them and rebuilds all rows from the
     * latest values of every input.
     */
    private RestaurantData listData;
    private RestaurantV1Data listDataV1;
    private AdvertisementData advertisementData;
    private RestaurantAdsData restaurantAdsData;
    private ListHeader listHeader;
    /**
     * Passed to RestaurantHelper.setupEventSeats when V1 rows are bound in event mode.
     */
    private String eventAccess;

    /**
     * Set by both setData overloads; while true, the loading row shows its spinner instead of the
     * restaurant count.
     */
    private boolean isRefreshLoading = false;
    private Theme theme = new Theme();

    /**
     * Flattened row model behind getItemCount, getItemViewType and onBindViewHolder, in display
     * order: ListHeader, the marker strings "loading", "load_more" and "no_data", restaurant
     * models and advertisement models.
     */
    private final List<Object> listContent = new ArrayList<>();
    /**
     * When true, V1 rows hide the price and show event seats instead.
     */
    private boolean isEvent;

    public RestaurantListAdapter(PageContextOwner pageContextOwner) {
        this.isEvent = false;
        this.pageContextOwner = pageContextOwner;
    }

    public void setOnLoadMoreListener(Consumer<Object> listener) {
        onLoadMoreListener = listener;
    }

    public void setOnItemExposureListener(Consumer<Object> listener) {
        onItemExposureListener = listener;
    }

    public void setOnItemClickListener(Consumer<Object> listener) {
        onItemClickListener = listener;
    }

    public void setIsEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }

    /**
     * Compares with equals against listContent, so the result is an adapter position, or -1 when
     * the item is not among the current rows; it can change after the next rebuild.
     */
    public int indexOfItem(Object data) {
        return listContent.indexOf(data);
    }

    /**
     * The listener runs before the page event, and both receive the same object: the model bound
     * to the clicked row.
     */
    private void handleItemClick(Object itemClickData) {
        if (onItemClickListener != null) {
            onItemClickListener.accept(itemClickData);
        }
        PageContext pageContext = pageContextOwner.getPageContext();
        if (pageContext != null) {
            pageContext.sendPageEvent("common_restaurant_click", itemClickData);
        }
    }

    /**
     * Both restaurant types inflate the same layout, and the V1 holder also looks up the ads badge
     * and event seats in it. A TYPE_LIST_HEADER request while listHeader is null falls through to
     * the empty placeholder View, as does any unknown type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            View view = inflater.inflate(R.layout.view_restaurant_list_loading_item, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.view_load_more_item, parent, false);
            return new DCLoadMoreViewHolder(view);
        } else if (viewType == TYPE_RESTAURANT) {
            View view = inflater.inflate(R.layout.view_restaurant_list_item, parent, false);
            return new RestaurantViewHolder(view);
        } else if (viewType == TYPE_RESTAURANT_V1) {
            View view = inflater.inflate(R.layout.view_restaurant_list_item, parent, false);
            return new RestaurantV1ViewHolder(view);
        } else if (viewType == TYPE_ADVERTISEMENT) {
            View view = inflater.inflate(R.layout.view_restaurant_list_advertisement_item, parent, false);
            return new AdvertisementViewHolder(view);
        } else if (viewType == TYPE_LIST_HEADER && listHeader != null) {
            View view = listHeader.onCreateView(parent);
            return new ListHeaderViewHolder(view);
        } else if (viewType == TYPE_NO_DATA) {
            // NoDataView is built in code rather than inflated, and its label is pushed down by
            // the ds_scale_1100 dimension converted to pixels.
            NoDataView view = new NoDataView(parent.getContext());
            view.setLabelTopMargin(ResUtil.pixel(parent.getContext(), R.dimen.ds_scale_1100));
            return new NoDataViewHolder(view);
        } else {
            View view = new View(parent.getContext());
            return new PlaceholderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The V1 check must come first because RestaurantV1ViewHolder extends
        // RestaurantViewHolder. Testing RestaurantViewHolder first would send V1 holders down the
        // V2 branch and cast their DCRestaurantModel entry to DCRestaurantV2Model.
        if (holder instanceof RestaurantV1ViewHolder) {
            ((RestaurantV1ViewHolder) holder).bind((DCRestaurantModel) listContent.get(position),
                    this::handleItemClick, theme, eventAccess, isEvent);
            if (onItemExposureListener != null) onItemExposureListener.accept(listContent.get(position));
        } else if (holder instanceof RestaurantViewHolder) {
            ((RestaurantViewHolder) holder).bind((DCRestaurantV2Model) listContent.get(position),
                    this::handleItemClick, theme);
            if (onItemExposureListener != null) onItemExposureListener.accept(listContent.get(position));
        } else if (holder instanceof AdvertisementViewHolder) {
            ((AdvertisementViewHolder) holder).bind((DCAdvertisementModel) listContent.get(position), this::handleItemClick);
            if (onItemExposureListener != null) onItemExposureListener.accept(listContent.get(position));
        } else if (holder instanceof DCLoadMoreViewHolder && onLoadMoreListener != null) {
            onLoadMoreListener.accept(listData == null ? listDataV1 : listData);
        } else if (holder instanceof LoadingViewHolder) {
            // The count comes from RestaurantData first, then RestaurantV1Data, and is 0 when
            // neither is set, which hides the row's content unless a refresh is running.
            Integer totalCount = listData != null ? listData.getTotalCount() : listDataV1 == null ? 0 : listDataV1.getTotalCount();
            ((LoadingViewHolder) holder).bind(totalCount, isRefreshLoading);
        } else if (holder instanceof ListHeaderViewHolder) {
            ((ListHeaderViewHolder) holder).bind((ListHeader) listContent.get(position));
        } else if (holder instanceof NoDataViewHolder) {
            ((NoDataViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return listContent.size();
    }

    /**
     * Class checks run before the marker checks, and the marker strings are matched by value
     * through Objects.equals. Any other string or unknown object gets TYPE_PLACEHOLDER.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = listContent.get(position);
        if (item instanceof DCRestaurantV2Model) {
            return TYPE_RESTAURANT;
        } else if (item instanceof DCRestaurantModel) {
            return TYPE_RESTAURANT_V1;
        } else if (item instanceof DCAdvertisementModel) {
            return TYPE_ADVERTISEMENT;
        } else if (Objects.equals(item, "loading")) {
            return TYPE_LOADING;
        } else if (Objects.equals(item, "load_more")) {
            return TYPE_LOAD_MORE;
        } else if (Objects.equals(item, "no_data")) {
            return TYPE_NO_DATA;
        } else if (item instanceof ListHeader) {
            return TYPE_LIST_HEADER;
        } else {
            return TYPE_PLACEHOLDER;
        }
    }

    /**
     * Replaces the V2 data and the refresh flag, then rebuilds every row; interleaving can shift
     * any position, so the whole data set is reported as changed.
     */
    public void setData(RestaurantData data, boolean isLoading) {
        this.listData = data;
        this.isRefreshLoading = isLoading;
        makeListContent();
        notifyDataSetChanged();
    }

    /**
     * Works as the RestaurantData overload does, but for V1 data. Both can be set at once, and
     * makeListContent then appends the V2 section before the V1 section.
     */
    public void setData(RestaurantV1Data data, boolean isLoading) {
        this.listDataV1 = data;
        this.isRefreshLoading = isLoading;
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
     * The theme only affects how rows are bound, not which rows exist, so rows are rebound without
     * a rebuild.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    /**
     * Like the theme, event access only changes binding, so no rebuild is needed.
     */
    public void setEventAccess(String eventAccess) {
        this.eventAccess = eventAccess;
        notifyDataSetChanged();
    }

    public void setListHeader(ListHeader listHeader) {
        this.listHeader = listHeader;
        makeListContent();
        notifyDataSetChanged();
    }

    /**
     * Builds, in order: the optional header and the always-present "loading" row. Then, for each
     * data set with a non-null restaurant list, it adds restaurant ads, restaurants interleaved
     * with advertisements, and "load_more" when more data exists. A null restaurant list skips its
     * whole section, including its restaurant ads and load_more.
     */
    private void makeListContent() {
        listContent.clear();
        if (listHeader != null) {
            listContent.add(listHeader);
        }
        listContent.add("loading");
        if (listData != null && listData.getRestaurants() != null) {
            if (restaurantAdsData != null && !Utils.isEmpty(restaurantAdsData.getRestaurants())) {
                listContent.addAll(restaurantAdsData.getRestaurants());
            }
            if (advertisementData != null && !Utils.isEmpty(advertisementData.getAdvertisements())) {
                // Insert one advertisement after every block of restaurants
                List<DCRestaurantV2Model> restaurants = new ArrayList<>(listData.getRestaurants());
                // Both lists are copied so that the subList narrowing and advertisements.remove(0)
                // leave the lists held by listData and advertisementData unchanged.
                List<DCAdvertisementModel> advertisements = new ArrayList<>(advertisementData.getAdvertisements());
                // Taking itemsNumForAdvertisement as 5 for example: 12 restaurants and 3 ads give
                // 5 restaurants, ad 1, 5 restaurants, ad 2, then the last 2 restaurants. The third
                // ad goes unused because a short remainder never gets one, and with exactly 10
                // restaurants the section ends on ad 2.
                while(!restaurants.isEmpty()) {
                    // Once the ads run out, all remaining restaurants are added unbroken and the
                    // loop stops.
                    if (advertisements.isEmpty()) {
                        listContent.addAll(restaurants);
                        break;
                    } else {
                        if (restaurants.size() >= DCDefine.itemsNumForAdvertisement) {
                            List<DCRestaurantV2Model> subList = restaurants.subList(0, DCDefine.itemsNumForAdvertisement);
                            listContent.addAll(subList);
                            // restaurants becomes a view over the copied list that starts past the
                            // block just added.
                            restaurants = restaurants.subList(DCDefine.itemsNumForAdvertisement, restaurants.size());
                            listContent.add(advertisements.remove(0));
                        } else {
                            listContent.addAll(restaurants);
                            // Emptying the list ends the loop after a remainder shorter than one
                            // block.
                            restaurants = new ArrayList<>();
                        }
                    }
                }
            } else {
                // Without advertisements, restaurants are added in their given order with nothing
                // inserted.
                listContent.addAll(listData.getRestaurants());
            }

            // load_more comes after restaurants and ads, so binding it means the user has reached
            // the end of this section.
            if (listData.hasMoreData()) {
                listContent.add("load_more");
            }
        }

        // The V1 section repeats the V2 steps. Restaurant ads and advertisements are applied here
        // again, so with both data sets set they appear in each section.
        if (listDataV1 != null && listDataV1.getRestaurants() != null) {
            if (restaurantAdsData != null && !Utils.isEmpty(restaurantAdsData.getRestaurants())) {
                listContent.addAll(restaurantAdsData.getRestaurants());
            }
            if (advertisementData != null && !Utils.isEmpty(advertisementData.getAdvertisements())) {
                // Insert one advertisement after every block of restaurants
                List<DCRestaurantModel> restaurants = new ArrayList<>(listDataV1.getRestaurants());
                List<DCAdvertisementModel> advertisements = new ArrayList<>(advertisementData.getAdvertisements());
                while(!restaurants.isEmpty()) {
                    if (advertisements.isEmpty()) {
                        listContent.addAll(restaurants);
                        break;
                    } else {
                        if (restaurants.size() >= DCDefine.itemsNumForAdvertisement) {
                            List<DCRestaurantModel> subList = restaurants.subList(0, DCDefine.itemsNumForAdvertisement);
                            listContent.addAll(subList);
                            restaurants = restaurants.subList(DCDefine.itemsNumForAdvertisement, restaurants.size());
                            listContent.add(advertisements.remove(0));
                        } else {
                            listContent.addAll(restaurants);
                            restaurants = new ArrayList<>();
                        }
                    }
                }
            } else {
                listContent.addAll(listDataV1.getRestaurants());
            }

            if (listDataV1.hasMoreData()) {
                listContent.add("load_more");
            }
        }

        // Size 2 with a leading header means only the header and "loading" were added: no
        // restaurants, ads or load_more. Without a header, no empty-state row is added even when
        // nothing else was.
        if (listContent.size() == 2 && listContent.get(0) instanceof ListHeader) {
            listContent.add("no_data");
        }
    }

    /**
     * Row right after the optional header that shows either a refresh spinner or the total
     * restaurant count.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        View viewLoading, viewContent;
        TextView viewRestaurantCount;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            viewLoading = itemView.findViewById(R.id.loading);
            viewRestaurantCount = itemView.findViewById(R.id.restaurant_count);
            viewContent = itemView.findViewById(R.id.content);
        }

        /**
         * Refresh takes priority over the count. When not refreshing, a totalCount of 0 or less
         * hides the whole content view, and the visibility of the spinner and count is left as it
         * was. A count of 42, for example, shows the plural text, with 42 used both as the
         * quantity and as the format argument.
         */
        public void bind(int totalCount, boolean isRefresh) {
            if (isRefresh) {
                viewContent.setVisibility(View.VISIBLE);
                viewLoading.setVisibility(View.VISIBLE);
                viewRestaurantCount.setVisibility(View.GONE);
            } else if (totalCount > 0) {
                viewContent.setVisibility(View.VISIBLE);
                viewLoading.setVisibility(View.GONE);
                viewRestaurantCount.setVisibility(View.VISIBLE);
                viewRestaurantCount.setText(ResUtil.plurals(itemView, R.plurals.restaurant_count, totalCount, totalCount));
            } else {
                viewContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for DCRestaurantV2Model rows; RestaurantV1ViewHolder reuses its view lookups.
     */
    static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        DsImageView viewCover;
        DsTextView viewName, viewRating, viewPrice, viewCuisine, viewLocation, viewDistance;
        RestaurantTagView viewTag;
        MealPriceView viewMealPrice;
        CourseView viewCourse;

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
            viewMealPrice = itemView.findViewById(R.id.meal_price);
            viewCourse = itemView.findViewById(R.id.course);
        }

        void bind(DCRestaurantV2Model restaurant, Consumer<Object> onItemClickListener, Theme theme) {
            Context context = itemView.getContext();
            // The click listener is set again on every bind, so a recycled view reports the
            // restaurant it now shows.
            itemView.setOnClickListener((v) -> onItemClickListener.accept(restaurant));
            // Clearing the image when there is no cover keeps a recycled holder from showing the
            // previous restaurant's picture; covers are loaded square at the size_80 dimension.
            if (restaurant.getCover() != null) {
                int cover = ResUtil.pixel(context, R.dimen.size_80);
                Utils.loadCoverImage(restaurant.getCover(), viewCover, cover, cover, null);
            } else {
                viewCover.setImageDrawable(null);
            }
            viewName.setText(Utils.nonnull(restaurant.getName()));

            // An average of 0 or below shows the no-rating string; otherwise it is formatted with
            // one decimal, so 4.0 shows as "4.0".
            if (restaurant.getRatingsAvg() > 0) {
                viewRating.setText(Utils.format("%.1f", restaurant.getRatingsAvg()));
            } else {
                viewRating.setText(R.string.no_rating_yet);
            }

            // A preformatted average price takes priority. Otherwise the currency symbol, raw
            // average price and per-person suffix are joined with no separators.
            String perPersonPrice = ResUtil.string(context, R.string.per_person_price);
            if (restaurant.getFormatAvgPrice() != null) {
                viewPrice.setText(Utils.format("%s%s", restaurant.getFormatAvgPrice(), perPersonPrice));
            } else {
                viewPrice.setText(Utils.format("%s%s%s", DCUtils.getCurrencySymbol(context), restaurant.getAvgPrice(), perPersonPrice));
            }
            String cuisine = Utils.nonnull(restaurant.getCuisinesString());
            viewCuisine.setText(cuisine);
            viewCuisine.setVisibility(!Utils.isEmpty(cuisine) ? View.VISIBLE : View.GONE);
            viewLocation.setText(Utils.nonnull(DCLocationModel::getName, restaurant.getLocation(), ""));
            viewDistance.setText(Utils.formatDistance(restaurant.getDistance()));
            viewTag.setTags(restaurant.getTags());
            // V2 rows pass null meal prices to the meal price view.
            viewMealPrice.setMealPrices(null, theme, false);
        }
    }

    /**
     * V1 holder on the same layout with an ads badge and event seats added. Its bind does not call
     * the parent bind but repeats those steps with the V1 model's fields.
     */
    static class RestaurantV1ViewHolder extends RestaurantViewHolder {

        View viewAdsBadge;
        DsTextView viewEventSeats;

        public RestaurantV1ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewAdsBadge = itemView.findViewById(R.id.ads_badge);
            viewEventSeats = itemView.findViewById(R.id.event_seats);
        }

        void bind(DCRestaurantModel restaurant, Consumer<Object> onItemClickListener, Theme theme, String eventAccess, boolean isEvent) {
            Context context = itemView.getContext();
            itemView.setOnClickListener((v) -> onItemClickListener.accept(restaurant));
            if (restaurant.getCover() != null) {
                int cover = ResUtil.pixel(context, R.dimen.size_80);
                Utils.loadCoverImage(restaurant.getCover(), viewCover, cover, cover, null);
            } else {
                viewCover.setImageDrawable(null);
            }
            viewName.setText(Utils.nonnull(restaurant.getName()));

            if (restaurant.getRatingsAvg() > 0) {
                viewRating.setText(Utils.format("%.1f", restaurant.getRatingsAvg()));
            } else {
                viewRating.setText(R.string.no_rating_yet);
            }

            // In event mode the price is hidden; otherwise its visibility is restored, because
            // holders are recycled between rows.
            if (isEvent) {
                viewPrice.setVisibility(View.GONE);
            } else {
                viewPrice.setVisibility(View.VISIBLE);
                String perPersonPrice = ResUtil.string(context, R.string.per_person_price);
                if (restaurant.getFormatAvgPrice() != null) {
                    viewPrice.setText(Utils.format("%s%s", restaurant.getFormatAvgPrice(), perPersonPrice));
                } else {
                    viewPrice.setText(Utils.format("%s%s%s", DCUtils.getCurrencySymbol(context), restaurant.getAvgPrice(), perPersonPrice));
                }
            }

            String cuisine = Utils.nonnull(restaurant.getCuisinesString());
            viewCuisine.setText(cuisine);
            viewCuisine.setVisibility(!Utils.isEmpty(cuisine) ? View.VISIBLE : View.GONE);

            // The location falls back from the single location to the first entry of the locations
            // list, then to empty text.
            if (restaurant.getLocation() != null) {
                viewLocation.setText(Utils.nonnull(DCFilterBaseModel::getName, restaurant.getLocation(), ""));
            } else if (restaurant.getLocations() != null && !restaurant.getLocations().isEmpty()) {
                viewLocation.setText(Utils.nonnull(DCFilterBaseModel::getName, restaurant.getLocations().get(0), ""));
            } else {
                viewLocation.setText("");
            }
            restaurant.getDistance();
            // When the formatted getDistance is empty, getDistanceToRestaurant is formatted and
            // used instead.
            String distanceString = Utils.formatDistance(restaurant.getDistance());
            if (Utils.isEmpty(distanceString)) {
                distanceString = Utils.formatDistance(restaurant.getDistanceToRestaurant());
            }
            viewDistance.setText(distanceString);
            viewTag.setTags(restaurant.getTags());
            viewMealPrice.setMealPrices(restaurant.getMealsWithPrice(), theme, false);
            // Event seats are only set up in event mode and are hidden otherwise, so recycled
            // holders don't keep seats from an earlier bind.
            if (isEvent) {
                RestaurantHelper.setupEventSeats(restaurant, viewEventSeats, eventAccess, false);
            } else {
                viewEventSeats.setVisibility(View.GONE);
            }

            // The badge marks models flagged as restaurant ads, including any added through
            // setRestaurantAds.
            viewAdsBadge.setVisibility(restaurant.isRestaurantAd() ? View.VISIBLE : View.GONE);
            viewCourse.setCourse(restaurant.getCourses(), restaurant.getSearchKeyword());
        }
    }

    /**
     * Promotional card holder whose colors come from the model as strings, with design-system
     * colors passed to Utils.parseColor as defaults.
     */
    static class AdvertisementViewHolder extends RecyclerView.ViewHolder {

        DsImageView viewCover;
        DsTextView viewDescription, viewButton;

        public AdvertisementViewHolder(@NonNull View itemView) {
            super(itemView);
            viewCover = itemView.findViewById(R.id.cover);
            viewDescription = itemView.findViewById(R.id.description);
            viewButton = itemView.findViewById(R.id.button);
        }

        void bind(DCAdvertisementModel advertisement, Consumer<Object> onItemClickListener) {
            Context context = itemView.getContext();
            itemView.setOnClickListener((v) -> onItemClickListener.accept(advertisement));
            // mutate gives this view its own copy of the drawable state, so recoloring does not
            // change other views using the same resource.
            if (!Utils.isEmpty(advertisement.getBgColor())) {
                int color = Utils.parseColor(advertisement.getBgColor(), ResUtil.color(context, R.color.ds_surface_page));
                Drawable drawable = ResUtil.drawable(context, R.drawable.bg_rect_radius_l_stroke_xxs_default_surface_page);
                if (drawable != null) {
                    drawable = drawable.mutate();
                }
                Utils.setColorForGradientDrawable(drawable, color);
                itemView.setBackground(drawable);
            } else {
                // Without a model color, the unmodified resource is set, replacing any tinted
                // background from an earlier bind.
                itemView.setBackgroundResource(R.drawable.bg_rect_radius_l_stroke_xxs_default_surface_page);
            }
            if (advertisement.getImageUrl() != null) {
                // The image is loaded square at the size_48 dimension in pixels, and cleared when
                // there is no URL.
                int cover = ResUtil.pixel(context, R.dimen.size_48);
                Utils.loadImage(advertisement.getImageUrl(), viewCover, cover, cover);
            } else {
                viewCover.setImageDrawable(null);
            }
            viewDescription.setText(Utils.nonnull(advertisement.getDescription()));
            // The text color is reset to ds_text_body when no color is given, so a recycled card
            // drops the previous card's color.
            if (!Utils.isEmpty(advertisement.getColor())) {
                int color = Utils.parseColor(advertisement.getColor(), ResUtil.color(context, R.color.ds_text_body));
                viewDescription.setTextColor(color);
            } else {
                viewDescription.setTextColor(ResUtil.color(context, R.color.ds_text_body));
            }
            // The button shows only when it exists with non-empty text, and its click goes to the
            // same handler as the whole card.
            if (advertisement.getButton() != null && !Utils.isEmpty(advertisement.getButton().getText())) {
                viewButton.setVisibility(View.VISIBLE);
                viewButton.setText(Utils.nonnull(advertisement.getButton().getText()));
                viewButton.setOnClickListener((v) -> onItemClickListener.accept(advertisement));
                // The button background uses the same mutate-then-tint steps as the card
                // background, with ds_icon_action as the default color.
                if (!Utils.isEmpty(advertisement.getButton().getBgColor())) {
                    int color = Utils.parseColor(advertisement.getButton().getBgColor(), ResUtil.color(context, R.color.ds_icon_action));
                    Drawable drawable = ResUtil.drawable(context, R.drawable.bg_rect_radius_total_stroke_none_icon_action);
                    if (drawable != null) {
                        drawable = drawable.mutate();
                    }
                    Utils.setColorForGradientDrawable(drawable, color);
                    viewButton.setBackground(drawable);
                } else {
                    viewButton.setBackgroundResource(R.drawable.bg_rect_radius_total_stroke_none_icon_action);
                }
                // When the button text color is empty, ds_text_body is used; ds_text_on_action is
                // only the default passed to parseColor.
                if (!Utils.isEmpty(advertisement.getButton().getColor())) {
                    int color = Utils.parseColor(advertisement.getButton().getColor(), ResUtil.color(context, R.color.ds_text_on_action));
                    viewButton.setTextColor(color);
                } else {
                    viewButton.setTextColor(ResUtil.color(context, R.color.ds_text_body));
                }
            } else {
                // Hidden when the button is missing or has no text, even if the card bound before
                // this one showed it.
                viewButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets a ListHeader own its view: onCreateView creates it in onCreateViewHolder, and
     * onBindView fills it here.
     */
    static class ListHeaderViewHolder extends RecyclerView.ViewHolder {

        public ListHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(ListHeader header) {
            header.onBindView(itemView);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {

        NoDataView viewNoData;

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Forces full width and wrap-content height each time the row is bound.
         */
        public void bind() {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
