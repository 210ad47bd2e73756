/*
 * Builds the rows of a scrolling restaurant list for an event: any top restaurants come first,
 * then the regular restaurants with an advertisement card after each full chunk of them, and an
 * optional trailing load-more row. setItems flattens the input into the single items list.
 * getItemViewType picks a row kind from each entry's runtime class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Binding the load-more row is what asks the
 * loadMoreListener for the next page. setItems calls no notify method, so whoever calls it after
 * construction must refresh the RecyclerView.
 */
package asia.diningcity.android.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.svg.SvgSoftwareLayerSetter;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCEventStatusType;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.DCEventServiceManager;
import asia.diningcity.android.utilities.DCUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a heterogeneous list of plain Objects. The class of each entry, and
 * for restaurants the isRestaurantAd flag, decides the row kind. Restaurant rows rebuild their tag
 * and course sub-views on every bind, and those sub-views keep a small expand/collapse state of
 * their own.
 */
public class DCEventRestaurantAdapter extends RecyclerView.Adapter {
    final String TAG = DCEventRestaurantAdapter.class.getSimpleName();

    /**
     * Row kinds returned by getItemViewType. Restaurant and restaurant-ad rows share one layout
     * and one holder; they differ only in whether the "ad" label is visible.
     */
    final int VIEW_LOAD_MORE = 1;
    final int VIEW_RESTAURANT = 2;
    final int VIEW_ADVERTISEMENT = 3;
    final int VIEW_RESTAURANT_ADS = 4;

    Activity activity;
    DCEventVoucherBookingType voucherBookingType;
    LayoutInflater inflater;

    /**
     * The flattened contents, in display order: DCRestaurantModel entries, DCAdvertisementModel
     * entries and, at most once and only at the end, Boolean true as the load-more marker.
     * setItems clears and refills it in place, and the bind code reads it by adapter position.
     */
    List<Object> items = new ArrayList<>();

    // params
    private RequestBuilder<PictureDrawable> glideRequestBuilder;
    /**
     * Pixel size of the restaurant thumbnail. It is used both to request a resized image URL and
     * to resize the decoded bitmap, and is read from dimension resources in the constructor.
     */
    private int pxWidth = 0;
    private int pxHeight = 0;

    /**
     * Callbacks supplied by the host. The bind code checks each one for null before use, so any of
     * them may be omitted.
     */
    DCEventRestaurantListener listener;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener;

    /**
     * Search text whose first case-insensitive match is highlighted in each course line. A null or
     * empty value turns highlighting off.
     */
    String keyword;

    /**
     * setItems runs before the inflater, listeners and image pipeline are assigned. This is
     * harmless because it touches only items and keyword.
     */
    public DCEventRestaurantAdapter(Activity activity,
                                    List<DCRestaurantModel> restaurants,
                                    List<DCAdvertisementModel> advertisements,
                                    List<DCRestaurantModel> topRestaurants,
                                    Boolean isHasMore,
                                    String keyword,
                                    DCEventVoucherBookingType voucherBookingType,
                                    DCEventRestaurantListener listener,
                                    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener,
                                    DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener) {
        this.activity = activity;
        this.voucherBookingType = voucherBookingType;
        this.setItems(restaurants, advertisements, topRestaurants, isHasMore, keyword);
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        this.advertisementListener = advertisementListener;
        this.inflater = LayoutInflater.from(activity);
        // Loads icons as PictureDrawable with a cross-fade and registers SvgSoftwareLayerSetter as
        // the request listener. Each tag icon bind calls load(...).into(...) on this same builder.
        this.glideRequestBuilder = Glide.with(activity)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());


        // Reading the thumbnail size once here avoids looking up resources for every bound row.
        this.pxWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.size_82);
        this.pxHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.size_60);
    }

    /**
     * Every restaurant-like type inflates item_event_restaurant. Any type not listed falls through
     * to the advertisement layout, though getItemViewType only ever returns the four declared
     * constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_RESTAURANT:
            case VIEW_RESTAURANT_ADS:
                viewHolder = new DCEventRestaurantViewHolder(inflater.inflate(
                        R.layout.item_event_restaurant, parent, false));
                break;
            case VIEW_ADVERTISEMENT:
                viewHolder = new DCAdvertisementViewHolder(inflater.inflate(
                        R.layout.item_advertisement, parent, false));
                break;
            case VIEW_LOAD_MORE:
                viewHolder = new DCLoadMoreViewHolder(inflater.inflate(
                        R.layout.item_load_more, parent, false));
                break;
            default:
                viewHolder = new DCAdvertisementViewHolder(inflater.inflate(
                        R.layout.item_advertisement, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Fills a recycled holder for one position. Because holders are reused, every part of a
     * restaurant row that can vary is either reset or rebuilt here, so state from an earlier
     * restaurant does not leak. The branches are restaurant, advertisement, and the load-more
     * trigger.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch(viewType) {
            case VIEW_RESTAURANT:
            case VIEW_RESTAURANT_ADS:
                // Restaurant rows and restaurant-ad rows bind identically; the ad label near the
                // end is the only visible difference.
                DCEventRestaurantViewHolder viewHolder = (DCEventRestaurantViewHolder) holder;

                final DCRestaurantModel restaurant = (DCRestaurantModel) items.get(position);

                // thumbnail
                if (restaurant.getThumb() != null) {
                    // Rounded corners of 1 dp on a non-oval shape. The bitmap is then
                    // centre-cropped to exactly pxWidth by pxHeight.
                    Transformation transformation = new RoundedTransformationBuilder()
                            .cornerRadiusDp(1)
                            .oval(false)
                            .build();
                    Picasso.get()
                            .load(DCUtils.getResizedImageUrl(
                                    restaurant.getThumb(), this.pxWidth, this.pxHeight, 100))
                            .resize(this.pxWidth, this.pxHeight)
                            .centerCrop()
                            .transform(transformation)
                            .into(viewHolder.itemImageView);
                } else {
                    // Cancelling the pending load and clearing the drawable keeps a recycled
                    // holder from showing the previous restaurant's thumbnail, or from receiving
                    // it when a late request completes.
                    Picasso.get().cancelRequest(viewHolder.itemImageView);
                    viewHolder.itemImageView.setImageDrawable(null);
                }
                // cuisine
                String cuisineString = restaurant.getCuisinesString();
                // A null or empty cuisine string hides the view entirely instead of leaving an
                // empty line.
                if (cuisineString != null && !cuisineString.isEmpty()) {
                    viewHolder.cuisineTextView.setText(cuisineString);
                    viewHolder.cuisineTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.cuisineTextView.setVisibility(View.GONE);
                }
                // name
                if (restaurant.getName() != null) {
                    viewHolder.restaurantNameTextView.setText(restaurant.getName());
                }
                // location name
                if (restaurant.getLocations() != null && restaurant.getLocations().size() > 0) {
                    // Only the first location's name is shown. With no locations the text is
                    // blanked, so a recycled row keeps no stale location.
                    viewHolder.locationTextView.setText(restaurant.getLocations().get(0).getName());
                } else {
                    viewHolder.locationTextView.setText("");
                }
                // rate number
                if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0) {
                    // Formats the average to one decimal place using the default locale, so 3.76
                    // shows as "3.8". Null, zero or negative averages all show the fixed text
                    // "0.0".
                    viewHolder.ratingNumberTextView.setText(String.valueOf(String.format("%.1f", restaurant.getRatingsAvg())));
                } else {
                    viewHolder.ratingNumberTextView.setText("0.0");
                }
                // distance
                viewHolder.distanceTextView.setText(DCUtils.formatDistance(restaurant.getDistanceToRestaurant()));

                // tags: prices
                viewHolder.pricesTagViewGroup.removeAllViews();
                // The tag group was emptied just above, so a recycled holder starts with no price
                // tags. A null or empty prices list hides the group.
                if (restaurant.getPrices() != null && !restaurant.getPrices().isEmpty()) {
                    viewHolder.pricesTagViewGroup.setVisibility(View.VISIBLE);

                    // process tags
                    List<CFTagViewGroup.TagModel> tags = new ArrayList<>();
                    // Null or empty price strings are skipped, so the group can end up visible but
                    // empty if every entry is blank.
                    for (String priceText : restaurant.getPrices()) {
                        if (priceText != null && !priceText.isEmpty()) {
                            CFTagViewGroup.TagModel tag = new CFTagViewGroup.TagModel(
                                    1, priceText, null, null,
                                    false, false, false);
                            tags.add(tag);
                        }
                    }
                    viewHolder.pricesTagViewGroup.setTags(tags);
                } else {
                    viewHolder.pricesTagViewGroup.setVisibility(View.GONE);
                }

                // tags: info
                viewHolder.tagsLayout.removeAllViews();
                // tagsLayout gets exactly one horizontal row per tag, in list order, so child
                // index equals the tag's position. The click logic below depends on that when it
                // reads children 2, 3 and up, and the last child.
                if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
                    viewHolder.tagsLayout.setVisibility(View.VISIBLE);

                    // idx counts every tag, including ones without an icon. It decides which rows
                    // start hidden (index 3 and up) and which rows carry an arrow (index 2 and the
                    // last one).
                    int idx = 0;
                    for (DCTagModel tag : restaurant.getTags()) {
                        // tag layout
                        LinearLayout tagLayout = new LinearLayout(activity);
                        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // Full-width row with a small vertical margin. A fresh LinearLayout is
                        // built per tag on every bind, which also resets any expanded state the
                        // previous bind left on old rows.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(
                                0,
                                activity.getResources().getDimensionPixelSize(R.dimen.size_1),
                                0,
                                activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                        tagLayout.setLayoutParams(layoutParams);
                        if (tagLayout.getParent() != null) {
                            ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
                        }
                        viewHolder.tagsLayout.addView(tagLayout);

                        // tag icon
                        ImageView tagIconImageView = new ImageView(activity);
                        // Without an icon URL the ImageView stays empty but is still added and
                        // sized, so tag names stay aligned with rows that have icons.
                        if (tag.getIconUrl() != null) {
                            // The check is a plain substring match anywhere in the URL, not a
                            // file-extension test. Any URL containing "svg" goes through the Glide
                            // SVG builder instead of Picasso.
                            if (tag.getIconUrl().contains("svg")) {
                                glideRequestBuilder
                                        .load(Uri.parse(tag.getIconUrl()))
                                        .into(tagIconImageView);
                            } else {
                                // Bitmap icons are requested and decoded at size_12 and centred
                                // inside the view. ic_cutlery shows while the load is in progress.
                                int size = activity.getResources().getDimensionPixelSize(R.dimen.size_12);
                                Picasso.get().load(DCUtils.getResizedImageUrl(tag.getIconUrl(), size, size, 100))
                                        .placeholder(R.drawable.ic_cutlery)
                                        .resize(size, size)
                                        .centerInside()
                                        .into(tagIconImageView);
                            }
                        }
                        layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(
                                0, 0,
                                activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                        layoutParams.gravity = Gravity.CENTER;
                        tagIconImageView.setLayoutParams(layoutParams);
                        if (tagIconImageView.getParent() != null) {
                            ((ViewGroup) tagIconImageView.getParent()).removeView(tagIconImageView);
                        }
                        tagLayout.addView(tagIconImageView);

                        // These assignments change the LayoutParams object already attached to the
                        // view, replacing the WRAP_CONTENT sizes with a fixed size_15 box. The
                        // decoded image is smaller than that box.
                        tagIconImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                        tagIconImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                        // tag name
                        TextView tagNameTextView = new TextView(activity);
                        tagNameTextView.setText(tag.getName());
                        tagNameTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_regular));
                        tagNameTextView.setTextSize(11);
                        tagNameTextView.setTextColor(activity.getResources().getColor(R.color.colorButtonTitle));
                        // Zero width with weight 1 makes the name take all the horizontal space
                        // the icon leaves, which pushes any arrow view to the end of the row.
                        layoutParams = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        tagNameTextView.setLayoutParams(layoutParams);
                        if (tagNameTextView.getParent() != null) {
                            ((ViewGroup) tagNameTextView.getParent()).removeView(tagNameTextView);
                        }
                        tagLayout.addView(tagNameTextView);

                        // tag arrow image
                        if (restaurant.getTags().size() > 3 &&
                                (idx == 2 || idx == restaurant.getTags().size()-1)) {
                            // Arrows appear only when there are more than three tags. Row 2 (the
                            // last row visible while collapsed) gets an expand arrow, and the last
                            // row gets a collapse arrow. With exactly four tags, these are rows 2
                            // and 3.
                            ImageView tagArrowImageView = new ImageView(activity);
                            layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                            tagArrowImageView.setLayoutParams(layoutParams);
                            if (tagArrowImageView.getParent() != null) {
                                ((ViewGroup) tagArrowImageView.getParent()).removeView(tagArrowImageView);
                            }
                            tagLayout.addView(tagArrowImageView);

                            tagArrowImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                            tagArrowImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);

                            // The tag combines TAG, the adapter position and idx, such as TAG +
                            // "7_2" for row 2 at position 7. The click handler finds row 2's arrow
                            // again with findViewWithTag, which compares tags by equals.
                            tagArrowImageView.setTag(TAG + position + "_" + idx);
                            tagArrowImageView.setImageResource(R.drawable.ic_dropdown);

                            // The last row's arrow is rotated 180 degrees and padded on the right,
                            // pointing the opposite way to row 2's arrow, which is padded on the
                            // left.
                            if (idx == restaurant.getTags().size()-1) {
                                tagArrowImageView.setRotation(180);
                                tagArrowImageView.setPadding(0, 0,
                                        this.activity.getResources().getDimensionPixelSize(
                                                R.dimen.size_30), 0);
                            } else {
                                tagArrowImageView.setRotation(0);
                                tagArrowImageView.setPadding(
                                        this.activity.getResources().getDimensionPixelSize(
                                                R.dimen.size_30), 0, 0, 0);
                            }
                            tagArrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                            // Only row 2 and the last row get this listener. Setting a click
                            // listener makes those rows clickable, so taps on them no longer reach
                            // the whole-row listener further down. That is why this handler calls
                            // onRestaurantSelected itself in one case.
                            tagLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isHide stays true unless this tap expands the list. The loop
                                    // at the end then shows or hides rows 3 and up to match.
                                    boolean isHide = true;

                                    // The handler reads the current children of tagsLayout rather
                                    // than values captured at bind time, so it works from the row
                                    // views as they exist when tapped.
                                    if (viewHolder.tagsLayout.getChildCount() > 3) {
                                        LinearLayout arrowLayout = (LinearLayout) viewHolder.tagsLayout.getChildAt(2);
                                        ImageView arrowImageView = null;
                                        // Row 2's own view tag records whether the list is
                                        // expanded. Null means collapsed: a tap stores the
                                        // "_2expanded" marker, hides row 2's arrow and reveals the
                                        // remaining rows. With five tags, tapping row 2 shows rows
                                        // 3 and 4.
                                        if (v == arrowLayout) {
                                            if (arrowLayout.getTag() == null) {
                                                arrowLayout.setTag(TAG + position + "_2expanded");
                                                isHide = false;

                                                arrowImageView = (ImageView) arrowLayout.findViewWithTag(TAG + position + "_2");
                                                arrowImageView.setVisibility(View.GONE);
                                            } else {
                                                // A second tap on row 2 while expanded clears the
                                                // marker, leaves isHide true so rows 3 and up
                                                // collapse again, and forwards the tap as a
                                                // restaurant selection.
                                                arrowLayout.setTag(null);

                                                if (listener != null) {
                                                    listener.onRestaurantSelected(restaurant);
                                                }
                                            }
                                        }

                                        // Tapping the last row, which is only visible while
                                        // expanded, restores row 2's arrow, clears the expanded
                                        // marker and, with isHide still true, collapses rows 3 and
                                        // up.
                                        if (v == viewHolder.tagsLayout.getChildAt(viewHolder.tagsLayout.getChildCount() - 1)) {
                                            arrowImageView = (ImageView) arrowLayout.findViewWithTag(TAG + position + "_2");
                                            arrowImageView.setVisibility(View.VISIBLE);
                                            arrowLayout.setTag(null);
                                        }
                                    }

                                    // Shows or hides every row from index 3 onward in one pass.
                                    // Rows 0 to 2 are never hidden by this handler.
                                    for (int i = 3; i < viewHolder.tagsLayout.getChildCount(); i++) {
                                        LinearLayout tagLayout = (LinearLayout) viewHolder.tagsLayout.getChildAt(i);
                                        tagLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);
                                    }
                                }
                            });
                        }

                        // Rows from the fourth onward start hidden on every bind, so a rebound
                        // holder always opens collapsed.
                        if (idx >= 3) {
                            tagLayout.setVisibility(View.GONE);
                        }

                        idx++;
                    }
                } else {
                    viewHolder.tagsLayout.setVisibility(View.GONE);
                }

                // michelin
                if (restaurant.getMichelinStars() != null) {
                    viewHolder.michelinTextView.setVisibility(View.VISIBLE);
                    // 0 maps to the Bib text and 1 to 3 to the matching star text. Any other
                    // non-null value shows the generic "selected" text, and null hides the label.
                    switch (restaurant.getMichelinStars()) {
                        case 0:
                            viewHolder.michelinTextView.setText(activity.getString(R.string.restaurant_michelin_bib));
                            break;
                        case 1:
                            viewHolder.michelinTextView.setText(activity.getString(R.string.restaurant_michelin_1_stars));
                            break;
                        case 2:
                            viewHolder.michelinTextView.setText(activity.getString(R.string.restaurant_michelin_2_stars));
                            break;
                        case 3:
                            viewHolder.michelinTextView.setText(activity.getString(R.string.restaurant_michelin_3_stars));
                            break;
                        default:
                            viewHolder.michelinTextView.setText(activity.getString(R.string.restaurant_michelin_selected));
                            break;
                    }
                } else {
                    viewHolder.michelinTextView.setVisibility(View.GONE);
                }

                // award
                if (restaurant.getAward() != null &&
                        restaurant.getAward().getTitle() != null &&
                        !restaurant.getAward().getTitle().isEmpty()) {
                    viewHolder.winnerTextView.setVisibility(View.VISIBLE);
                    viewHolder.winnerTextView.setText(restaurant.getAward().getTitle());
                } else {
                    viewHolder.winnerTextView.setVisibility(View.GONE);
                }
                // hots
                if (restaurant.getHighlightTag() != null) {
                    // The highlight label needs both a highlight tag and a non-null name;
                    // otherwise it is hidden.
                    if (restaurant.getHighlightTag().getName() != null) {
                        viewHolder.hotTextView.setVisibility(View.VISIBLE);
                        viewHolder.hotTextView.setText(restaurant.getHighlightTag().getName());
                    } else {
                        viewHolder.hotTextView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.hotTextView.setVisibility(View.GONE);
                }

                // default colors
                viewHolder.cuisineTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorGoldB2));
                viewHolder.restaurantNameTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorGrey57));
                viewHolder.locationTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorGrey63));
                viewHolder.winnerTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorGoldB2));
                viewHolder.winnerTextView.setBackground(AppCompatResources.getDrawable(
                        activity, R.drawable.shape_winner_background));
                viewHolder.hotTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorRedDark));
                viewHolder.hotTextView.setBackground(AppCompatResources.getDrawable(
                        activity, R.drawable.shape_hot_background));
                viewHolder.ratingNumberTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorRedDark));
                viewHolder.distanceTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorGrey95));
                viewHolder.ratingLabelTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.colorRedDark));
                viewHolder.michelinTextView.setTextColor(ContextCompat.getColor(
                        activity, R.color.white));
                viewHolder.michelinTextView.setBackground(AppCompatResources.getDrawable(
                        activity, R.drawable.shape_michelin_background));
                // Every colour, background and this image alpha is reset to the normal look on
                // each bind, because the "no" seat case below greys them out. Without this reset,
                // a recycled holder that last showed a full restaurant would stay grey.
                viewHolder.itemImageView.setAlpha((float) 1.0);

                // seat status
                viewHolder.seatsTextView.setVisibility(View.GONE);
                // The seat badge starts hidden above. While the shared event status is coming or
                // unlock, every row shows the coming-soon badge and the capacity fields are
                // ignored.
                if (DCEventServiceManager.shared.getCurrentEventStatusType() == DCEventStatusType.coming ||
                        DCEventServiceManager.shared.getCurrentEventStatusType() == DCEventStatusType.unlock) {
                    viewHolder.seatsTextView.setVisibility(View.VISIBLE);
                    viewHolder.seatsTextView.setText(R.string.events_coming_soon);
                    // The badge background is the white rounded shape tinted through a SRC_ATOP
                    // colour filter. The null check covers getDrawable returning nothing.
                    GradientDrawable gradientDrawable =
                            (GradientDrawable) AppCompatResources.getDrawable(activity,
                                    R.drawable.shape_white_round_4);
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(
                                ContextCompat.getColor(activity, R.color.colorSeatComingSoon),
                                PorterDuff.Mode.SRC_ATOP);
                    }
                    viewHolder.seatsTextView.setBackground(gradientDrawable);
                } else {
                    if (restaurant.getCapacityDesc() != null) {
                        // Capacity badges appear only in booking mode, or in "both" mode when the
                        // restaurant's reservation type is a String other than "voucher" (compared
                        // in lower case). Voucher-only events and voucher restaurants never show
                        // one.
                        if (this.voucherBookingType == DCEventVoucherBookingType.booking ||
                                (this.voucherBookingType == DCEventVoucherBookingType.both &&
                                        restaurant.getReservationType() != null &&
                                        restaurant.getReservationType() instanceof String &&
                                        !((String) restaurant.getReservationType()).toLowerCase().equals("voucher"))) {
                            // The text is set only when non-null. Whether the badge actually shows
                            // is decided by the switch on capacityDesc, not by this text.
                            if (restaurant.getCapacityDescText() != null) {
                                viewHolder.seatsTextView.setText(restaurant.getCapacityDescText());
                            }
                            // Only "less", "more", "not_enough" and "no" show the badge; any other
                            // value leaves it hidden. The colours, backgrounds and image alpha were
                            // set to their defaults above; only "no" greys them. "less", "more" and
                            // "not_enough" differ only in the badge tint.
                            switch (restaurant.getCapacityDesc()) {
                                case "less":
                                    viewHolder.seatsTextView.setVisibility(View.VISIBLE);
                                    GradientDrawable gradientDrawable =
                                            (GradientDrawable) AppCompatResources.getDrawable(activity,
                                                    R.drawable.shape_white_round_4);
                                    if (gradientDrawable != null) {
                                        gradientDrawable.setColorFilter(
                                                ContextCompat.getColor(activity, R.color.colorSeatFew),
                                                PorterDuff.Mode.SRC_ATOP);
                                    }
                                    viewHolder.seatsTextView.setBackground(gradientDrawable);
                                    break;
                                case "more":
                                    viewHolder.seatsTextView.setVisibility(View.VISIBLE);
                                    gradientDrawable =
                                            (GradientDrawable) AppCompatResources.getDrawable(activity,
                                                    R.drawable.shape_white_round_4);
                                    if (gradientDrawable != null) {
                                        gradientDrawable.setColorFilter(
                                                ContextCompat.getColor(activity, R.color.colorSeatMore),
                                                PorterDuff.Mode.SRC_ATOP);
                                    }
                                    viewHolder.seatsTextView.setBackground(gradientDrawable);
                                    break;
                                case "not_enough":
                                    viewHolder.seatsTextView.setVisibility(View.VISIBLE);
                                    gradientDrawable =
                                            (GradientDrawable) AppCompatResources.getDrawable(activity,
                                                    R.drawable.shape_white_round_4);
                                    if (gradientDrawable != null) {
                                        gradientDrawable.setColorFilter(
                                                ContextCompat.getColor(activity, R.color.colorSeatFull),
                                                PorterDuff.Mode.SRC_ATOP);
                                    }
                                    viewHolder.seatsTextView.setBackground(gradientDrawable);
                                    break;
                                case "no":
                                    viewHolder.seatsTextView.setVisibility(View.VISIBLE);
                                    gradientDrawable =
                                            (GradientDrawable) AppCompatResources.getDrawable(activity,
                                                    R.drawable.shape_white_round_4);
                                    if (gradientDrawable != null) {
                                        gradientDrawable.setColorFilter(
                                                ContextCompat.getColor(activity, R.color.colorSeatFull),
                                                PorterDuff.Mode.SRC_ATOP);
                                    }
                                    viewHolder.seatsTextView.setBackground(gradientDrawable);

                                    viewHolder.cuisineTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.restaurantNameTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.locationTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.winnerTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.winnerTextView.setBackground(AppCompatResources.getDrawable(
                                            activity, R.drawable.shape_winner_background_disable));
                                    viewHolder.hotTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.hotTextView.setBackground(AppCompatResources.getDrawable(
                                            activity, R.drawable.shape_hot_background_disable));
                                    viewHolder.ratingNumberTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.distanceTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.ratingLabelTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.michelinTextView.setTextColor(ContextCompat.getColor(
                                            activity, R.color.colorGrey95));
                                    viewHolder.michelinTextView.setBackground(AppCompatResources.getDrawable(
                                            activity, R.drawable.shape_michelin_background));
                                    // Dimming the thumbnail to 0.7 completes the greyed look for a
                                    // fully booked restaurant. The reset block above restores 1.0
                                    // on the next bind.
                                    viewHolder.itemImageView.setAlpha((float) 0.7);
                                    break;
                            }
                        }
                    }
                }

                // restaurant courses
                viewHolder.coursesLayout.removeAllViews();
                // The courses list is rebuilt the same way as the tags: coursesLayout is emptied
                // above, then gets one row per non-empty course. A null or empty list hides the
                // layout.
                if (restaurant.getCourses() != null && restaurant.getCourses().size() > 0) {
                    viewHolder.coursesLayout.setVisibility(View.VISIBLE);
                    // i counts only the rows actually added, because blank course strings are
                    // skipped. Row visibility and arrow placement follow i, not the raw list
                    // index.
                    int i = 0;
                    for (String courseString : restaurant.getCourses()) {
                        if (courseString != null && !courseString.isEmpty()) {
                            // course layout
                            LinearLayout courseLayout = new LinearLayout(activity);
                            courseLayout.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(
                                    0,
                                    activity.getResources().getDimensionPixelSize(R.dimen.size_1),
                                    0,
                                    activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                            courseLayout.setLayoutParams(layoutParams);
                            if (courseLayout.getParent() != null) {
                                ((ViewGroup) courseLayout.getParent()).removeView(courseLayout);
                            }
                            viewHolder.coursesLayout.addView(courseLayout);

                            // course icon
                            ImageView courseIconImageView = new ImageView(activity);
                            courseIconImageView.setImageResource(R.drawable.ic_cutlery);
                            layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(
                                    0,
                                    0,
                                    activity.getResources().getDimensionPixelSize(R.dimen.size_5),
                                    0);
                            courseIconImageView.setLayoutParams(layoutParams);
                            if (courseIconImageView.getParent() != null) {
                                ((ViewGroup) courseIconImageView.getParent()).removeView(courseIconImageView);
                            }
                            courseLayout.addView(courseIconImageView);

                            courseIconImageView.getLayoutParams().height = this.activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                            courseIconImageView.getLayoutParams().width = this.activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                            // course string
                            TextView courseTextView = new TextView(activity);
                            courseTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_regular));
                            courseTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack33));
                            courseTextView.setTextSize(11);

                            // The text is built as spans so the keyword part can be bold and gold
                            // while the rest stays normal weight in colorBlack33.
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(courseString);
                            // highlight keyword
                            if (this.keyword != null && !this.keyword.isEmpty() &&
                                    courseString.toLowerCase().contains(this.keyword.toLowerCase())) {
                                // The match is found on lower-cased copies of both strings, and
                                // only the first occurrence is highlighted. For course "Set Lunch"
                                // and keyword "lunch", indexKeyword is 4, so characters 0 to 4 get
                                // the normal style and 4 to 9 get bold gold.
                                int indexKeyword = courseString.toLowerCase().indexOf(this.keyword.toLowerCase());
                                // At index 0 there is no prefix to style, so only the keyword span
                                // is set. Text after the keyword keeps the TextView's own colour
                                // and typeface.
                                if (indexKeyword > 0) {
                                    stringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, indexKeyword,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    stringBuilder.setSpan(new ForegroundColorSpan(
                                            ContextCompat.getColor(activity, R.color.colorBlack33)),
                                            0, indexKeyword, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexKeyword, indexKeyword + this.keyword.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorGoldB2)),
                                        indexKeyword, indexKeyword + this.keyword.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // Without a usable keyword, or with no match, the whole string
                                // gets the normal style and colorBlack33.
                                stringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, courseString.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(activity, R.color.colorBlack33)),
                                        0, courseString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            courseTextView.setText(stringBuilder);
                            layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            layoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                            courseTextView.setLayoutParams(layoutParams);
                            if (courseTextView.getParent() != null) {
                                ((ViewGroup) courseTextView.getParent()).removeView(courseTextView);
                            }
                            courseLayout.addView(courseTextView);

                            // expand arrow on the third item
                            if (restaurant.getCourses().size() > 3 && i == 2) {
                                // Only the third added row gets the expand arrow, and only when
                                // the course list has more than three entries. Unlike the tags,
                                // there is no collapse arrow on the last row; the same row toggles
                                // both ways.
                                ImageView arrowImageView = new ImageView(activity);
                                layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.gravity = Gravity.CENTER;
                                arrowImageView.setLayoutParams(layoutParams);
                                if (arrowImageView.getParent() != null) {
                                    ((ViewGroup) arrowImageView.getParent()).removeView(arrowImageView);
                                }
                                courseLayout.addView(arrowImageView);

                                arrowImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                arrowImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                // This tag marks the arrow so the click handler can find it among
                                // the rows by searching each child for it.
                                arrowImageView.setTag(TAG + "_courses_" + position);
                                arrowImageView.setImageResource(R.drawable.ic_dropdown);
                                arrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                // The course row's own view tag holds the expanded state: null
                                // means collapsed. Each tap flips it after updating the rows.
                                courseLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        // Starting at child 2, rows are shown when expanding and
                                        // hidden when collapsing. The row holding the arrow is
                                        // forced back to visible, so it is never hidden, and its
                                        // arrow turns 180 degrees while expanded. With five
                                        // courses, a first tap shows rows 3 and 4 and a second tap
                                        // hides them again.
                                        for (int i = 2; i < viewHolder.coursesLayout.getChildCount(); i++) {
                                            View childView = viewHolder.coursesLayout.getChildAt(i);
                                            childView.setVisibility(clickedView.getTag() == null ? View.VISIBLE : View.GONE);
                                            ImageView imageView = childView.findViewWithTag(TAG + "_courses_" + position);
                                            if (imageView != null) {
                                                childView.setVisibility(View.VISIBLE);
                                                imageView.setRotation(clickedView.getTag() == null ? 180 : 0);
                                            }
                                        }

                                        // The state is toggled only after the loop, because the
                                        // loop reads the old value to decide which direction to
                                        // go.
                                        if (clickedView.getTag() == null) {
                                            clickedView.setTag(TAG + "_layout" + position);
                                        } else {
                                            clickedView.setTag(null);
                                        }
                                    }
                                });

                                // The course text is given a fixed width of screen width minus
                                // size_172 on the arrow row and screen width minus size_154
                                // elsewhere. The larger deduction leaves room for the arrow image.
                                courseTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels -
                                        activity.getResources().getDimensionPixelSize(R.dimen.size_172);
                            } else {
                                courseTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels -
                                        activity.getResources().getDimensionPixelSize(R.dimen.size_154);
                            }

                            // Course rows after the third start hidden, matching the collapsed
                            // state that a null row tag represents.
                            if (i >= 3) {
                                courseLayout.setVisibility(View.GONE);
                            }
                            i++;
                        }
                    }
                } else {
                    viewHolder.coursesLayout.setVisibility(View.GONE);
                }

                // advertisement tag
                if (restaurant.isRestaurantAd()) {
                    // Restaurant-ad rows differ from plain restaurant rows only by this visible
                    // label.
                    viewHolder.adTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adTextView.setVisibility(View.GONE);
                }

                // The whole-row click replaces any listener a previous bind set on this recycled
                // view, so it always refers to the restaurant just bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRestaurantSelected(restaurant);
                        }
                    }
                });

                break;

            case VIEW_ADVERTISEMENT:
                // Advertisement rows take their image, text, background and button colours from
                // the model. Colour strings go through Color.parseColor, and each failure is
                // logged and replaced by a default.
                DCAdvertisementViewHolder adViewHolder = (DCAdvertisementViewHolder) holder;
                final DCAdvertisementModel advertisement = (DCAdvertisementModel) items.get(position);

                // The ad image is requested and decoded as a size_40 square, centred inside the
                // view without cropping.
                int size = activity.getResources().getDimensionPixelSize(R.dimen.size_40);

                if (advertisement.getImageUrl() != null) {
                    Picasso.get().
                            load(DCUtils.getResizedImageUrl(
                                    advertisement.getImageUrl(), size, size, 100))
                            .centerInside()
                            .resize(size, size)
                            .into(adViewHolder.imageView);
                }

                if (advertisement.getDescription() != null) {
                    adViewHolder.descriptionTextView.setText(advertisement.getDescription());
                }

                if (advertisement.getBgColor() != null) {
                    // White is the fallback when the colour string cannot be parsed. A parse
                    // failure therefore still tints the card, just white.
                    int color = Color.WHITE;
                    try {
                        color = Color.parseColor(advertisement.getBgColor()); //"#990000"
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                    // The tint is applied as a SRC_ATOP colour filter on the card's existing
                    // background drawable. Without a colour string, the card is tinted colorGreyDE
                    // instead.
                    GradientDrawable gradientDrawable = (GradientDrawable) adViewHolder.itemView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    GradientDrawable gradientDrawable = (GradientDrawable) adViewHolder.itemView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(
                                ContextCompat.getColor(activity, R.color.colorGreyDE),
                                PorterDuff.Mode.SRC_ATOP);
                    }
                }

                if (advertisement.getButton() != null) {
                    int bgColor = ContextCompat.getColor(activity, R.color.colorGourmet);
                    int textColor = Color.WHITE;
                    // Both button colours are parsed inside one try block. If the background
                    // string fails, the text colour is never parsed and stays white. If only the
                    // text colour fails, the already-parsed background is kept.
                    try {
                        if (advertisement.getButton().getBgColor() != null) {
                            bgColor = Color.parseColor(advertisement.getButton().getBgColor());
                        }
                        if (advertisement.getButton().getColor() != null) {
                            textColor = Color.parseColor(advertisement.getButton().getColor());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                    GradientDrawable gradientDrawable = (GradientDrawable) adViewHolder.buttonTextView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    adViewHolder.buttonTextView.setTextColor(textColor);

                    // The button stays visible only when it has text. Its colours and click
                    // handler are still set even when it ends up hidden.
                    if (advertisement.getButton().getText() != null) {
                        adViewHolder.buttonTextView.setVisibility(View.VISIBLE);
                        adViewHolder.buttonTextView.setText(advertisement.getButton().getText());
                    } else {
                        adViewHolder.buttonTextView.setVisibility(View.GONE);
                    }
                    adViewHolder.buttonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap is forwarded only when the advertisement has an href and a
                            // listener was supplied; otherwise it is ignored.
                            if (advertisement.getHref() != null && advertisementListener != null) {
                                advertisementListener.onAdvertisementClicked(advertisement);
                            }
                        }
                    });
                } else {
                    adViewHolder.buttonTextView.setVisibility(View.GONE);
                }

                // The description text defaults to colorBlack33 and uses the advertisement's own
                // colour only when that string parses.
                int textColor = ContextCompat.getColor(activity, R.color.colorBlack33);
                if (advertisement.getColor() != null) {
                    try {
                        textColor = Color.parseColor(advertisement.getColor());
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                }
                adViewHolder.descriptionTextView.setTextColor(textColor);

                // Start and end margins of size_14 are applied on every bind, indenting
                // advertisement cards relative to the full-width restaurant rows.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adViewHolder.itemView.getLayoutParams();
                layoutParams.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                layoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                adViewHolder.itemView.setLayoutParams(layoutParams);

                break;

            case VIEW_LOAD_MORE:
                // Binding the load-more row is the page request itself. It fires whenever the row
                // is bound, so a row that scrolls back into view and is rebound asks again.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Chooses the row kind from the entry at the position. Positions outside the list, an empty
     * list, the Boolean marker and any unrecognised object all come out as VIEW_LOAD_MORE.
     */
    @Override
    public int getItemViewType(int position) {
        int type = VIEW_LOAD_MORE;
        if (items != null && !items.isEmpty() && items.size() > position) {
            Object object = items.get(position);
            if (object instanceof Boolean) {
                type = VIEW_LOAD_MORE;
            } else if (object instanceof DCRestaurantModel) {
                DCRestaurantModel restaurant = (DCRestaurantModel) object;
                if (restaurant == null) {
                    type = VIEW_LOAD_MORE;
                }
                else if (restaurant.isRestaurantAd()) {
                    // Restaurants flagged as ads get their own type, though onCreateViewHolder
                    // gives them the same holder as plain restaurants.
                    type = VIEW_RESTAURANT_ADS;
                } else {
                    type = VIEW_RESTAURANT;
                }
            } else if (object instanceof DCAdvertisementModel) {
                type = VIEW_ADVERTISEMENT;
            }
        }
        return type;
    }

    /**
     * Rebuilds items from scratch: top restaurants first, then regular restaurants with
     * advertisements inserted, then the load-more marker. keyword is replaced too, so the next
     * bind highlights the new search. The adapter is not notified here.
     */
    public void setItems(List<DCRestaurantModel> restaurants,
                         List<DCAdvertisementModel> advertisements,
                         List<DCRestaurantModel> topRestaurants,
                         Boolean isHasMore,
                         String keyword) {
        // keyword
        this.keyword = keyword;

        // top restaurants + restaurants
        items.clear();
        // Top restaurants are added as a block, with no advertisements among them. They do not
        // count toward the chunking below.
        if (topRestaurants != null && !topRestaurants.isEmpty()) {
            items.addAll(topRestaurants);
        }
        if (restaurants != null) {
            // Without advertisements, the restaurants are appended unchanged. A null restaurants
            // list adds nothing, and also means no advertisements are inserted.
            if (advertisements != null && !advertisements.isEmpty()) {
                int index = 0;
                // Walks the restaurants in chunks of DCDefine.itemsNumForAdvertisement. The loop
                // runs size/chunk + 1 times, so the last pass picks up any remainder. With a chunk
                // of 5 and 12 restaurants, the passes cover 0-5, 5-10 and 10-12.
                for (int i = 0; i <= restaurants.size() / DCDefine.itemsNumForAdvertisement; i++) {
                    int fromIndex = i * DCDefine.itemsNumForAdvertisement;
                    int endIndex = fromIndex + DCDefine.itemsNumForAdvertisement;
                    if (endIndex > restaurants.size()) {
                        endIndex = restaurants.size();
                    }
                    // subList views the caller's list, but addAll copies the entries into items,
                    // so items does not depend on that view afterwards.
                    List<DCRestaurantModel> subList = restaurants.subList(fromIndex, endIndex);
                    items.addAll(subList);

                    // Only a full chunk is followed by an advertisement, so a short tail gets
                    // none. When the size is an exact multiple, the final pass is an empty subList
                    // and also adds none. Advertisements are reused in rotation: with three full
                    // chunks and two ads, the order is ad 0, ad 1, ad 0.
                    if (endIndex - fromIndex == DCDefine.itemsNumForAdvertisement) {
                        DCAdvertisementModel advertisement = advertisements.get(index % (advertisements.size()));
                        items.add(advertisement);

                        index++;
                    }
                }
            } else {
                items.addAll(restaurants);
            }
        }
        // true is appended only for a non-null true flag. getItemViewType maps it to the load-more
        // row, and the row's bind triggers onLoadMore.
        if (isHasMore != null && isHasMore) {
            items.add(true);
        }
    }

    /**
     * Holds the views of item_event_restaurant, looked up once per inflated row. tagsLayout and
     * coursesLayout are containers that onBindViewHolder empties and refills on every bind.
     */
    private class DCEventRestaurantViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView itemImageView;
        TextView cuisineTextView;
        TextView restaurantNameTextView;
        TextView locationTextView;
        TextView ratingNumberTextView;
        TextView ratingLabelTextView;
        TextView distanceTextView;
        CFTagViewGroup pricesTagViewGroup;

        TextView hotTextView;
        TextView winnerTextView;
        TextView michelinTextView;
        TextView seatsTextView;
        LinearLayout tagsLayout;
        LinearLayout coursesLayout;

        TextView adTextView;

        public DCEventRestaurantViewHolder(View itemView) {
            super(itemView);

            itemImageView = (RoundedImageView) itemView.findViewById(R.id.itemImageView);
            cuisineTextView = (TextView) itemView.findViewById(R.id.cuisineTextView);
            restaurantNameTextView = (TextView) itemView.findViewById(R.id.restaurantNameTextView);
            ratingNumberTextView = (TextView) itemView.findViewById(R.id.ratingNumberTextView);
            ratingLabelTextView = (TextView) itemView.findViewById(R.id.ratingLabelTextView);
            locationTextView = (TextView) itemView.findViewById(R.id.locationTextView);
            distanceTextView = (TextView) itemView.findViewById(R.id.distanceTextView);
            adTextView = (TextView) itemView.findViewById(R.id.adTextView);
            pricesTagViewGroup = (CFTagViewGroup) itemView.findViewById(R.id.pricesTagViewGroup);
            michelinTextView = (TextView) itemView.findViewById(R.id.michelinTextView);
            winnerTextView = (TextView) itemView.findViewById(R.id.winnerTextView);
            hotTextView = (TextView) itemView.findViewById(R.id.hotTextView);
            tagsLayout = (LinearLayout) itemView.findViewById(R.id.tagsLayout);
            seatsTextView = (TextView) itemView.findViewById(R.id.seatsTextView);
            coursesLayout = (LinearLayout) itemView.findViewById(R.id.coursesLayout);
        }
    }

    /**
     * Receives the restaurant when its row is tapped. It is also called when row 2 of an expanded
     * tag list is tapped a second time, since that row intercepts the tap.
     */
    public interface DCEventRestaurantListener {
        void onRestaurantSelected(DCRestaurantModel restaurant);
    }
}
