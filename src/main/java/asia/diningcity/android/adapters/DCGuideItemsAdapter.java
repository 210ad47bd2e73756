/*
 * Turns a collection's entries into rows of a RecyclerView list and fills each row's views.
 * makeItems() builds the single `items` list: sponsored restaurants first, then the guide entries
 * with an advertisement after every full chunk of DCDefine.itemsNumForAdvertisement entries, then
 * a Boolean `true` when more can be loaded. getItemViewType() classifies each entry by its runtime
 * class. onCreateViewHolder() picks a layout from that type and from `collection.itemType`, and
 * onBindViewHolder() fills it, building tag rows and time-slot chips in code and passing clicks to
 * the listeners. Binding the load-more row calls onLoadMore(); new data comes back through
 * setItems(), which rebuilds `items` but calls no notify method itself.
 */
package asia.diningcity.android.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCGuideItemsListener;
import asia.diningcity.android.customs.DCCollectionHeaderView;
import app.enums.ExploreSection;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCViewItemType;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCLogger;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as plain RecyclerView.ViewHolder.
 * onBindViewHolder casts each one to the class that onCreateViewHolder chose for the same view
 * type and the same `collection.itemType` test.
 */
public class DCGuideItemsAdapter extends RecyclerView.Adapter {
    /**
     * Used as the log tag, and also as the prefix of the view tags that mark each row's expand
     * arrow, so the arrow can be found again with findViewWithTag.
     */
    public static final String TAG = DCGuideItemsAdapter.class.getSimpleName();
    /**
     * The list the RecyclerView renders, rebuilt by makeItems(). It holds model objects of several
     * classes, DCAdvertisementModel entries and at most one trailing Boolean `true`, which is why
     * the element type is Object.
     */
    private List<Object> items;
    /**
     * Source entries for the body of the list. They are only read, through subList() and addAll(),
     * when `items` is rebuilt. Their class decides how each row is bound.
     */
    private List<?> guideItems;
    /**
     * Sponsored restaurants placed ahead of all guide entries. Their count is the offset used when
     * an advertisement row is mapped back to its advertisement.
     */
    private List<DCRestaurantModel> adsRestaurants;
    /**
     * Advertisements reused in rotation, one after each full chunk of guide entries. When it is
     * null or empty, no advertisement rows are made.
     */
    private List<DCAdvertisementModel> advertisements;
    private LayoutInflater inflater;
    private DCSortAdapter adapter;
    private Activity activity;
    private DCGuideItemsListener listener;
    /**
     * Receives advertisement button clicks; may be null, and it is checked before each use.
     */
    private DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener;
    /**
     * Told to load more whenever the load-more row is bound; may be null.
     */
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    /**
     * Must be non-null once rows are created or bound. Its `itemType` picks one item layout for
     * the whole adapter: the restaurant layout when it equals the restaurant section id, the deal
     * layout otherwise, including when it is null.
     */
    private DCCollectionModel collection;

    /**
     * A null value counts as false in makeItems(), so no load-more row is added.
     */
    private Boolean shouldLoadMore;

    private boolean sortClicked = false;
    /**
     * Screen width in pixels, read once in the constructor.
     */
    private int pxWidth = 0;

    /**
     * Stores every source list and listener, then builds `items` at once, so getItemCount() is
     * correct before the first layout pass. `activity` must be non-null, because the inflater,
     * display metrics and all resource lookups come from it.
     */
    public DCGuideItemsAdapter(Activity activity, DCCollectionModel collection, List<?> guideItems, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, Boolean shouldLoadMore, DCGuideItemsListener listener, DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.collection = collection;
        this.guideItems = guideItems;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;

        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.advertisementListener = advertisementListener;
        this.loadMoreListener = loadMoreListener;
        inflater = LayoutInflater.from(activity);
        // The list object is created only here. makeItems() clears and refills this same instance,
        // so the reference stays stable for the adapter's lifetime.
        items = new ArrayList<>();

        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        pxWidth = displaymetrics.widthPixels;

        // Must run last, after all source fields are assigned, because makeItems() reads
        // `adsRestaurants`, `guideItems`, `advertisements` and `shouldLoadMore`.
        makeItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (DCViewItemType.fromId(viewType)) {
            case loadMoreView:
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
            case advertisement:
                return new DCAdvertisementViewHolder(inflater.inflate(R.layout.item_advertisement, parent, false));
        }
        // This is the same test as in onBindViewHolder's item and advertisement branches. Keeping
        // the two in step ensures the holder created here is the class that the bind code casts
        // to.
        if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id()))
            return new DCGuideRestaurantItemViewHolder(inflater.inflate(R.layout.item_browse_restaurant, parent, false));
        return new DCGuildDealItemViewHolder(inflater.inflate(R.layout.item_guide_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // Uses the same classification as getItemViewType(), so the branch taken matches the
            // holder class created for this position.
            switch (DCViewItemType.fromId(getItemViewType(position))) {
                case loadMoreView:
                    // Loading is triggered by binding, not by scrolling to the end. Each time the
                    // load-more row is bound again, for example after it scrolls off and back on
                    // screen, onLoadMore() fires again.
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    break;
                case advertisement: {
                    // Without advertisements, the advertisement row is left without any binding.
                    // This check also keeps the modulo below from dividing by zero.
                    if (this.advertisements == null || this.advertisements.isEmpty()) {
                        return;
                    }
                    DCAdvertisementViewHolder viewHolder = (DCAdvertisementViewHolder) holder;
                    // The advertisement is recomputed from the row position rather than read from
                    // items. Sponsored restaurants are skipped first; after them each chunk of N =
                    // itemsNumForAdvertisement items plus its ad spans N + 1 rows. With N = 3 and
                    // no sponsored restaurants, the first ad sits at position 3: 3 / 4 = 0. The
                    // second sits at 7: 7 / 4 = 1. The modulo wraps the result back into the list,
                    // as makeItems() does.
                    int offset = adsRestaurants != null ? adsRestaurants.size() : 0;
                    int idx = ((position - offset) / (DCDefine.itemsNumForAdvertisement + 1)) % this.advertisements.size();
                    final DCAdvertisementModel advertisement = this.advertisements.get(idx);
                    // The image is requested from the resizing URL helper at the size_40 dimension
                    // in pixels, then scaled by Picasso into a square of that size. centerInside
                    // keeps the whole image visible.
                    if (advertisement.getImageUrl() != null) {
                        int size = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                        Picasso.get().load(DCUtils.getResizedImageUrl(advertisement.getImageUrl(), size, size, 100)).centerInside().resize(size, size).into(viewHolder.imageView);
                    }
                    if (advertisement.getDescription() != null) {
                        viewHolder.descriptionTextView.setText(advertisement.getDescription());
                    }
                    if (advertisement.getBgColor() != null) {
                        // If the colour string cannot be parsed, the error is logged and the card
                        // falls back to white instead of failing the bind.
                        int bgColor = Color.WHITE;
                        try {
                            bgColor = Color.parseColor(advertisement.getBgColor());
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                        // The row's background is expected to be a GradientDrawable. Tinting it
                        // with SRC_ATOP recolours the shape and keeps its outline. A different
                        // background type fails the cast, and the outer catch ends the bind.
                        final GradientDrawable background = (GradientDrawable) viewHolder.itemView.getBackground();
                        if (background != null) {
                            background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        // A grey tint is still applied when there is no colour. A recycled holder
                        // would otherwise keep the tint of the advertisement it showed before.
                        final GradientDrawable background = (GradientDrawable) viewHolder.itemView.getBackground();
                        if (background != null) {
                            background.setColorFilter(ContextCompat.getColor(activity, R.color.colorGreyDE), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    // The button starts from default colours: gourmet background and white text.
                    // Both parses share one try, so a bad background colour skips the text colour
                    // parse too. For example, an unparseable `bgColor` with a valid `color` leaves
                    // both defaults in place.
                    if (advertisement.getButton() != null) {
                        int bgColor = ContextCompat.getColor(activity, R.color.colorGourmet);
                        int txtColor = Color.WHITE;
                        try {
                            if (advertisement.getButton().getBgColor() != null) {
                                bgColor = Color.parseColor(advertisement.getButton().getBgColor());
                            }
                            if (advertisement.getButton().getColor() != null) {
                                txtColor = Color.parseColor(advertisement.getButton().getColor());
                            }
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                        final GradientDrawable background = (GradientDrawable) viewHolder.buttonTextView.getBackground();
                        if (background != null) {
                            background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        // The listener is set even when the button has no text and stays hidden,
                        // so it replaces any listener left from an earlier binding.
                        viewHolder.buttonTextView.setTextColor(txtColor);
                        if (advertisement.getButton().getText() != null) {
                            viewHolder.buttonTextView.setVisibility(View.VISIBLE);
                            viewHolder.buttonTextView.setText(advertisement.getButton().getText());
                        } else {
                            viewHolder.buttonTextView.setVisibility(View.GONE);
                        }
                        viewHolder.buttonTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click is forwarded only when the advertisement has an href and
                                // a listener exists; otherwise tapping does nothing.
                                if (advertisement.getHref() != null && advertisementListener != null) {
                                    advertisementListener.onAdvertisementClicked(advertisement);
                                }
                            }
                        });
                    } else {
                        // With no button model, the button is hidden, so a recycled holder cannot
                        // show a button from a previous advertisement.
                        viewHolder.buttonTextView.setVisibility(View.GONE);
                    }

                    // Description text defaults to the black33 colour. An unparseable colour
                    // string is logged and keeps that default.
                    int txtColor = ContextCompat.getColor(activity, R.color.colorBlack33);
                    if (advertisement.getColor() != null) {
                        try {
                            txtColor = Color.parseColor(advertisement.getColor());
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        }
                    }
                    viewHolder.descriptionTextView.setTextColor(txtColor);

                    // Horizontal margins depend on the item layout: size_14 on each side next to
                    // restaurant rows, size_8 next to deal rows. The params are written back so
                    // the change takes effect.
                    if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) {
                        // set margin in dp
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                        params.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                        params.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                        viewHolder.itemView.setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                        params.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                        params.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                        viewHolder.itemView.setLayoutParams(params);
                    }
                    break;
                }
                case item:
                    // The restaurant layout binds two model classes: sponsored DCRestaurantModel
                    // entries and regular DCRestaurantItemModel entries. An object of any other
                    // class reaching this branch binds nothing.
                    if (collection.itemType != null && collection.itemType.equals(ExploreSection.restaurant.id())) {
                        final DCGuideRestaurantItemViewHolder viewHolder = (DCGuideRestaurantItemViewHolder) holder;
                        Object object = items.get(position);
                        if (object instanceof DCRestaurantModel) {
                            final DCRestaurantModel restaurant = (DCRestaurantModel) object;
                            // Covers are requested at the size_82 by size_60 dimensions, cropped
                            // to fill that box and given 1dp rounded corners.
                            if (restaurant.getCover() != null) {
                                int width = activity.getResources().getDimensionPixelSize(R.dimen.size_82);
                                int height = activity.getResources().getDimensionPixelSize(R.dimen.size_60);
                                final Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(1).oval(false).build();
                                Picasso.get().load(DCUtils.getResizedImageUrl(restaurant.getCover(), width, height, 100)).resize(width, height).centerCrop().transform(transformation).into(viewHolder.itemImageView);
                            } else {
                                // Without a cover, any load still pending for this view is
                                // cancelled and the image is cleared. A late result from an
                                // earlier binding of a recycled holder cannot then land in this
                                // row.
                                Picasso.get().cancelRequest(viewHolder.itemImageView);
                                viewHolder.itemImageView.setImageDrawable(null);
                            }

                            // Each text field falls back to an empty string in this branch, so no
                            // value from a previously bound model stays visible.
                            String cuisineString = restaurant.getCuisinesString();
                            if (cuisineString != null) {
                                viewHolder.cuisineTextView.setText(cuisineString);
                            } else {
                                viewHolder.cuisineTextView.setText("");
                            }
                            if (restaurant.getName() != null) {
                                viewHolder.restaurantNameTextView.setText(restaurant.getName());
                            } else {
                                viewHolder.restaurantNameTextView.setText("");
                            }
                            if (restaurant.getAvgPrice() != null) {
                                // Shown as currency symbol, average price, then the
                                // restaurant_per_price string, with no separators added.
                                viewHolder.averagePriceTextView.setText(DCUtils.getCurrencySymbol(activity) + restaurant.getAvgPrice() + activity.getString(R.string.restaurant_per_price));
                            } else {
                                viewHolder.averagePriceTextView.setText("");
                            }
                            if (restaurant.getLocation() != null) {
                                if (restaurant.getLocation().getName() != null) {
                                    viewHolder.locationTextView.setText(restaurant.getLocation().getName());
                                } else {
                                    viewHolder.locationTextView.setText("");
                                }
                            } else {
                                viewHolder.locationTextView.setText("");
                            }

                            // Ratings above zero are shown with one decimal; for example 4.26
                            // shows as "4.3". Zero or a negative value shows "0.0".
                            if (restaurant.getRatingsAvg() > 0f) {
                                viewHolder.ratingNumberTextView.setText(String.format("%.01f", restaurant.getRatingsAvg()));
                            } else {
                                viewHolder.ratingNumberTextView.setText("0.0");
                            }
                            // Distances over 999 show "999+km". Otherwise the distance is
                            // formatted to one decimal, like the "%.1fkm" format in the deal
                            // branch.
                            double distance = DCUtils.getDistance(restaurant.getLat(), restaurant.getLng());
                            // For example, a distance of 1234.5 shows "999+km", while 3.456 is
                            // formatted to "3.5km".
                            viewHolder.distanceTextView.setText((distance > 999 ? "999+" : String.format("%.1f", distance)) + "km");

                            // Tag rows are built from scratch on every bind, because the holder
                            // may still carry the rows of another restaurant.
                            viewHolder.tagsLayout.removeAllViews();
                            if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
                                viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                                // Counts the tags handled so far. It places the expand arrow on
                                // the third row and hides every row from the fourth one on.
                                int k = 0; // index
                                for (DCTagModel tag : restaurant.getTags()) {
                                    LinearLayout newLayout = new LinearLayout(activity);
                                    newLayout.setOrientation(LinearLayout.HORIZONTAL);

                                    // Each tag becomes one full-width horizontal row with size_1
                                    // top and bottom margins, holding an icon box and a text
                                    // label.
                                    newLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newLayout.getLayoutParams();
                                    params.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.size_1), 0, activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                                    newLayout.setLayoutParams(params);
                                    if (newLayout.getParent() != null) {
                                        ((ViewGroup) newLayout.getParent()).removeView(newLayout);
                                    }
                                    viewHolder.tagsLayout.addView(newLayout);
                                    // set icon
                                    ImageView tagImageView = new ImageView(activity);
                                    if (tag.getIconUrl() != null) {
                                        int sizeTag = activity.getResources().getDimensionPixelSize(R.dimen.size_12);
                                        Picasso.get().load(DCUtils.getResizedImageUrl(tag.getIconUrl(), sizeTag, sizeTag, 100)).resize(sizeTag, sizeTag).centerInside().into(tagImageView);
                                    }

                                    LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsImg.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                                    layoutParamsImg.gravity = Gravity.CENTER_VERTICAL;
                                    tagImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    tagImageView.setLayoutParams(layoutParamsImg);
                                    if (tagImageView.getParent() != null) {
                                        ((ViewGroup) tagImageView.getParent()).removeView(tagImageView);
                                    }
                                    newLayout.addView(tagImageView);
                                    // The icon box is size_15 square while the bitmap is resized
                                    // to size_12, so centerInside leaves a small margin around the
                                    // icon.
                                    tagImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                                    tagImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                                    TextView newTextView = new TextView(activity);
                                    newTextView.setText(tag.getName());
                                    Typeface typeface = ResourcesCompat.getFont(activity, R.font.notosans_regular);
                                    newTextView.setTypeface(typeface);
                                    // The one-argument setTextSize() takes scaled pixels, so the
                                    // label is 11sp.
                                    newTextView.setTextSize(11);
                                    newTextView.setTextColor(activity.getResources().getColor(R.color.colorGrey53));
                                    LinearLayout.LayoutParams layoutParamsTxtV = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsTxtV.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParamsTxtV.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                                    newTextView.setLayoutParams(layoutParamsTxtV);

                                    // The label gets a fixed width of the screen width minus the
                                    // size_180 dimension, instead of wrapping its content. For
                                    // example, on a 1080px-wide screen where size_180 resolves to
                                    // 540px, the label is 540px wide.
                                    newTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.size_180);
                                    if (newTextView.getParent() != null) {
                                        ((ViewGroup) newTextView.getParent()).removeView(newTextView);
                                    }
                                    newLayout.addView(newTextView);
                                    // add arrow
                                    if (restaurant.getTags().size() > 3 && k == 2) {
                                        ImageView imageView = new ImageView(activity);
                                        LinearLayout.LayoutParams layoutParamsArrowImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParamsArrowImg.gravity = Gravity.CENTER;
                                        imageView.setLayoutParams(layoutParamsArrowImg);
                                        if (imageView.getParent() != null) {
                                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                                        }
                                        newLayout.addView(imageView);
                                        imageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                        imageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);

                                        // Tagging the arrow with TAG plus the bound position lets
                                        // the click handler find it among the rows with
                                        // findViewWithTag().
                                        imageView.setTag(TAG + position);
                                        imageView.setImageResource(R.drawable.ic_dropdown);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                        // The third row's own view tag records whether the list is
                                        // open: null means collapsed. Each click walks every row
                                        // from index 2. It shows them when opening and hides them
                                        // when closing, but the row holding the arrow always stays
                                        // visible, and its arrow turns to 180 degrees when opening
                                        // and back to 0 when closing. For example, with five tags
                                        // collapsed, the first click shows rows 3 and 4 and sets
                                        // the tag; the second hides them and clears the tag.
                                        newLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                for (int i = 2; i < viewHolder.tagsLayout.getChildCount(); i++) {
                                                    LinearLayout layout = (LinearLayout) viewHolder.tagsLayout.getChildAt(i);
                                                    layout.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);
                                                    ImageView ivArrow = layout.findViewWithTag(TAG + position);
                                                    if (ivArrow != null) {
                                                        layout.setVisibility(View.VISIBLE);
                                                        ivArrow.setRotation(v.getTag() == null ? 180 : 0);
                                                    }
                                                }

                                                if (v.getTag() == null) {
                                                    v.setTag(TAG + "_layout" + position);
                                                } else {
                                                    v.setTag(null);
                                                }
                                            }
                                        });
                                    }
                                    // The fourth and later rows start hidden. Lists of three tags
                                    // or fewer show every row and get no arrow.
                                    if (k >= 3) {
                                        newLayout.setVisibility(View.GONE);
                                    }
                                    k++;
                                }
                            } else {
                                viewHolder.tagsLayout.setVisibility(View.GONE);
                            }
                            // Tapping the content area reports the sponsored restaurant through
                            // onGuideDealClicked(), if a listener is set.
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onGuideDealClicked(restaurant);
                                    }
                                }
                            });
                            // Sponsored restaurants never show bookable time slots, and they do
                            // show the ad label. The regular restaurant branch below reverses both
                            // settings.
                            viewHolder.bookableDaysScrollView.setVisibility(View.GONE);
                            viewHolder.adTextView.setVisibility(View.VISIBLE);
                        } else if (object instanceof DCRestaurantItemModel) {
                            // Regular restaurant entries. Each text field here is set only when
                            // its value is non-null, and none falls back to an empty string.
                            final DCRestaurantItemModel restaurant = (DCRestaurantItemModel) object;
                            if (restaurant.getCoverUrl() != null) {
                                int width = activity.getResources().getDimensionPixelSize(R.dimen.size_82);
                                int height = activity.getResources().getDimensionPixelSize(R.dimen.size_60);
                                final Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(1).oval(false).build();
                                Picasso.get().load(DCUtils.getResizedImageUrl(restaurant.getCoverUrl(), width, height, 100)).resize(width, height).centerCrop().transform(transformation).into(viewHolder.itemImageView);
                            }
                            String cuisineString = restaurant.getCuisinesString();
                            if (cuisineString != null) {
                                viewHolder.cuisineTextView.setText(cuisineString);
                            }
                            if (restaurant.getName() != null) {
                                viewHolder.restaurantNameTextView.setText(restaurant.getName());
                            }
                            if (restaurant.getAvgPrice() != null) {
                                // Shown as "Avg." followed by the currency symbol, a space and the
                                // price.
                                viewHolder.averagePriceTextView.setText("Avg." + DCUtils.getCurrencySymbol(activity) + " " + restaurant.getAvgPrice());
                            }
                            if (restaurant.getLocation() != null) {
                                if (restaurant.getLocation().getName() != null) {
                                    viewHolder.locationTextView.setText(restaurant.getLocation().getName());
                                }
                            }
                            if (restaurant.getRatingsAvg() > 0f) {
                                viewHolder.ratingNumberTextView.setText(String.format("%.01f", restaurant.getRatingsAvg()));
                            } else {
                                viewHolder.ratingNumberTextView.setText("0.0");
                            }
                            double distance = DCUtils.getDistance(restaurant.getLat(), restaurant.getLng());
                            // The distance is appended without formatting, so 3.456 shows as
                            // "3.456km". Only values over 999 become "999+km".
                            viewHolder.distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");

                            // The tag rows are built with the same construction, three-row limit
                            // and expand arrow as the sponsored branch above.
                            viewHolder.tagsLayout.removeAllViews();
                            if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
                                viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                                int k = 0; // index
                                for (DCTagModel tag : restaurant.getTags()) {
                                    LinearLayout newLayout = new LinearLayout(activity);
                                    newLayout.setOrientation(LinearLayout.HORIZONTAL);

                                    newLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newLayout.getLayoutParams();
                                    params.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.size_1), 0, activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                                    newLayout.setLayoutParams(params);
                                    if (newLayout.getParent() != null) {
                                        ((ViewGroup) newLayout.getParent()).removeView(newLayout);
                                    }
                                    viewHolder.tagsLayout.addView(newLayout);
                                    // set icon
                                    ImageView tagImageView = new ImageView(activity);
                                    if (tag.getIconUrl() != null) {
                                        int sizeTag = activity.getResources().getDimensionPixelSize(R.dimen.size_12);
                                        Picasso.get().load(DCUtils.getResizedImageUrl(tag.getIconUrl(), sizeTag, sizeTag, 100)).resize(sizeTag, sizeTag).centerInside().into(tagImageView);
                                    }

                                    LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsImg.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                                    layoutParamsImg.gravity = Gravity.CENTER_VERTICAL;
                                    tagImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    tagImageView.setLayoutParams(layoutParamsImg);
                                    if (tagImageView.getParent() != null) {
                                        ((ViewGroup) tagImageView.getParent()).removeView(tagImageView);
                                    }
                                    newLayout.addView(tagImageView);
                                    tagImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                                    tagImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                                    TextView newTextView = new TextView(activity);
                                    newTextView.setText(tag.getName());
                                    Typeface typeface = ResourcesCompat.getFont(activity, R.font.notosans_regular);
                                    newTextView.setTypeface(typeface);
                                    newTextView.setTextSize(11);
                                    newTextView.setTextColor(activity.getResources().getColor(R.color.colorGrey53));
                                    LinearLayout.LayoutParams layoutParamsTxtV = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsTxtV.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParamsTxtV.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                                    newTextView.setLayoutParams(layoutParamsTxtV);

                                    newTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.size_180);
                                    if (newTextView.getParent() != null) {
                                        ((ViewGroup) newTextView.getParent()).removeView(newTextView);
                                    }
                                    newLayout.addView(newTextView);
                                    // add arrow
                                    if (restaurant.getTags().size() > 3 && k == 2) {
                                        ImageView imageView = new ImageView(activity);
                                        LinearLayout.LayoutParams layoutParamsArrowImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParamsArrowImg.gravity = Gravity.CENTER;
                                        imageView.setLayoutParams(layoutParamsArrowImg);
                                        if (imageView.getParent() != null) {
                                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                                        }
                                        newLayout.addView(imageView);
                                        imageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                        imageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);

                                        imageView.setTag(TAG + position);
                                        imageView.setImageResource(R.drawable.ic_dropdown);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                        newLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                for (int i = 2; i < viewHolder.tagsLayout.getChildCount(); i++) {
                                                    LinearLayout layout = (LinearLayout) viewHolder.tagsLayout.getChildAt(i);
                                                    layout.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);
                                                    ImageView ivArrow = layout.findViewWithTag(TAG + position);
                                                    if (ivArrow != null) {
                                                        layout.setVisibility(View.VISIBLE);
                                                        ivArrow.setRotation(v.getTag() == null ? 180 : 0);
                                                    }
                                                }

                                                if (v.getTag() == null) {
                                                    v.setTag(TAG + "_layout" + position);
                                                } else {
                                                    v.setTag(null);
                                                }
                                            }
                                        });
                                    }
                                    if (k >= 3) {
                                        newLayout.setVisibility(View.GONE);
                                    }
                                    k++;
                                }
                            } else {
                                viewHolder.tagsLayout.setVisibility(View.GONE);
                            }
                            // Tapping the content area reports this restaurant item through the
                            // same onGuideDealClicked() callback used for sponsored entries.
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onGuideDealClicked(restaurant);
                                    }
                                }
                            });
                            // The scroll row of bookable slots appears only when the restaurant
                            // has at least one slot. Its chips are rebuilt on each bind, because
                            // the container may hold chips from another restaurant.
                            if (restaurant.getAvailableTimeSlots() != null && restaurant.getAvailableTimeSlots().size() > 0) {
                                viewHolder.bookableDaysScrollView.setVisibility(View.VISIBLE);
                                viewHolder.bookableDaysScrollView.setHorizontalScrollBarEnabled(false);
                                viewHolder.timeSlotsLayout.removeAllViews();
                                // A failure while building chips is printed and, if it has a
                                // message, sent to Firebase Analytics as a whereToCrash event
                                // carrying that message and the logger's class, method and line
                                // string. Chips added before the failure stay on screen.
                                try {
                                    for (DCTimeslotNewModel timeSlot : restaurant.getAvailableTimeSlots()) {
                                        LinearLayout tSlotLayout = new LinearLayout(activity);
                                        tSlotLayout.setOrientation(LinearLayout.VERTICAL);

                                        // A slot with a formatted discount gets one rounded
                                        // background with white text. A slot without one gets the
                                        // other background, dark red text and a seat count in
                                        // place of the discount.
                                        if (timeSlot.getFormatedDiscount() != null) {
                                            tSlotLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_dc2224_fffff));
                                        } else {
                                            tSlotLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_fffff_dc2224));
                                        }
                                        if (tSlotLayout.getParent() != null) {
                                            ((ViewGroup) tSlotLayout.getParent()).removeView(tSlotLayout);
                                        }
                                        // Width, height and margin are set only after addView(). A
                                        // LinearLayout created in code has no layout params until
                                        // its parent supplies default ones, and the cast to
                                        // LinearLayout.LayoutParams depends on the parent being
                                        // the LinearLayout `timeSlotsLayout`.
                                        viewHolder.timeSlotsLayout.addView(tSlotLayout);
                                        tSlotLayout.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_74);
                                        tSlotLayout.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                                        // The slot model is kept as the chip's tag, and the click
                                        // handler reads it back from there.
                                        tSlotLayout.setTag(timeSlot);

                                        ((LinearLayout.LayoutParams) tSlotLayout.getLayoutParams()).rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_6);

                                        TextView tvTime = new TextView(activity);
                                        if (tvTime.getParent() != null) {
                                            ((ViewGroup) tvTime.getParent()).removeView(tvTime);
                                        }
                                        // The upper line shows the slot's formatted time at 12sp,
                                        // aligned to the bottom so it sits just above the second
                                        // line.
                                        tSlotLayout.addView(tvTime);
                                        tvTime.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                                        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_2);
                                        layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                        tvTime.setLayoutParams(layoutParams);
                                        tvTime.setText(timeSlot.getFormatedTime());
                                        tvTime.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                        if (timeSlot.getFormatedDiscount() != null) {
                                            tvTime.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                        } else {
                                            tvTime.setTextColor(ContextCompat.getColor(activity, R.color.colorRedDark));
                                        }

                                        TextView tvDiscount = new TextView(activity);
                                        if (tvDiscount.getParent() != null) {
                                            ((ViewGroup) tvDiscount.getParent()).removeView(tvDiscount);
                                        }
                                        tSlotLayout.addView(tvDiscount);
                                        // The lower line first takes the formatted discount. When
                                        // there is no discount, that null text is replaced right
                                        // below by the seat count.
                                        tvDiscount.setText(timeSlot.getFormatedDiscount());
                                        tvDiscount.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        if (timeSlot.getFormatedDiscount() != null) {
                                            tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                            tvDiscount.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_bold));
                                            tvDiscount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                        } else {
                                            tvDiscount.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                                            tvDiscount.setTextColor(ContextCompat.getColor(activity, R.color.colorRedDark));

                                            // Exactly one seat uses the singular string; every
                                            // other count, including zero, uses the plural. For
                                            // example, 1 shows "1 " plus the seat string, and 4
                                            // shows "4 " plus the seats string.
                                            if (timeSlot.getSeats() == 1) {
                                                tvDiscount.setText(timeSlot.getSeats() + " " + activity.getString(R.string.seat));
                                            } else {
                                                tvDiscount.setText(timeSlot.getSeats() + " " + activity.getString(R.string.seats));
                                            }
                                        }
                                        tvDiscount.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                                        tSlotLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (tSlotLayout.getTag() != null && tSlotLayout.getTag() instanceof DCTimeslotNewModel) {
                                                    // Reports the restaurant and the tapped slot.
                                                    // `listener` must be non-null whenever chips exist,
                                                    // because it is called here without a check.
                                                    listener.onGuideItemAvailableTimeSlotSelected(restaurant, (DCTimeslotNewModel) tSlotLayout.getTag());
                                                }
                                            }
                                        });
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (e.getMessage() != null) {
                                        Bundle params = new Bundle();
                                        params.putString("message", e.getMessage());
                                        params.putString("where", DCLogger.getClassNameMethodNameAndLineNumber());
                                        DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.whereToCrash.id(), params);
                                    }
                                }
                            } else {
                                viewHolder.bookableDaysScrollView.setVisibility(View.GONE);
                            }
                            // Regular restaurant entries never show the ad label.
                            viewHolder.adTextView.setVisibility(View.GONE);
                        }
                    } else {
                        final DCGuildDealItemViewHolder viewHolder = (DCGuildDealItemViewHolder) holder;
                        // The deal layout expects DCDealItemModel entries. An entry of another
                        // class fails this cast, and the outer catch ends the bind for this row.
                        final DCDealItemModel item = (DCDealItemModel) items.get(position);

                        Resources r = activity.getResources();
                        // The 150 by 110 dp picture box is converted to pixels, with the fraction
                        // dropped by the int cast. For example, at density 3.0 this gives 450 by
                        // 330 px.
                        int px1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, r.getDisplayMetrics());
                        int px2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, r.getDisplayMetrics());

                        if (item.getPictureUrl() != null) {
                            // The deal picture is cropped to fill the box and gets 5dp rounded
                            // corners.
                            Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(5).oval(false).build();
                            Picasso.get().load(DCUtils.getResizedImageUrl(item.getPictureUrl(), px1, px2, 100)).resize(px1, px2).centerCrop().transform(transformation).into(viewHolder.dealAvatar);
                        }
                        if (item != null) {
                            // Name and restaurant name are written only when present, and tapping
                            // the card reports the deal through onGuideDealClicked().
                            if (item.getName() != null)
                                viewHolder.dealName.setText(item.getName());
                            if (item.getRestaurantName() != null)
                                viewHolder.restaurantName.setText(item.getRestaurantName());

                            viewHolder.seasonDealLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onGuideDealClicked(item);
                                }
                            });
                        }

                        // The category label is shown only when the deal has a category name;
                        // otherwise it is hidden.
                        if (item.getCategoryName() != null) {
                            viewHolder.dealLabel.setText(String.valueOf(item.getCategoryName()));
                            viewHolder.dealLabel.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.dealLabel.setVisibility(View.GONE);
                        }

                        // Both price lines are cleared first, so a recycled holder shows no price
                        // from an earlier deal while the visibility is decided.
                        viewHolder.dealInfo.setText("");
                        viewHolder.dealOriginalPrice.setText("");
                        // The first price description is the main price line. A second one, if
                        // present, is shown with strike-through. For example, a list of two price
                        // strings shows the first plainly and the second crossed out; a list of
                        // one hides the second line.
                        if (item.getPriceDesc() != null && item.getPriceDesc().size() > 0) {
                            viewHolder.dealInfo.setVisibility(View.VISIBLE);
                            viewHolder.dealOriginalPrice.setVisibility(View.VISIBLE);
                            viewHolder.dealInfo.setText(item.getPriceDesc().get(0));
                            if (item.getPriceDesc().size() > 1) {
                                Log.d(TAG, item.getPriceDesc().toString());
                                viewHolder.dealOriginalPrice.setPaintFlags(viewHolder.dealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                viewHolder.dealOriginalPrice.setText(item.getPriceDesc().get(1));
                            } else {
                                viewHolder.dealOriginalPrice.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.dealInfo.setVisibility(View.GONE);
                            viewHolder.dealOriginalPrice.setVisibility(View.GONE);
                        }

                        // The district comes from the first location's name. With no locations at
                        // all, the district view is hidden.
                        if (item.getLocations() != null && !item.getLocations().isEmpty()) {
                            if (item.getLocations().get(0).getName() != null) {
                                viewHolder.dealDistrict.setVisibility(View.VISIBLE);
                                viewHolder.dealDistrict.setText(item.getLocations().get(0).getName());
                            }
                        } else {
                            viewHolder.dealDistrict.setVisibility(View.GONE);
                        }

                        // The distance is computed only when both coordinates exist. For example,
                        // 0.84 shows "0.8km", anything over 999 shows "999+km", and a missing
                        // coordinate shows an empty string.
                        if (item.getLat() != null && item.getLng() != null) {
                            Double lat = item.getLat();
                            Double lon = item.getLng();
                            Double distance = DCUtils.getDistance(lat, lon);
                            if (distance > 999) {
                                viewHolder.dealDistance.setText("999+km");
                            } else {
                                viewHolder.dealDistance.setText(String.format("%.1fkm", distance));
                            }
                        } else {
                            viewHolder.dealDistance.setText("");
                        }

                        // The slot chips are built the same way as in the restaurant item branch
                        // above, but a tapped chip reports this deal item together with its slot.
                        if (item.getAvailableTimeSlots() != null && item.getAvailableTimeSlots().size() > 0) {
                            viewHolder.bookableDaysScrollView.setVisibility(View.VISIBLE);
                            viewHolder.bookableDaysScrollView.setHorizontalScrollBarEnabled(false);
                            viewHolder.timeSlotsLayout.removeAllViews();
                            try {
                                for (DCTimeslotNewModel timeSlot : item.getAvailableTimeSlots()) {
                                    LinearLayout tSlotLayout = new LinearLayout(activity);
                                    tSlotLayout.setOrientation(LinearLayout.VERTICAL);

                                    if (timeSlot.getFormatedDiscount() != null) {
                                        tSlotLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_dc2224_fffff));
                                    } else {
                                        tSlotLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_fffff_dc2224));
                                    }
                                    if (tSlotLayout.getParent() != null) {
                                        ((ViewGroup) tSlotLayout.getParent()).removeView(tSlotLayout);
                                    }
                                    viewHolder.timeSlotsLayout.addView(tSlotLayout);
                                    tSlotLayout.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_74);
                                    tSlotLayout.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                                    tSlotLayout.setTag(timeSlot);

                                    ((LinearLayout.LayoutParams) tSlotLayout.getLayoutParams()).rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_6);

                                    TextView tvTime = new TextView(activity);
                                    if (tvTime.getParent() != null) {
                                        ((ViewGroup) tvTime.getParent()).removeView(tvTime);
                                    }
                                    tSlotLayout.addView(tvTime);
                                    tvTime.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_2);
                                    layoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                    tvTime.setLayoutParams(layoutParams);
                                    tvTime.setText(timeSlot.getFormatedTime());
                                    tvTime.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                    if (timeSlot.getFormatedDiscount() != null) {
                                        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                    } else {
                                        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.colorRedDark));
                                    }

                                    TextView tvDiscount = new TextView(activity);
                                    if (tvDiscount.getParent() != null) {
                                        ((ViewGroup) tvDiscount.getParent()).removeView(tvDiscount);
                                    }
                                    tSlotLayout.addView(tvDiscount);
                                    tvDiscount.setText(timeSlot.getFormatedDiscount());
                                    tvDiscount.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    if (timeSlot.getFormatedDiscount() != null) {
                                        tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                        tvDiscount.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_bold));
                                        tvDiscount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                    } else {
                                        tvDiscount.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                                        tvDiscount.setTextColor(ContextCompat.getColor(activity, R.color.colorRedDark));

                                        if (timeSlot.getSeats() == 1) {
                                            tvDiscount.setText(timeSlot.getSeats() + " " + activity.getString(R.string.seat));
                                        } else {
                                            tvDiscount.setText(timeSlot.getSeats() + " " + activity.getString(R.string.seats));
                                        }
                                    }
                                    tvDiscount.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                                    tSlotLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (tSlotLayout.getTag() != null && tSlotLayout.getTag() instanceof DCTimeslotNewModel) {
                                                listener.onGuideItemAvailableTimeSlotSelected(item, (DCTimeslotNewModel) tSlotLayout.getTag());
                                            }
                                        }
                                    });
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                if (e.getMessage() != null) {
                                    Bundle params = new Bundle();
                                    params.putString("message", e.getMessage());
                                    params.putString("where", DCLogger.getClassNameMethodNameAndLineNumber());
                                    DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.whereToCrash.id(), params);
                                }
                            }
                        } else {
                            viewHolder.bookableDaysScrollView.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Any other view type leaves the holder as it is.
                default:

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.isEmpty() || items.size() <= position)
            return DCViewItemType.loadMoreView.id();

        Object object = items.get(position);
        if (object instanceof DCRestaurantModel || object instanceof DCDealModel || object instanceof DCDealItemModel || object instanceof DCRestaurantItemModel) {
            return DCViewItemType.item.id();
        } else if (object instanceof DCAdvertisementModel) {
            return DCViewItemType.advertisement.id();
        }
        return DCViewItemType.loadMoreView.id();
    }

    /**
     * Replaces all source lists and the load-more flag, then rebuilds `items`. The RecyclerView is
     * not notified from here, so the change appears only after the owner triggers a refresh.
     */
    public void setItems(List<?> items, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, Boolean shouldLoadMore) {
        this.guideItems = items;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;
        this.shouldLoadMore = shouldLoadMore;

        makeItems();
    }

    /**
     * Each pass of the loop copies the next chunk of N = itemsNumForAdvertisement guide entries,
     * and adds an advertisement only when the chunk is full. For example, with N = 3, seven
     * entries and two ads, the loop runs for i = 0 to 2 (7 / 3 = 2): entries 0 to 2 and ad 0,
     * entries 3 to 5 and ad 1, then entry 6 alone. That gives 9 rows before any load-more row.
     */
    private void makeItems() {
        items.clear();

        // Sponsored restaurants shift every later position. The ad index formula in
        // onBindViewHolder subtracts that shift.
        if (adsRestaurants != null && !adsRestaurants.isEmpty()) {
            items.addAll(adsRestaurants);
        }
        if (guideItems != null) {
            if (advertisements != null && !advertisements.isEmpty()) {
                int idx = 0;
                for (int i = 0; i <= guideItems.size() / DCDefine.itemsNumForAdvertisement; i++) {
                    int sPos = i * DCDefine.itemsNumForAdvertisement;
                    int ePos = sPos + DCDefine.itemsNumForAdvertisement;
                    // The last chunk is clipped to the list end. When the entry count is an exact
                    // multiple of N, the extra pass gets an empty sublist and adds no ad; for
                    // example, six entries with N = 3 end after the second ad.
                    if (ePos > guideItems.size()) {
                        ePos = guideItems.size();
                    }
                    items.addAll(guideItems.subList(sPos, ePos));
                    if (ePos - sPos == DCDefine.itemsNumForAdvertisement) {
                        // Advertisements are reused in a cycle: with two ads and five full chunks,
                        // the indexes used are 0, 1, 0, 1, 0.
                        items.add(advertisements.get(idx % advertisements.size()));
                        idx++;
                    }
                }
            } else
                items.addAll(guideItems);
        }

        if (shouldLoadMore != null && shouldLoadMore) {
            // A plain Boolean marks the load-more row. It matches none of the model classes in
            // getItemViewType(), so it maps to the load-more type, and it is always the last
            // entry.
            items.add(true);
        }
    }

    /**
     * Holds a layout's headerView as a DCCollectionHeaderView, looked up once when the holder is
     * built.
     */
    private class DCGuideDealBannerViewHolder extends RecyclerView.ViewHolder {
        DCCollectionHeaderView headerView;

        private DCGuideDealBannerViewHolder(View itemView) {
            super(itemView);
            this.headerView = (DCCollectionHeaderView) itemView.findViewById(R.id.headerView);
        }
    }

    /**
     * Holder for the deal layout. Every view is looked up once here, so binding does no further
     * lookups.
     */
    private class DCGuildDealItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout seasonDealLayout;
        ImageView dealAvatar;
        TextView dealName, restaurantName, dealLabel, dealInfo, dealDistrict, dealDistance, dealOriginalPrice;
        ImageView locationPin;
        HorizontalScrollView bookableDaysScrollView;
        LinearLayout timeSlotsLayout;

        private DCGuildDealItemViewHolder(View itemView) {
            super(itemView);
            this.seasonDealLayout = (ConstraintLayout) itemView.findViewById(R.id.seasonDealLayout);
            this.dealAvatar = (ImageView) itemView.findViewById(R.id.dealAvatar);
            this.dealName = (TextView) itemView.findViewById(R.id.dealName);
            this.restaurantName = (TextView) itemView.findViewById(R.id.restaurantName);
            this.dealLabel = (TextView) itemView.findViewById(R.id.dealLabel);
            this.dealInfo = (TextView) itemView.findViewById(R.id.dealInfo);
            this.dealDistrict = (TextView) itemView.findViewById(R.id.dealDistrict);
            this.dealDistance = (TextView) itemView.findViewById(R.id.dealDistance);
            this.dealOriginalPrice = (TextView) itemView.findViewById(R.id.dealOriginalPrice);
            this.locationPin = (ImageView) itemView.findViewById(R.id.locationPin);
            this.bookableDaysScrollView = (HorizontalScrollView) itemView.findViewById(R.id.bookableDaysScrollView);
            this.timeSlotsLayout = itemView.findViewById(R.id.timeSlotsLayout);
        }
    }

    /**
     * Holder for the restaurant layout, shared by sponsored and regular restaurant entries.
     * Binding decides whether the ad label and the time-slot row are shown.
     */
    private class DCGuideRestaurantItemViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImageView;
        TextView cuisineTextView;
        TextView restaurantNameTextView;
        TextView ratingNumberTextView;
        TextView averagePriceTextView;
        TextView locationTextView;
        TextView distanceTextView;

        TextView adTextView;

        LinearLayout tagsLayout;
        ConstraintLayout contentLayout;
        SwipeLayout swipeLayout;

        HorizontalScrollView bookableDaysScrollView;
        LinearLayout timeSlotsLayout;

        public DCGuideRestaurantItemViewHolder(View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.itemImageView);
            cuisineTextView = itemView.findViewById(R.id.cuisineTextView);
            restaurantNameTextView = itemView.findViewById(R.id.restaurantNameTextView);
            ratingNumberTextView = itemView.findViewById(R.id.ratingNumberTextView);
            averagePriceTextView = itemView.findViewById(R.id.averagePriceTextView);
            locationTextView = itemView.findViewById(R.id.locationTextView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);

            adTextView = itemView.findViewById(R.id.adTextView);
            tagsLayout = itemView.findViewById(R.id.tagsLayout);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            bookableDaysScrollView = itemView.findViewById(R.id.bookableDaysScrollView);
            timeSlotsLayout = itemView.findViewById(R.id.timeSlotsLayout);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            // Swiping is switched off on the row's SwipeLayout, so the row does not respond to
            // swipe gestures in this list.
            swipeLayout.setSwipeEnabled(false);
        }
    }
}
