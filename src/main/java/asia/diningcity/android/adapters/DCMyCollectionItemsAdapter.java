/*
 * Feeds a RecyclerView that shows one collection: a header row at position 0, then one row per
 * entry in items, then a footer row while hasMore is true. getItemViewType maps each adapter
 * position to an ItemType id, onCreateViewHolder inflates the matching layout and fills the
 * holder's view fields, and onBindViewHolder fills the header from collection or a row from the
 * entry at position minus one. Before binding, each entry's target is turned into a restaurant or
 * deal model by a Gson round trip. Edit mode, set through setData, changes margins, select icons
 * and swiping on every row, so setData rebinds the whole list.
 */
package asia.diningcity.android.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.SwipeLayout;
import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.enums.ListingType2;
import app.enums.MediaType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;

/**
 * Adapter positions are offset by one because of the header row. For example, with 3 items and
 * hasMore true, position 0 is the header, positions 1 to 3 are items[0] to items[2], and position
 * 4 is the footer.
 */
public class DCMyCollectionItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw list whose elements are cast to DCCollectionItemModel wherever they are read. setData
     * copies into this list instead of replacing it, so it has to be non-null before setData is
     * first called.
     */
    public ArrayList items;
    /**
     * Source of everything shown in the header row: name, descriptions, banner or cover image, the
     * sort options and the selected sort.
     */
    public DCCollectionModel collection;
    public Context context;
    /**
     * Boxed flag that decides whether a footer row is appended after the items. getItemCount and
     * getItemViewType both unbox it, so it needs a value before the list is laid out.
     */
    public Boolean hasMore;
    /**
     * Boxed flag read on every header, restaurant and deal bind. It picks Edit or Done in the
     * header, and for rows it sets the select icon, the margins and, for restaurants, swiping.
     */
    public Boolean editMode;
    /**
     * Replaced by a new SortAdapter each time the header row is bound, so it always holds the
     * adapter of the most recent header bind.
     */
    public SortAdapter sortAdapter;

    public DCMyCollectionFragment fragment;
    public LayoutInflater inflater;
    /**
     * Its onActionClicked is called whenever the footer row is bound. Scrolling the footer into
     * view is what triggers that call.
     */
    public DCMyCollectionFragment footerFragment;

    public boolean isLoading;


    /**
     * These ids are the view-type numbers shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so each constant needs its own distinct value. Changing one changes which
     * layout a row gets.
     */
    public enum ItemType {
        banner (1),
        restaurant   (2),
        deal    (3),
        loadMore (4);

        private int mValue;

        ItemType(int value) {
            this.mValue = value;
        }

        /**
         * Any id that matches no constant falls back to banner. For example, fromId(7) returns
         * banner, so onCreateViewHolder inflates a header layout for an unknown view type.
         */
        public static ItemType fromId(int value) {
            for (ItemType type : ItemType.values()) {
                if (type.id() == value) {
                    return type;
                }
            }
            return banner;
        }

        public int id(){
            return mValue;
        }
    }

    /**
     * Counts the items, plus one for the header, plus one more for the footer when hasMore is
     * true. With items null and hasMore false, the count is 1 and only the header is shown.
     */
    @Override
    public final int getItemCount() {
        int itemCount = items == null ? 0 : items.size();
        itemCount += 1; // banner
        if (hasMore == true) {
            itemCount += 1; // footer
        }
        return itemCount;
    }

    /**
     * Must agree with getItemCount: position 0 is the header, position size + 1 is the footer when
     * hasMore is true, and anything in between is an item.
     */
    @Override
    public final int getItemViewType(int position) {

        if (position == 0) {
            return ItemType.banner.id();
        }

        // Shifts the position past the header so that it indexes into items. Position 1 becomes
        // index 0.
        int newPosition = position - 1;

        int itemCount = items == null ? 0 : items.size();

        // With 2 items and hasMore true, position 3 gives newPosition 2, which equals the size, so
        // that row is the footer.
        if (hasMore && newPosition == itemCount) {
            return ItemType.loadMore.id();
        }

        // Any position that still falls outside items is reported as a footer instead of being
        // read from the list.
        if (items == null || newPosition < 0 || newPosition >= items.size()) {
            return ItemType.loadMore.id();
        }

        ItemType type;
        DCCollectionItemModel item = (DCCollectionItemModel) items.get(newPosition);
        // Only a Restaurant target gets the restaurant layout. Every other target type, null
        // included, is bound as a deal.
        if (item.getTargetType() == ListingType2.Restaurant) {
            type = ItemType.restaurant;
        } else {
            type = ItemType.deal;
        }

        return type.id();
    }

    /**
     * Binds by the view type recomputed for this position. The whole body is inside a try/catch
     * that only prints the stack trace, so a failure partway through leaves the recycled row
     * showing whatever the earlier steps had set.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {

            ItemType itemType = ItemType.fromId(getItemViewType(position));
            switch (itemType) {
                case banner: {
                    final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

                    try {
                        // Title, description and overlay appear only when the header style equals
                        // MediaType.auto. For any other style, or a null style, all three are
                        // hidden and only the banner image and controls remain.
                        if (collection.getHeaderStyle() != null && collection.getHeaderStyle().equals(MediaType.auto)) {
                            if (collection.getName() != null) {
                                headerHolder.titleText.setText(collection.getName());
                            }

                            // getDescription is checked first, and getDesc is used only when
                            // getDescription is null or empty. Either one is trimmed before it is
                            // shown.
                            if (collection.getDescription() != null && !collection.getDescription().isEmpty()) {
                                headerHolder.descriptionText.setText(collection.getDescription().trim());
                                headerHolder.descriptionText.setVisibility(View.VISIBLE);
                            } else if (collection.getDesc() != null && !collection.getDesc().isEmpty()) {
                                headerHolder.descriptionText.setText(collection.getDesc().trim());
                                headerHolder.descriptionText.setVisibility(View.VISIBLE);
                            } else {
                                headerHolder.descriptionText.setVisibility(View.GONE);
                            }

                            headerHolder.titleText.setVisibility(View.VISIBLE);
                            headerHolder.headerContainer.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.titleText.setVisibility(View.GONE);
                            headerHolder.descriptionText.setVisibility(View.GONE);
                            headerHolder.headerContainer.setVisibility(View.GONE);
                        }

                        // The banner URL wins when it is non-null, even if it is empty. The app
                        // cover URL is used only when the banner URL is null, and no image is
                        // loaded when both are null.
                        String imageUrl = null;
                        if (collection.getBannerUrl() != null) {
                            imageUrl = collection.getBannerUrl();
                        } else {
                            imageUrl = collection.getAppCoverUrl();
                        }
                        if (imageUrl != null) {
                            Picasso.get()
                                    .load(imageUrl)
                                    .into(headerHolder.bannerImage);
                        }

                        List<DCSortModel> sorts = collection.getSorts();

                        // The sort spinner and label are set up only when the collection has at
                        // least one sort option. Otherwise they are left exactly as the layout or
                        // an earlier bind set them.
                        if (sorts != null && sorts.size() > 0) {

                            // The first option is chosen by default only if nothing is selected
                            // yet and that option has a name. An option that is already selected
                            // survives rebinds.
                            if (collection.getSelectedSort() == null) {
                                if (sorts.get(0).getName() != null) {
                                    collection.setSelectedSort(0);
                                }
                            }

                            sortAdapter = new SortAdapter(context, sorts);

                            headerHolder.sortSpinner.setPrompt(context.getString(R.string.select_sort));
                            headerHolder.sortSpinner.setAdapter(sortAdapter);

                            // The listener is attached before setSelection, so the selection made
                            // just below can reach it.
                            headerHolder.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this, headerHolder));

                            // A negative selected index leaves the spinner at whatever position it
                            // already had.
                            if (collection.getSelectedSortIndex() > -1) {
                                headerHolder.sortSpinner.setSelection(collection.getSelectedSortIndex());
                            }

                            headerHolder.sortLabel.setText(collection.getSelectedSort().getName());

                            // The sort label's background is tinted with colorLine on each bind,
                            // and only when the label has a background drawable.
                            GradientDrawable sortButtonBg = (GradientDrawable) headerHolder.sortLabel.getBackground();
                            if (sortButtonBg != null) {
                                sortButtonBg.setColorFilter(ContextCompat.getColor(context, R.color.colorLine), PorterDuff.Mode.SRC_ATOP);
                            }

                            headerHolder.sortLabel.setOnClickListener(new SortOpenClickListener(this, headerHolder));
                            headerHolder.sortLabel.setVisibility(View.VISIBLE);
                        }

                        // Edit mode shows only the Done button and normal mode shows only the Edit
                        // button. The two listeners are attached in either case.
                        if (editMode) {
                            headerHolder.editButton.setVisibility(View.GONE);
                            headerHolder.doneButton.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.editButton.setVisibility(View.VISIBLE);
                            headerHolder.doneButton.setVisibility(View.GONE);
                        }

                        headerHolder.editButton.setOnClickListener(new ExpandListClickListener(this));
                        headerHolder.doneButton.setOnClickListener(new CollapseListClickListener(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } break;
                case restaurant: {

                    // Same header offset as in getItemViewType: position 1 reads items[0].
                    final int index = position - 1;

                    DCCollectionItemModel item = (DCCollectionItemModel) items.get(index);
                    // Guards the cast below. If the entry's target type no longer matches the
                    // restaurant layout, the row is left unbound.
                    if (item.getTargetType() != ListingType2.Restaurant) {
                        return;
                    }

                    final RestaurantViewHolder viewHolder = (RestaurantViewHolder) holder;

                    Gson gson = new Gson();
                    Type type = new TypeToken<DCRestaurantItemModel>() {}.getType();
                    // Serialises the untyped target to a JSON tree and parses it back as
                    // DCRestaurantItemModel. This turns whatever object Gson produced for the
                    // target into the typed model whose getters are used below.
                    final DCRestaurantItemModel restaurant = gson.fromJson(gson.toJsonTree(item.getTarget()), type);

                    // The cover image is preferred. The avatar is used when the cover is null or
                    // empty, and the image view is left as it was when both are missing.
                    String imageUrl = restaurant.getCoverUrl();
                    if (imageUrl == null || imageUrl.isEmpty()) {
                        imageUrl = restaurant.getAvatarUrl();
                    }

                    if (imageUrl != null && !imageUrl.isEmpty()) {

                        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.item_small_width);
                        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.image_square_side);

                        com.makeramen.roundedimageview.RoundedTransformationBuilder options = new com.makeramen.roundedimageview.RoundedTransformationBuilder();
                        options.cornerRadiusDp(1);
                        options.oval(false);
                        com.squareup.picasso.Transformation transformation = options.build();

                        // The URL is built for the item's pixel size and the image is also resized
                        // to that size, centre-cropped and given 1dp rounded corners. The
                        // placeholder drawable shows while it loads.
                        RequestCreator picassoRequest = Picasso.get()
                                .load(AppUtils.buildResizedImageUrl(itemWidth, itemHeight, imageUrl));

                        picassoRequest.placeholder(R.drawable.ic_default_restaurant);
                        picassoRequest.fetch();
                        picassoRequest.resize(itemWidth, itemHeight);
                        picassoRequest.centerCrop();
                        picassoRequest.transform(transformation);
                        picassoRequest.into(viewHolder.restaurantImage);
                    }

                    // Each text field is only written when its value is non-null. On a recycled
                    // holder, a null value leaves the previous row's text showing.
                    String cuisineString = restaurant.getCuisinesString();

                    if (cuisineString != null) {
                        viewHolder.cuisinesText.setText(cuisineString);
                    }
                    if (restaurant.getName() != null) {
                        viewHolder.nameText.setText(restaurant.getName());
                    }

                    // A preformatted average price takes priority. Otherwise the raw average is
                    // prefixed with the currency symbol, giving text like "<average> <symbol>
                    // 150".
                    if (restaurant.getFormatAvgPrice() != null) {
                        viewHolder.priceText.setText(context.getString(R.string.average) + " " + restaurant.getFormatAvgPrice());
                    } else if (restaurant.getAvgPrice() != null) {
                        viewHolder.priceText.setText(context.getString(R.string.average) + " " + AppUtils.getCurrencySymbol(context) + " " + restaurant.getAvgPrice());
                    }
                    if (restaurant.getLocation() != null) {
                        if (restaurant.getLocation().getName() != null) {
                            viewHolder.locationText.setText(restaurant.getLocation().getName());
                        }
                    }

                    LinearLayout.LayoutParams ratingCountLayout = (LinearLayout.LayoutParams) viewHolder.ratingCountText.getLayoutParams();
                    LinearLayout tagsLayout = viewHolder.tagsContainer;

                    // A positive average shows with one decimal, so 3.86 becomes "3.9". Zero or
                    // less hides the rating and shows the no-ratings text instead.
                    if (restaurant.getRatingsAvg() > 0) {
                        viewHolder.ratingText.setText(String.format("%.01f", restaurant.getRatingsAvg()));
                        viewHolder.ratingText.setVisibility(View.VISIBLE);

                        viewHolder.ratingCountText.setText(R.string.total_ratings);

                        //set for bottom margin
                        ratingCountLayout.setMargins(ratingCountLayout.leftMargin, ratingCountLayout.topMargin, ratingCountLayout.rightMargin, 0);
                    } else {
                        viewHolder.ratingText.setVisibility(View.GONE);
                        viewHolder.ratingCountText.setText(R.string.no_ratings);

                        // Without a rating, the count text gets a 2dp bottom margin. The positive
                        // branch resets it to 0 so that recycled holders do not keep it.
                        ratingCountLayout.setMargins(ratingCountLayout.leftMargin, ratingCountLayout.topMargin, ratingCountLayout.rightMargin, AppUtils.dpToPx(2, holder.itemView.getContext()));
                    }

                    // The margins were changed on the existing params object. Setting them back on
                    // the view makes it lay out again with the new values.
                    viewHolder.ratingCountText.setLayoutParams(ratingCountLayout);

                    // Distances above 999 km are capped in the text. Otherwise the Double is
                    // concatenated as it is, so 2.5 shows as "2.5km".
                    Double distance = AppUtils.distanceToUserKm(restaurant.getLat(), restaurant.getLng());
                    if (distance > 999) {
                        viewHolder.distanceText.setText("999+km");
                    } else {
                        viewHolder.distanceText.setText(distance + "km");
                    }

                    //set tags
                    tagsLayout.removeAllViews();
                    // Tag rows are rebuilt from scratch on every bind, which is why the container
                    // is emptied just above. Without that, a recycled holder would keep the
                    // previous restaurant's tags as well.
                    if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {

                        tagsLayout.setVisibility(View.VISIBLE);

                        Iterator<DCTagModel> iterator = restaurant.getTags().iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            DCTagModel tagModel = iterator.next();

                            LinearLayout individualTagLayout = new LinearLayout(context);
                            individualTagLayout.setOrientation(LinearLayout.HORIZONTAL);

                            // Each tag becomes one horizontal row, holding an icon, a name and, in
                            // one case, an expand arrow. The row spans the container width with
                            // tag_margin_top above and below it.
                            LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            tagLayoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.tag_margin_top), 0, context.getResources().getDimensionPixelSize(R.dimen.tag_margin_top));
                            individualTagLayout.setLayoutParams(tagLayoutParams);
                            if (individualTagLayout.getParent() != null) {
                                ((ViewGroup)individualTagLayout.getParent()).removeView(individualTagLayout);
                            }

                            tagsLayout.addView(individualTagLayout);

                            ImageView imageView = new ImageView(context);
                            // The icon is fetched only when the tag has an icon URL. It is resized
                            // to collection_icon_size and centred, while its view is sized to
                            // collection_icon_container further down.
                            if (tagModel.getIconUrl() != null) {
                                int size = context.getResources().getDimensionPixelSize(R.dimen.collection_icon_size);
                                RequestCreator builder = Picasso.get()
                                        .load(AppUtils.buildResizedImageUrl(size, size, tagModel.getIconUrl()));

                                builder.resize(size, size);
                                builder.centerInside();
                                builder.into(imageView);
                            }

                            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            imageParam.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.tag_margin_right), 0);
                            imageParam.gravity = Gravity.CENTER_VERTICAL;

                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            imageView.setLayoutParams(imageParam);

                            if (imageView.getParent() != null) {
                                ((ViewGroup)imageView.getParent()).removeView(imageView);
                            }

                            individualTagLayout.addView(imageView);

                            // These sizes are set after addView because the view only has layout
                            // params once they are assigned, and they override the WRAP_CONTENT
                            // set above.
                            imageView.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.collection_icon_container);
                            imageView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.collection_icon_container);

                            TextView tvTag = new TextView(context);

                            tvTag.setText(tagModel.getName());
                            tvTag.setTypeface(ResourcesCompat.getFont(context, R.font.lato));
                            tvTag.setTextSize(11);
                            tvTag.setTextColor(context.getResources().getColor(R.color.grey2));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            param.gravity = Gravity.CENTER_VERTICAL;
                            param.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.text_custom_margin_10));

                            tvTag.setLayoutParams(param);
                            // The tag name's width is the screen width minus
                            // collection_tag_width_subs, so long names wrap instead of pushing the
                            // row wider.
                            tvTag.getLayoutParams().width = (context.getResources().getDisplayMetrics().widthPixels) - context.getResources().getDimensionPixelSize(R.dimen.collection_tag_width_subs);

                            if (tvTag.getParent() != null) {
                                ((ViewGroup)tvTag.getParent()).removeView(tvTag);
                            }

                            individualTagLayout.addView(tvTag);

                            // With more than three tags, only the third row (i == 2) gets the
                            // expand arrow and the toggle click. With 5 tags, rows 0 to 2 stay
                            // visible, row 2 carries the arrow, and rows 3 and 4 are hidden by the
                            // check below. With exactly 3 tags, no arrow is added.
                            if (restaurant.getTags().size() > 3 && i == 2) {
                                ImageView imageViewMore = new ImageView(context);

                                LinearLayout.LayoutParams imageParamMore = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                imageParamMore.gravity = Gravity.CENTER;

                                imageViewMore.setLayoutParams(imageParamMore);

                                if (imageViewMore.getParent() != null) {
                                    ((ViewGroup)imageViewMore.getParent()).removeView(imageViewMore);
                                }

                                individualTagLayout.addView(imageViewMore);

                                imageViewMore.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.tag_expand_size);
                                imageViewMore.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.tag_expand_size);

                                // The arrow view is tagged with "i2" plus the adapter position, so
                                // each row's arrow carries a distinct tag.
                                imageViewMore.setTag("i2".concat(String.valueOf(position)));
                                imageViewMore.setImageResource(R.drawable.ic_arrow_expand);
                                imageViewMore.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                individualTagLayout.setOnClickListener(new ChildToggleClickListener(viewHolder, position));
                            }

                            // Tags from the fourth onward are still built but start hidden, ready
                            // for the toggle on the third row to act on them.
                            if (i >= 3) {
                                individualTagLayout.setVisibility(View.GONE);
                            }

                            i++;
                        }
                    } else {
                        tagsLayout.setVisibility(View.GONE);
                    }

                    // Promotions and the horizontal tag scroll are hidden for every restaurant row
                    // in this list.
                    viewHolder.promoText.setVisibility(View.GONE);
                    viewHolder.tagsScroll.setVisibility(View.GONE);

                    viewHolder.itemContent.setOnClickListener(new CollectionItemContentClickListener(this, item, viewHolder, restaurant));
                    viewHolder.itemContent.setOnLongClickListener(new CollectionLongClickListener(this));

                    LinearLayout.LayoutParams constraintLayoutParams = (LinearLayout.LayoutParams) viewHolder.itemContent.getLayoutParams();
                    SwipeLayout swipeLayout = viewHolder.swipeLayout;
                    final ImageView selectImage = viewHolder.selectIcon;

                    // In edit mode, a negative right margin of edit_mode_right_margin is applied
                    // to the content, the select icon appears and swiping is turned off. Normal
                    // mode resets the margins to 0 and turns swiping back on. Both branches set
                    // every value so that recycled holders do not carry edit state over.
                    if (editMode) {
                        constraintLayoutParams.rightMargin = -context.getResources().getDimensionPixelSize(R.dimen.edit_mode_right_margin);
                        selectImage.setVisibility(View.VISIBLE);

                        // Only the last item in edit mode gets collection_bottom_margin. With 4
                        // items that is index 3, that is, adapter position 4.
                        if (index == items.size() - 1) {
                            constraintLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.collection_bottom_margin);
                        } else {
                            constraintLayoutParams.bottomMargin = 0;
                        }

                        swipeLayout.setSwipeEnabled(false);
                    } else {
                        constraintLayoutParams.rightMargin = 0;
                        selectImage.setVisibility(View.GONE);
                        constraintLayoutParams.bottomMargin = 0;

                        swipeLayout.setSwipeEnabled(true);
                    }

                    // The icon reflects the entry's own selected flag, so selection survives
                    // scrolling and rebinding.
                    if (item.getSelected()) {
                        selectImage.setImageResource(R.drawable.ic_select);
                    } else {
                        selectImage.setImageResource(R.drawable.ic_select_transparent);
                    }

                    // A recycled SwipeLayout may still be open from another entry, so it is closed
                    // unless this entry is marked as opened. An open layout is not reopened here.
                    if (!item.isOpened()) {
                        swipeLayout.close();
                    }

                    selectImage.setOnClickListener(new CollectionItemSelectClickListener(this, item));

                    swipeLayout.setOnSwipeListener(new SwipeOpenListener(item));

                    viewHolder.deleteButton.setOnClickListener(new CollectionItemDeleteClickListener(this, item));
                } break;
                case deal: {

                    // Same header offset as the restaurant branch. Deal rows have no target-type
                    // check because getItemViewType sends every non-restaurant target here.
                    final int index = position - 1;

                    final DCCollectionItemModel item = (DCCollectionItemModel) items.get(index);

                    final DealViewHolder viewHolder = (DealViewHolder) holder;

                    Gson gson = new Gson();
                    Type type = new TypeToken<DCDealItemModel>() {}.getType();
                    // The same Gson round trip as for restaurants, this time producing a
                    // DCDealItemModel.
                    final DCDealItemModel deal = gson.fromJson(gson.toJsonTree(item.getTarget()), type);

                    // The deal image is requested at 150 by 110 dp converted to pixels. On a
                    // display whose density factor is 2, that is 300 by 220 px.
                    int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, context.getResources().getDisplayMetrics());
                    int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());

                    if (deal.getPictureUrl() != null) {

                        com.makeramen.roundedimageview.RoundedTransformationBuilder options = new com.makeramen.roundedimageview.RoundedTransformationBuilder();
                        options.cornerRadiusDp(5);
                        options.oval(false);
                        com.squareup.picasso.Transformation transformation = options.build();

                        RequestCreator picassoRequest = Picasso.get()
                                .load(AppUtils.buildResizedImageUrl(itemWidth, itemHeight, deal.getPictureUrl()));

                        picassoRequest.resize(itemWidth, itemHeight);
                        picassoRequest.centerCrop();
                        picassoRequest.transform(transformation);
                        picassoRequest.into(viewHolder.dealImage);
                    }

                    if (deal.getName() != null) {
                        viewHolder.dealName.setText(deal.getName());
                    }
                    if (deal.getRestaurantName() != null) {
                        viewHolder.restaurantNameText.setText(deal.getRestaurantName());
                    }

                    viewHolder.dealContent.setOnClickListener(new DealItemClickListener(this, deal));

                    if (deal.getCategoryName() != null) {
                        viewHolder.categoryText.setText(String.valueOf(deal.getCategoryName()));
                        viewHolder.categoryText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.categoryText.setVisibility(View.GONE);
                    }

                    TextView priceText = viewHolder.priceText;
                    TextView locationText = viewHolder.locationText;
                    TextView originalPrice = viewHolder.originalPriceText;

                    // Both prices are cleared first so that a recycled holder cannot show the
                    // previous deal's prices when this deal lacks them.
                    priceText.setText("");
                    originalPrice.setText("");

                    List priceDesc = deal.getPriceDesc();

                    // The first price description is the price shown. A second one, when present,
                    // is drawn struck through as the original price. With only one, the original
                    // price is INVISIBLE rather than GONE, so it still takes up its space.
                    if (priceDesc != null && deal.getPriceDesc().size() > 0) {

                        priceText.setVisibility(View.VISIBLE);
                        originalPrice.setVisibility(View.VISIBLE);

                        priceText.setText((String) deal.getPriceDesc().get(0));

                        if (deal.getPriceDesc().size() > 1) {
                            Log.d("i2", deal.getPriceDesc().toString());
                            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            originalPrice.setText((String) deal.getPriceDesc().get(1));
                        } else {
                            originalPrice.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        priceText.setVisibility(View.GONE);
                        originalPrice.setVisibility(View.INVISIBLE);
                    }

                    // The location's parent group is hidden first. It is shown again only when the
                    // first location has a name.
                    if (locationText.getParent() != null) {
                        ((ViewGroup)locationText.getParent()).setVisibility(View.GONE);
                    }

                    if (deal.getLocations() != null && !deal.getLocations().isEmpty()) {
                        if (deal.getLocations().get(0).getName() != null) {
                            ((ViewGroup) locationText.getParent()).setVisibility(View.VISIBLE);
                            locationText.setVisibility(View.VISIBLE);

                            // With coordinates, the distance is appended. Up to 999 km it is
                            // formatted like "Jing'an 2.3km". Above that, the raw Double follows "
                            // | " with no unit and no rounding.
                            if (deal.getLat() != null && deal.getLng() != null) {
                                Double distance = AppUtils.distanceToUserKm(deal.getLat(), deal.getLng());
                                if (distance > 999) {
                                    locationText.setText(deal.getLocations().get(0).getName() + " | " + distance);
                                } else {
                                    locationText.setText(String.format("%s %.1fkm", deal.getLocations().get(0).getName(), distance));
                                }
                            } else {
                                locationText.setText(deal.getLocations().get(0).getName());
                            }
                        }
                    } else {
                        // When there are no locations, the text view itself is hidden as well as
                        // its parent group.
                        locationText.setVisibility(View.GONE);
                    }

                    LinearLayout.LayoutParams constraintLayoutParams = (LinearLayout.LayoutParams) viewHolder.dealContent.getLayoutParams();
                    ImageView selectImage = viewHolder.selectIcon;

                    // Same edit-mode margins and select icon as restaurant rows, but deal rows
                    // have no swipe layout to enable or disable.
                    if (editMode) {
                        constraintLayoutParams.rightMargin = -context.getResources().getDimensionPixelSize(R.dimen.edit_mode_right_margin);
                        selectImage.setVisibility(View.VISIBLE);

                        if (index == items.size() - 1) {
                            constraintLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.collection_bottom_margin);
                        } else {
                            constraintLayoutParams.bottomMargin = 0;
                        }
                    } else {
                        constraintLayoutParams.rightMargin = 0;
                        selectImage.setVisibility(View.GONE);
                        constraintLayoutParams.bottomMargin = 0;
                    }

                    if (item.getSelected()) {
                        selectImage.setImageResource(R.drawable.ic_select);
                    } else {
                        selectImage.setImageResource(R.drawable.ic_select_transparent);
                    }

                    selectImage.setOnClickListener(new CollectionItemSelectClickListener(this, item));

                } break;
                // Binding the footer row asks footerFragment for more data. This runs on every
                // bind of the footer, and any exception from it is caught and printed here.
                case loadMore: {
                    try {
                        if (footerFragment != null) {
                            footerFragment.onActionClicked();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates the layout for the view type and copies each child view into the holder's fields
     * once, so that binding does no lookups. An unknown type falls through to the header layout,
     * both through fromId's fallback and the default case.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        ItemType itemType = ItemType.fromId(viewType);

        switch (itemType) {
            case restaurant:

                View restaurantView = inflater.inflate(R.layout.item_my_collection_restaurant, parent, false);

                RestaurantViewHolder restaurantViewHolder = new RestaurantViewHolder(restaurantView);
                restaurantViewHolder.restaurantImage = (ImageView) restaurantView.findViewById(R.id.profile_image);
                restaurantViewHolder.cuisinesText = (TextView) restaurantView.findViewById(R.id.cuisines);
                restaurantViewHolder.nameText = (TextView) restaurantView.findViewById(R.id.restaurant_name);
                restaurantViewHolder.ratingText = (TextView) restaurantView.findViewById(R.id.rating_text);
                restaurantViewHolder.ratingCountText = (TextView) restaurantView.findViewById(R.id.rating_total);
                restaurantViewHolder.priceText = (TextView) restaurantView.findViewById(R.id.avg_price);
                restaurantViewHolder.locationText = (TextView) restaurantView.findViewById(R.id.location);
                restaurantViewHolder.distanceText = (TextView) restaurantView.findViewById(R.id.distance);
                restaurantViewHolder.promoText = (TextView) restaurantView.findViewById(R.id.promotions_text);
                restaurantViewHolder.tagsContainer = (LinearLayout) restaurantView.findViewById(R.id.tags_container);
                restaurantViewHolder.itemContent = (ConstraintLayout) restaurantView.findViewById(R.id.item_content);
                restaurantViewHolder.selectIcon = (ImageView) restaurantView.findViewById(R.id.check_select_image);
                restaurantViewHolder.tagsScroll = (HorizontalScrollView) restaurantView.findViewById(R.id.tags_scroll);
                restaurantViewHolder.swipeLayout = (SwipeLayout) restaurantView.findViewById(R.id.swipe_layout);
                restaurantViewHolder.deleteActionLayout = (LinearLayout) restaurantView.findViewById(R.id.delete_container);
                restaurantViewHolder.deleteButton = (RelativeLayout) restaurantView.findViewById(R.id.rl_delete_button);

                holder = restaurantViewHolder;
                break;
            case deal:

                View dealView = inflater.inflate(R.layout.list_item_deal, parent, false);
                DealViewHolder dealViewHolder = new DealViewHolder(dealView);
                dealViewHolder.dealContent = (ConstraintLayout) dealView.findViewById(R.id.deal_content);
                dealViewHolder.dealImage = (ImageView) dealView.findViewById(R.id.deal_image);
                dealViewHolder.dealName = (TextView) dealView.findViewById(R.id.deal_name);
                dealViewHolder.restaurantNameText = (TextView) dealView.findViewById(R.id.restaurant_name);
                dealViewHolder.categoryText = (TextView) dealView.findViewById(R.id.tv_category);
                dealViewHolder.priceText = (TextView) dealView.findViewById(R.id.deal_price);
                dealViewHolder.locationText = (TextView) dealView.findViewById(R.id.deal_location);
                dealViewHolder.originalPriceText = (TextView) dealView.findViewById(R.id.tv_deal_avg_price);

                ImageView imageView = (ImageView) dealView.findViewById(R.id.iv_collection);

                dealViewHolder.selectIcon = (ImageView) dealView.findViewById(R.id.check_select_image);

                holder = dealViewHolder;
                break;
            case loadMore:

                View footerView = inflater.inflate(R.layout.view_progressbar_with_message, parent, false);
                holder = new ActionViewHolder(footerView);

                break;
            case banner:
            default:
                View headerView = inflater.inflate(R.layout.item_my_collection_header, parent, false);

                HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
                LinearLayout headerLayout = (LinearLayout) headerView.findViewById(R.id.header_container);

                headerViewHolder.headerContainer = (ImageView) headerView.findViewById(R.id.header_overlay);
                headerViewHolder.bannerImage = (ImageView) headerView.findViewById(R.id.banner_image);
                headerViewHolder.titleText = (CFTextView) headerView.findViewById(R.id.title_text);
                headerViewHolder.descriptionText = (CFTextView) headerView.findViewById(R.id.description_text);

                LinearLayout sortContainer = (LinearLayout) headerView.findViewById(R.id.sort_container);

                headerViewHolder.sortSpinner = (Spinner) headerView.findViewById(R.id.sort_spinner);
                headerViewHolder.sortLabel = (TextView) headerView.findViewById(R.id.sort_label);

                headerViewHolder.editButton = (RelativeLayout) headerView.findViewById(R.id.rl_edit_button);

                ImageView imageView2 = (ImageView) headerView.findViewById(R.id.iv_edit_button);
                // The edit icon's background is tinted with colorLine once, at creation, only when
                // it is a non-null drawable. The cast means it must be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) imageView2.getBackground();

                if (drawable != null) {
                    drawable.setColorFilter(context.getColor(R.color.colorLine), PorterDuff.Mode.SRC_ATOP);
                }

                headerViewHolder.doneButton = (CFTextView) headerView.findViewById(R.id.tv_my_collection_done);

                holder = headerViewHolder;
                break;

        }

        return holder;
    }

    /**
     * The view fields are filled in by onCreateViewHolder right after construction and stay null
     * until then.
     */
    public class RestaurantViewHolder extends RecyclerView.ViewHolder {

        public ImageView restaurantImage;
        public TextView cuisinesText;
        public TextView nameText;
        public TextView ratingText;
        public TextView ratingCountText;
        public TextView priceText;
        public TextView locationText;
        public TextView distanceText;
        public TextView promoText;
        public LinearLayout tagsContainer;
        public ConstraintLayout itemContent;
        public ImageView selectIcon;
        public HorizontalScrollView tagsScroll;
        public SwipeLayout swipeLayout;
        /**
         * The container that slideOutItem animates off screen when the entry is removed.
         */
        public LinearLayout deleteActionLayout;
        public RelativeLayout deleteButton;

        public RestaurantViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The view fields are filled in by onCreateViewHolder right after construction. Deal rows have
     * no swipe or delete views.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout dealContent;
        public ImageView dealImage;
        public TextView dealName;
        public TextView restaurantNameText;
        public TextView categoryText;
        public TextView priceText;
        public TextView locationText;
        public TextView originalPriceText;
        public ImageView selectIcon;

        public DealViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The view fields are filled in by onCreateViewHolder right after construction.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the view found by the header_overlay id. The header bind shows or hides it
         * together with the title and description.
         */
        public ImageView headerContainer;
        public ImageView bannerImage;
        public CFTextView titleText;
        public CFTextView descriptionText;

        public Spinner sortSpinner;
        public TextView sortLabel;

        public RelativeLayout editButton;
        public CFTextView doneButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Copies the new entries into the existing items list, stores both flags and rebinds every
     * row, the header included. The argument must be a different list object from items, because
     * clear runs before addAll and would otherwise empty both.
     */
    public final void setData(ArrayList items, Boolean hasMore, Boolean editMode) {
        this.items.clear();
        this.items.addAll(items);

        this.hasMore = hasMore;
        this.editMode = editMode;

        notifyDataSetChanged();
    }

    /* Slide the delete action of the removed item out of view */
    public final void slideOutItem(Context context, RestaurantViewHolder viewHolder, final int position) {
        // Slides the row's delete container left by the full screen width in pixels over 300 ms.
        // The removal listener receives the adapter, the position and the holder.
        int width = context.getResources().getDisplayMetrics().widthPixels;

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewHolder.deleteActionLayout, "translationX", -width);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // The listener is added after start, but within the same call on the current thread.
        objectAnimator.addListener(new RemovalAnimatorListener(this, position, viewHolder));
    }


}
