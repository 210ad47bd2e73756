/*
 * Binds one restaurant card in a list from either a DCRestaurantModel or a DCRestaurantItemModel;
 * any other object leaves the views as they were. Both paths fill the same views in the same
 * order: the cover image through Picasso, the text fields, the rating block, the distance, a
 * rebuilt list of tag rows with at most three shown and a more icon on the third, and then a card
 * click listener that wraps the caller's ItemClickCallback. At the end the first path shows the
 * badge and hides time slots. The second hides the badge and builds a horizontal strip of tappable
 * time slots when the model has any.
 */
package asia.diningcity.android.adapters;

import callbacks.ItemClickCallback;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.SwipeLayout;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import fonts.FontLoader;
import imaging.ImageOptions;
import app.platform.util.CompatUtils;
import recyclerview.BaseViewHolder;
import transforms.ImageTransformation;
import app.ui.UrlBuilder;

public class RestaurantViewHolder extends BaseViewHolder {
    /**
     * Simple class name of this holder, used only as the prefix of the more icon's view tag.
     */
    public final String tag = RestaurantViewHolder.class.getSimpleName();
    public final ImageView coverImage;
    public final TextView cuisinesText;
    public final TextView nameText;
    public final TextView ratingText;
    public final TextView reviewLabel;
    public final TextView priceText;
    public final TextView locationText;
    public final TextView distanceText;
    public final TextView badgeText;
    public final LinearLayout tagsLayout;
    public final ConstraintLayout clickLayout;
    public final HorizontalScrollView timeSlotScroll;
    public final LinearLayout timeSlotsLayout;
    public final SwipeLayout swipeLayout;

    /**
     * Looks up every child view once per holder, so each id must exist in the inflated layout;
     * swiping on the card is turned off from the start.
     */
    public RestaurantViewHolder(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.ItemLandingRestaurant_imageView_cover);
        cuisinesText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_cuisines);
        nameText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_name);
        ratingText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_ratings);
        reviewLabel = itemView.findViewById(R.id.ItemLandingRestaurant_textView_review);
        priceText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_avgPrice);
        locationText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_location);
        distanceText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_distance);
        tagsLayout = itemView.findViewById(R.id.ItemLandingRestaurant_layout_tags);
        clickLayout = itemView.findViewById(R.id.ItemLandingRestaurant_layout_click);
        timeSlotScroll = itemView.findViewById(R.id.ItemLandingRestaurant_scrollHorizontal_timeSlot);
        timeSlotsLayout = itemView.findViewById(R.id.ItemLandingRestaurant_layout_timeslot);
        badgeText = itemView.findViewById(R.id.ItemLandingRestaurant_textView_badge);
        swipeLayout = itemView.findViewById(R.id.ItemLandingRestaurant_swipeLayout);

        swipeLayout.setSwipeEnabled(false);
    }

    /**
     * Dispatches on the runtime type of o. The index is used only in the more icon's tag, and the
     * listener is handed to every click listener created here, so both are captured per bind.
     */
    public final void bind(Object o, Integer index, ItemClickCallback listener) {
        if (o instanceof DCRestaurantModel) {
            DCRestaurantModel model = (DCRestaurantModel) o;
            // The holder is recycled, so any pending cover request from an earlier row is
            // cancelled and the old image cleared before loading. Otherwise a late response could
            // draw another restaurant's cover here. With a null cover the image stays empty.
            Picasso.get().cancelRequest(coverImage);
            coverImage.setImageDrawable(null);
            if (model.getCover() != null) {
                // The same pixel size is used to ask for a resized image URL and to resize
                // locally, so the download already matches the view.
                int width = UrlBuilder.getDimension(itemView, R.dimen._100sdp);
                int height = UrlBuilder.getDimension(itemView, R.dimen._89sdp);
                // A corner radius of 1 with oval off, applied by ImageTransformation after
                // Picasso's resize and centre crop.
                ImageOptions imageOptions = new ImageOptions();
                imageOptions.setCornerRadius(1f);
                imageOptions.oval = false;

                ImageTransformation transformation = new ImageTransformation(imageOptions);

                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, model.getCover()));
                request.resize(width, height);
                request.centerCrop();
                request.transform(transformation);
                request.into(coverImage, null);

            }

            // Each text field below is set only when its value is non-null; with a null value the
            // view keeps whatever text it already had.
            String cuisine = model.getCuisinesString();
            if (cuisine != null) {
                cuisinesText.setText(cuisine);
            }
            if (model.getName() != null) {
                nameText.setText(model.getName());
            }
            // A preformatted price wins. Otherwise the price label, a space, the currency symbol
            // and the raw average are joined, with no space between the symbol and the amount.
            if (model.getFormatAvgPrice() != null) {
                priceText.setText(itemView.getContext().getString(R.string.Restaurant_search_price) + ' ' + model.getFormatAvgPrice());
            } else if (model.getAvgPrice() != null) {
                priceText.setText(itemView.getContext().getString(R.string.Restaurant_search_price) + ' ' + AppUtils.getCurrencySymbol(itemView.getContext()) + model.getAvgPrice());
            }
            if (model.getLocation() != null && model.getLocation().getName() != null) {
                String sideText = model.getLocation().getName();
                locationText.setText(sideText);
            }
            // The cast requires reviewLabel's parent to be a LinearLayout; the same params object
            // is edited in both branches and set back afterwards.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reviewLabel.getLayoutParams();

            // A positive average is shown with one decimal place in the default locale, for
            // example 4.56 becomes "4.6", next to the ratings label with no bottom margin. Zero or
            // below hides the number, relabels the text as a write-review prompt and adds a 2dp
            // bottom margin.
            if (model.getRatingsAvg() > 0) {
                String rating = String.format("%.01f", model.getRatingsAvg());
                ratingText.setText(rating);
                ratingText.setVisibility(View.VISIBLE);

                reviewLabel.setText(R.string.Text_ratings);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            } else {
                ratingText.setVisibility(View.GONE);
                reviewLabel.setText(R.string.Button_write_review);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, AppUtils.dpToPx(2, itemView.getContext()));
            }
            // Setting the params back makes the view request a new layout, so the changed bottom
            // margin is applied.
            reviewLabel.setLayoutParams(layoutParams);

            // The distance is unboxed for the comparison, so it must be non-null. Above 999 the
            // text is capped, so 1000.2 gives "999+km"; otherwise the Double prints in full, so
            // 2.5 gives "2.5km".
            Double distance = AppUtils.distanceToUserKm(model.getLat(), model.getLng());
            String distanceString = (distance > 999 ? "999+" : distance) + "km";
            distanceText.setText(distanceString);

            // Tag rows are rebuilt from scratch on each bind; clearing first stops rows from an
            // earlier binding from piling up.
            tagsLayout.removeAllViews();
            // Null or empty tags hide the whole tag area instead.
            if (model.getTags() != null && model.getTags().size() > 0) {
                tagsLayout.setVisibility(View.VISIBLE);
                int i = 0;
                for (DCTagModel e : model.getTags()) {
                    // Each tag becomes a full-width horizontal row with a _3ssp margin above and
                    // below, holding an icon and then a name.
                    LinearLayout layout = new LinearLayout(itemView.getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, UrlBuilder.getDimension(itemView, R.dimen._3ssp), 0, UrlBuilder.getDimension(itemView, R.dimen._3ssp));
                    layout.setLayoutParams(layoutParams1);
                    if (layout.getParent() != null) {
                        ((ViewGroup) layout.getParent()).removeView(layout);
                    }
                    tagsLayout.addView(layout);

                    ImageView imageView = new ImageView(itemView.getContext());
                    {
                        // The icon is requested at _7ssp square and scaled to fit. With no icon
                        // URL, the empty ImageView still takes its place in the row.
                        if (e.getIconUrl() != null) {
                            int w = UrlBuilder.getDimension(itemView, R.dimen._7ssp);
                            RequestCreator picassoRequest = Picasso.get()
                                    .load(AppUtils.buildResizedImageUrl(w, w, e.getIconUrl()));
                            picassoRequest.resize(w, w);
                            picassoRequest.centerInside();

                            picassoRequest.into(imageView, null);
                        }

                        LinearLayout.LayoutParams fps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        fps.setMargins(0, 0, UrlBuilder.getDimension(itemView, R.dimen._2ssp), 0);
                        fps.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setLayoutParams(fps);
                        if (imageView.getParent() != null) {
                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                        }
                        layout.addView(imageView);

                        // Set after addView on the same params object, overriding the WRAP_CONTENT
                        // given above, so the icon is shown at _4ssp square.
                        imageView.getLayoutParams().width = UrlBuilder.getDimension(itemView, R.dimen._4ssp);
                        imageView.getLayoutParams().height = UrlBuilder.getDimension(itemView, R.dimen._4ssp);
                    }

                    // The name is drawn at 11sp, the unit setTextSize uses by default, in the
                    // regular Montserrat face and textColor.
                    TextView textView = new TextView(itemView.getContext());
                    {
                        textView.setText(e.getName());
                        textView.setTypeface(FontLoader.load(R.font.montserrat_regular, itemView.getContext()));
                        textView.setTextSize(11);
                        textView.setTextColor(itemView.getContext().getResources().getColor(R.color.textColor));
                        LinearLayout.LayoutParams tps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tps.gravity = Gravity.CENTER_VERTICAL;
                        tps.setMarginEnd(itemView.getContext().getResources().getDimensionPixelSize(R.dimen._33ssp));
                        textView.setLayoutParams(tps);
                        // The text width is the full screen width minus _19ssp, so each name spans
                        // nearly the whole display whatever the card's own width.
                        textView.getLayoutParams().width = (itemView.getContext().getResources().getDisplayMetrics().widthPixels) - itemView.getContext().getResources().getDimensionPixelSize(R.dimen._19ssp);

                        if (textView.getParent() != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }
                        layout.addView(textView);
                    }

                    //More image view
                    if (model.getTags().size() > 3 && i == 2) {
                        // Only when there are more than three tags does the third row (i == 2) get
                        // a more icon and become clickable. For example, five tags give rows 0 to
                        // 2 visible with the icon on row 2, while exactly three tags show every
                        // row and no icon.
                        ImageView more = new ImageView(itemView.getContext());
                        {
                            LinearLayout.LayoutParams moreImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            moreImageParams.gravity = Gravity.CENTER;
                            more.setLayoutParams(moreImageParams);

                            if (more.getParent() != null) {
                                ((ViewGroup) more.getParent()).removeView(more);
                            }
                            layout.addView(more);

                            more.getLayoutParams().width = UrlBuilder.getDimension(itemView, R.dimen._5ssp); // in ss
                            more.getLayoutParams().height = UrlBuilder.getDimension(itemView, R.dimen._5ssp); // in ss

                            // The tag joins the class name and the row index, so index 2 gives
                            // "RestaurantViewHolder2"; a null index gives
                            // "RestaurantViewHoldernull".
                            more.setTag(tag + index);
                            more.setImageResource(R.drawable.ic_more_green);
                            more.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                            // The click listener goes on the whole third row, not only on the
                            // icon, and receives this holder.
                            layout.setOnClickListener(new ToggleClickListener(this));
                        }
                    }

                    // Rows from the fourth on are still created and added, only with visibility
                    // GONE.
                    if (i >= 3) {
                        layout.setVisibility(View.GONE);
                    }
                    i++;
                }
            }  else {
                tagsLayout.setVisibility(View.GONE);
            }

            // A new listener on each bind replaces the previous one, so a tap reports the model
            // bound last.
            RestaurantClickListener2 clickListener = new RestaurantClickListener2(listener,model);
            clickLayout.setOnClickListener(clickListener);
            // Restaurant models never show time slots here; the slot strip is hidden and the badge
            // shown.
            timeSlotScroll.setVisibility(View.GONE);
            badgeText.setVisibility(View.VISIBLE);

        } else if (o instanceof DCRestaurantItemModel) {
            // Follows the same steps as the branch above, except that the cover comes from
            // getCoverUrl.
            DCRestaurantItemModel model = (DCRestaurantItemModel) o;
            Picasso.get().cancelRequest(coverImage);
            coverImage.setImageDrawable(null);
            if (model.getCoverUrl() != null) {
                int width = UrlBuilder.getDimension(itemView, R.dimen._100sdp);
                int height = UrlBuilder.getDimension(itemView, R.dimen._89sdp);
                ImageOptions imageOptions = new ImageOptions();
                imageOptions.setCornerRadius(1f);
                imageOptions.oval = false;

                ImageTransformation transformation = new ImageTransformation(imageOptions);

                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, model.getCoverUrl()));
                request.resize(width, height);
                request.centerCrop();
                request.transform(transformation);
                request.into(coverImage, null);

            }

            String cuisine = model.getCuisinesString();
            if (cuisine != null) {
                cuisinesText.setText(cuisine);
            }
            if (model.getName() != null) {
                nameText.setText(model.getName());
            }
            if (model.getFormatAvgPrice() != null) {
                priceText.setText(itemView.getContext().getString(R.string.Restaurant_search_price) + ' ' + model.getFormatAvgPrice());
            } else if (model.getAvgPrice() != null) {
                // Unlike the branch above, this fallback puts a space between the currency symbol
                // and the amount.
                priceText.setText(itemView.getContext().getString(R.string.Restaurant_search_price) + ' ' + AppUtils.getCurrencySymbol(itemView.getContext()) + ' ' + model.getAvgPrice());
            }
            if (model.getLocation() != null && model.getLocation().getName() != null) {
                String sideText = model.getLocation().getName();
                locationText.setText(sideText);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reviewLabel.getLayoutParams();

            if (model.getRatingsAvg() > 0) {
                String rating = String.format("%.01f", model.getRatingsAvg());
                ratingText.setText(rating);
                ratingText.setVisibility(View.VISIBLE);

                reviewLabel.setText(R.string.Text_ratings);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            } else {
                ratingText.setVisibility(View.GONE);
                reviewLabel.setText(R.string.Button_write_review);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, AppUtils.dpToPx(2, itemView.getContext()));
            }
            reviewLabel.setLayoutParams(layoutParams);

            Double distance = AppUtils.distanceToUserKm(model.getLat(), model.getLng());
            String distanceString = (distance > 999 ? "999+" : distance) + "km";
            distanceText.setText(distanceString);

            // Tag rows follow the same rules as above: rebuilt on each bind, at most three
            // visible, and a more icon on the third row when there are four or more.
            tagsLayout.removeAllViews();
            if (model.getTags() != null && model.getTags().size() > 0) {
                tagsLayout.setVisibility(View.VISIBLE);
                int i = 0;
                for (DCTagModel e : model.getTags()) {
                    LinearLayout layout = new LinearLayout(itemView.getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, UrlBuilder.getDimension(itemView, R.dimen._3ssp), 0, UrlBuilder.getDimension(itemView, R.dimen._3ssp));
                    layout.setLayoutParams(layoutParams1);
                    if (layout.getParent() != null) {
                        ((ViewGroup) layout.getParent()).removeView(layout);
                    }
                    tagsLayout.addView(layout);

                    ImageView imageView = new ImageView(itemView.getContext());
                    {
                        if (e.getIconUrl() != null) {
                            int w = UrlBuilder.getDimension(itemView, R.dimen._7ssp);
                            RequestCreator picassoRequest = Picasso.get()
                                    .load(AppUtils.buildResizedImageUrl(w, w, e.getIconUrl()));
                            picassoRequest.resize(w, w);
                            picassoRequest.centerInside();

                            picassoRequest.into(imageView, null);
                        }

                        LinearLayout.LayoutParams fps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        fps.setMargins(0, 0, UrlBuilder.getDimension(itemView, R.dimen._2ssp), 0);
                        fps.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setLayoutParams(fps);
                        if (imageView.getParent() != null) {
                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                        }
                        layout.addView(imageView);

                        imageView.getLayoutParams().width = UrlBuilder.getDimension(itemView, R.dimen._4ssp);
                        imageView.getLayoutParams().height = UrlBuilder.getDimension(itemView, R.dimen._4ssp);
                    }

                    TextView textView = new TextView(itemView.getContext());
                    {
                        textView.setText(e.getName());
                        textView.setTypeface(FontLoader.load(R.font.montserrat_regular, itemView.getContext()));
                        textView.setTextSize(11);
                        textView.setTextColor(itemView.getContext().getResources().getColor(R.color.textColor));
                        LinearLayout.LayoutParams tps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tps.gravity = Gravity.CENTER_VERTICAL;
                        tps.setMarginEnd(itemView.getContext().getResources().getDimensionPixelSize(R.dimen._33ssp));
                        textView.setLayoutParams(tps);
                        textView.getLayoutParams().width = (itemView.getContext().getResources().getDisplayMetrics().widthPixels) - itemView.getContext().getResources().getDimensionPixelSize(R.dimen._19ssp);

                        if (textView.getParent() != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }
                        layout.addView(textView);
                    }

                    //More image view
                    if (model.getTags().size() > 3 && i == 2) {
                        ImageView more = new ImageView(itemView.getContext());
                        {
                            LinearLayout.LayoutParams moreImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            moreImageParams.gravity = Gravity.CENTER;
                            more.setLayoutParams(moreImageParams);

                            if (more.getParent() != null) {
                                ((ViewGroup) more.getParent()).removeView(more);
                            }
                            layout.addView(more);

                            more.getLayoutParams().width = UrlBuilder.getDimension(itemView, R.dimen._5ssp); // in ss
                            more.getLayoutParams().height = UrlBuilder.getDimension(itemView, R.dimen._5ssp); // in ss

                            more.setTag(tag + index);
                            more.setImageResource(R.drawable.ic_more_green);
                            more.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                            layout.setOnClickListener(new ToggleClickListener(this));
                        }
                    }

                    if (i >= 3) {
                        layout.setVisibility(View.GONE);
                    }
                    i++;

                }
            } else {
                tagsLayout.setVisibility(View.GONE);
            }

            // The card listener is replaced on each bind in the same way, here with the listener
            // type for item models.
            RestaurantItemClickListener clickListener = new RestaurantItemClickListener(listener, model);
            clickLayout.setOnClickListener(clickListener);
            // Slots appear only for a non-null, non-empty list; otherwise the strip is hidden. The
            // strip is cleared before refilling, so a rebind does not append to old slots.
            if (model.getAvailableTimeSlots() != null && model.getAvailableTimeSlots().size() > 0) {
                timeSlotScroll.setVisibility(View.VISIBLE);
                timeSlotScroll.setHorizontalScrollBarEnabled(false);
                timeSlotsLayout.removeAllViews();
                // If building any slot throws, the loop stops there. Slots already added stay, the
                // rest are skipped, and the stack trace is printed.
                try {
                    for (final DCTimeslotNewModel timeslot : model.getAvailableTimeSlots()) {
                        final LinearLayout slotLayout = new LinearLayout(itemView.getContext());
                        slotLayout.setOrientation(LinearLayout.HORIZONTAL);
                        slotLayout.setGravity(Gravity.CENTER);
                        // A slot with a non-null formatted discount gets the brand stroke
                        // background; any other slot gets the primary container.
                        if (timeslot.getFormatedDiscount() != null) {
                            slotLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.container_strokebox_brand, itemView.getContext()));
                        } else {
                            slotLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.container_primary, itemView.getContext()));
                        }
                        if (slotLayout.getParent() != null) {
                            ((ViewGroup) slotLayout.getParent()).removeView(slotLayout);
                        }
                        timeSlotsLayout.addView(slotLayout);
                        // Size and margin are set after addView because a view added without
                        // params gets its LinearLayout params from the parent only then. Before
                        // that, getLayoutParams() returns null.
                        slotLayout.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._41ssp);
                        slotLayout.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._30ssp);
                        // The slot's model is stored as the view tag, and it is also passed to the
                        // slot's click listener.
                        slotLayout.setTag(timeslot);
                        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) slotLayout.getLayoutParams();
                        // The right margin is written into the params the parent already holds,
                        // giving a _10ssp gap before the next slot.
                        lps.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._10ssp);

                        final TextView timeText = new TextView(itemView.getContext());
                        if (timeText.getParent() != null) {
                            ((ViewGroup) timeText.getParent()).removeView(timeText);
                        }
                        slotLayout.addView(timeText);
                        LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lpr.leftMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._3_5ssp);
                        timeText.setLayoutParams(lpr);
                        timeText.setText(timeslot.getFormatedTime());
                        timeText.setTypeface(FontLoader.load(R.font.montserrat_regular, itemView.getContext()));
                        // With a discount, the time is drawn smaller (11sp) in the recommend
                        // colour so it can sit beside the discount. Without one, it is centred at
                        // 13sp in the tint-list colour.
                        if (timeslot.getFormatedDiscount() != null) {
                            timeText.setGravity(Gravity.CENTER_VERTICAL);
                            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                            timeText.setTextColor(itemView.getContext().getColor(R.color.recommend_text));
                        } else {
                            timeText.setGravity(Gravity.CENTER);
                            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            timeText.setTextColor(itemView.getContext().getColor(R.color.color_set_image_tint_list));
                        }
                        // The discount text is added after the time, so it sits to its right in
                        // the horizontal slot. Its _3_5ssp right margin mirrors the time's left
                        // margin.
                        if (timeslot.getFormatedDiscount() != null) {
                            final TextView discountText = new TextView(itemView.getContext());
                            if (discountText.getParent() != null) {
                                ((ViewGroup) discountText.getParent()).removeView(discountText);
                            }
                            slotLayout.addView(discountText);
                            discountText.setText(timeslot.getFormatedDiscount());
                            LinearLayout.LayoutParams layoutDiscount = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutDiscount.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._3_5ssp);
                            discountText.setLayoutParams(layoutDiscount);
                            discountText.setTypeface(FontLoader.load(R.font.montserrat_medium, itemView.getContext()));
                            discountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            discountText.setTextColor(itemView.getContext().getColor(R.color.recommend_text));
                            discountText.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        // Each slot's listener gets its own slot view, plus the caller's callback
                        // and the model.
                        slotLayout.setOnClickListener(new RestaurantViewHolderTimeslotClickListener(slotLayout, listener, model));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                timeSlotScroll.setVisibility(View.GONE);
            }
            // Item models never show the badge.
            badgeText.setVisibility(View.GONE);
        }
    }

}
