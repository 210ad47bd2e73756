/*
 * Feeds a RecyclerView with one flat list that mixes restaurant rows, advertisement cards and an
 * optional trailing load-more row. The constructor and setItems store the source lists and call
 * makeItems, which rebuilds the shared items list in this order: promoted restaurants, then
 * regular restaurants with an advertisement after each full group, then a Boolean marker when more
 * pages are wanted. getItemViewType classifies each entry by its runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it; three different restaurant model
 * classes share one row layout. Row, time-slot and advertisement clicks go to the listeners
 * supplied at construction, and binding the load-more row itself requests the next page.
 */
package asia.diningcity.android.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-row state of its own beyond the rebuilt items list. Expand and collapse state for
 * tag rows is stored as view tags on child views that are created during binding, so that state
 * resets whenever a row is rebound.
 */
public class DCBrowseRestaurantListAdapter extends RecyclerView.Adapter{
    /**
     * Serves as the log tag for color-parse failures and as the prefix of the string tags that
     * mark dropdown arrows in tag rows. The arrow tags and the click-handler lookups both build
     * their keys from this field, so the two always stay in step.
     */
    final String TAG = DCBrowseRestaurantListAdapter.class.getSimpleName();

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder. onCreateViewHolder treats any code other than the first two as an
     * advertisement, so a new type needs its own branch in both methods.
     */
    final int VIEW_LOAD_MORE = 1;
    final int VIEW_RESTAURANT = 2;
    final int VIEW_ADVERTISEMENT = 3;

    /**
     * Context for inflating layouts, reading dimensions, strings, colors and fonts, and creating
     * the tag and time-slot views built at bind time.
     */
    private Activity activity;
    /**
     * Wildcard-typed because entries may be DCRestaurantItemModel, DCRestaurantV2Model or
     * DCRestaurantModel, and the bind code checks for them in that order. getItemViewType
     * classifies an entry of any other class as a load-more row.
     */
    private List<?> restaurants;
    /**
     * Nullable; makeItems treats null the same as false and appends the load-more marker only for
     * true.
     */
    private Boolean shouldLoadMore;
    /**
     * When null or empty, makeItems interleaves no advertisements; otherwise it reuses them in a
     * cycle, one after each full group of restaurants.
     */
    private List<DCAdvertisementModel> advertisements;
    /**
     * Promoted restaurants, always placed ahead of the regular list and never followed by an
     * advertisement of their own.
     */
    private List<DCRestaurantModel> adsRestaurants;
    /**
     * Flattened display list produced by makeItems. RecyclerView positions index into it, and the
     * count, view-type and bind methods read only this list, never the source lists directly.
     */
    private List<Object> items;
    /**
     * Created once from the activity; the same inflater serves all three row layouts.
     */
    private LayoutInflater inflater;

    /**
     * Receives whole-row clicks and time-slot clicks from restaurant rows, plus the second tap on
     * an expanded tag row.
     */
    private DCRestaurantListListener listener;
    /**
     * Notified when an advertisement's button is tapped and that advertisement has an href.
     */
    private DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener;
    /**
     * Called every time the load-more row is bound.
     */
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    /**
     * Stores the lists by reference, without copying them, and builds items at once so
     * getItemCount is correct before the first layout pass. makeItems runs last because it reads
     * every list and flag assigned above it.
     */
    public DCBrowseRestaurantListAdapter(Activity activity, List<?> restaurants, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, Boolean shouldLoadMore, DCRestaurantListListener listener, DCAdvertisementViewHolder.DCAdvertisementListener advertisementListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener){
        this.activity = activity;
        this.restaurants = restaurants;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;
        this.shouldLoadMore = shouldLoadMore;

        this.items = new ArrayList<>();

        inflater = LayoutInflater.from(this.activity);
        this.listener = listener;
        this.advertisementListener = advertisementListener;
        this.loadMoreListener = loadMoreListener;

        makeItems();
    }

    /**
     * Replaces all four inputs and rebuilds items in place. No notify call is made here, so the
     * caller has to tell the RecyclerView the data changed afterwards. A null restaurants list
     * leaves only the promoted restaurants and, if requested, the load-more marker.
     */
    public void setItems(List<?> restaurants, List<DCAdvertisementModel> advertisements, List<DCRestaurantModel> adsRestaurants, Boolean shouldLoadMore){
        this.restaurants = restaurants;
        this.advertisements = advertisements;
        this.adsRestaurants = adsRestaurants;
        this.shouldLoadMore = shouldLoadMore;

        makeItems();
    }

    /**
     * Callbacks for restaurant rows. onRestaurantClicked receives whichever of the three
     * restaurant model objects backs the row, so implementations must check its class.
     * onRestaurantTimeSlotClicked comes only from rows backed by DCRestaurantItemModel, because
     * only those rows render time slots.
     */
    public interface DCRestaurantListListener {
        void onRestaurantClicked(Object restaurant);
        void onRestaurantTimeSlotClicked(DCRestaurantItemModel restaurant, DCTimeslotNewModel timeSlot);
    }

    /**
     * Maps a view type to its layout and holder; the final else covers VIEW_ADVERTISEMENT and any
     * other code. Views are inflated with attachToRoot false because RecyclerView attaches them
     * itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if(viewType == VIEW_LOAD_MORE){
            view = inflater.inflate(R.layout.item_load_more, parent, false);
            viewHolder = new DCLoadMoreViewHolder(view);
        } else if(viewType == VIEW_RESTAURANT){
            view = inflater.inflate(R.layout.item_browse_restaurant, parent, false);
            viewHolder = new DCRestaurantListViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_advertisement, parent, false);
            viewHolder = new DCAdvertisementViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Dispatches on the view type computed from items, so the holder class always matches the
     * branch that casts it. The restaurant branch repeats the same field-by-field binding for
     * three model classes. Each field is rewritten or cleared on every bind because holders are
     * recycled between different restaurants.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding the trailing marker row is the paging trigger. Whenever RecyclerView binds it,
        // typically as it scrolls into view, onLoadMore fires, and it fires again each time the
        // row is rebound, so the listener has to tolerate repeated calls.
        if(getItemViewType(position) == VIEW_LOAD_MORE) {
            if(loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if(getItemViewType(position) == VIEW_RESTAURANT){
            final DCRestaurantListViewHolder viewHolder = (DCRestaurantListViewHolder)holder;

            //Restaurant data
            final Object object = items.get(position);

            // DCRestaurantItemModel rows are the only ones that build bookable time slots; the ad
            // label is always hidden for them.
            if(object instanceof DCRestaurantItemModel){
                final DCRestaurantItemModel item = (DCRestaurantItemModel) object;
                // Cover size in pixels. The same width and height go into the resized-image URL
                // and into Picasso's resize, so the requested image and the local crop match.
                int width = activity.getResources().getDimensionPixelSize(R.dimen.size_82);
                int height = activity.getResources().getDimensionPixelSize(R.dimen.size_60);

                // Without a cover, the pending Picasso request is cancelled before the drawable is
                // cleared. Otherwise a load started for the restaurant previously bound to this
                // recycled holder could finish later and paint the wrong image.
                if(item.getCoverUrl() != null){
                    // Rounds the corners by 1 dp (not an oval); the transformation runs after
                    // centerCrop has fitted the image to the cover size.
                    Transformation transformation = new RoundedTransformationBuilder()
                            .cornerRadiusDp(1)
                            .oval(false)
                            .build();
                    Picasso.get().load(DCUtils.getResizedImageUrl(item.getCoverUrl(), width, height, 100)).resize(width, height).centerCrop().transform(transformation).into(viewHolder.itemImageView);
                } else {
                    Picasso.get().cancelRequest(viewHolder.itemImageView);
                    viewHolder.itemImageView.setImageDrawable(null);
                }

                // Writing an empty string instead of skipping setText keeps a recycled row from
                // showing the previous restaurant's cuisine; the name and location below follow
                // the same rule.
                String cuisineStr = item.getCuisinesString();
                if(cuisineStr != null){
                    viewHolder.cuisineTextView.setText(cuisineStr);
                } else {
                    viewHolder.cuisineTextView.setText("");
                }

                if(item.getName() != null){
                    viewHolder.restaurantNameTextView.setText(item.getName());
                } else {
                    viewHolder.restaurantNameTextView.setText("");
                }

                // A preformatted price takes precedence. Otherwise the currency symbol from
                // DCUtils is prefixed to the raw average, so an average of 150 shows the shorthand
                // label, a space, the symbol, then 150.
                if(item.formatAvgPrice != null){
                    String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + item.getFormatAvgPrice();
                    viewHolder.averagePriceTextView.setText(priceFormatted);
                } else if(item.getAvgPrice() != null){
                    String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + DCUtils.getCurrencySymbol(activity) + item.getAvgPrice();
                    viewHolder.averagePriceTextView.setText(priceFormatted);

                }

                // The location name is shown only when both the location object and its name
                // exist.
                if(item.getLocation() != null && item.getLocation().getName() != null){
                    viewHolder.locationTextView.setText(item.getLocation().getName());
                } else {
                    viewHolder.locationTextView.setText("");
                }

                // Reads the label's current LinearLayout params so that only the bottom margin
                // changes. The cast requires the label's parent in the row layout to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingLabelTextView.getLayoutParams();

                // A null or zero average counts as unrated. A rating prints with one decimal in
                // the default locale, so 4.56 becomes 4.6. When unrated, the number view is hidden
                // and the label gets a bottom margin of DCUtils.getPixelSize(…, 2) instead of 0.
                if(item.getRatingsAvg() != null && item.getRatingsAvg() > 0.0){
                    viewHolder.ratingNumberTextView.setText(String.format("%.01f", item.getRatingsAvg()));
                    viewHolder.ratingNumberTextView.setVisibility(View.VISIBLE);
                    viewHolder.ratingLabelTextView.setText(R.string.rating);
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);

                } else {
                    viewHolder.ratingNumberTextView.setVisibility(View.GONE);
                    viewHolder.ratingLabelTextView.setText(R.string.no_rating_yet);
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DCUtils.getPixelSize(holder.itemView.getContext(), 2));
                }

                // Reassigning the params requests a new layout so the changed bottom margin takes
                // effect.
                viewHolder.ratingLabelTextView.setLayoutParams(params);

                // Distance text is rewritten on every bind; DCUtils handles the formatting.
                viewHolder.distanceTextView.setText(DCUtils.formatDistance(item.getDistance()));

                // Tag rows are rebuilt from scratch on every bind, which also discards any
                // expanded state left from the previous binding.
                viewHolder.tagsLayout.removeAllViews();

                // Each tag becomes a horizontal row with an icon and a weighted text. Only the
                // first three rows start visible. With more than three tags, row index 2 and the
                // last row get dropdown arrows and click handlers that show or hide the rows from
                // index 3 on. For example, with five tags, rows 0 to 2 show, row 2 has a down
                // arrow, and rows 3 and 4 stay hidden until row 2 is tapped.
                if(item.getTags() != null && item.getTags().size() > 0){
                    viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                    int currentPosition = 0;

                    for(DCTagModel model: item.getTags()){

                        // Each row is a new view, so any click listener or tag attached to it
                        // belongs to this binding only.
                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.size_1), 0, activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                        linearLayout.setLayoutParams(layoutParams);
                        if(linearLayout.getParent() != null) {
                            ((ViewGroup)linearLayout.getParent()).removeView(linearLayout);
                        }
                        viewHolder.tagsLayout.addView(linearLayout);

                        // The icon view is added even when the tag has no icon URL, so the text
                        // starts at the same offset in every row.
                        ImageView imageView = new ImageView(activity);

                        if(model.getIconUrl() != null){
                            int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.size_12);

                            // The icon is requested at size_12 and centered inside, while the view
                            // itself is sized to size_15 below. With ScaleType CENTER the smaller
                            // bitmap sits unscaled in the middle of the view.
                            Picasso.get().load(DCUtils.getResizedImageUrl(model.getIconUrl(), imageSize, imageSize, 100)).resize(imageSize, imageSize).centerInside().into(imageView);
                        }

                        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageViewParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                        imageViewParams.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setLayoutParams(imageViewParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if(imageView.getParent() != null) {
                            ((ViewGroup)imageView.getParent()).removeView(imageView);
                        }
                        linearLayout.addView(imageView);
                        // These writes change the same params object assigned just above, so the
                        // size_15 size replaces WRAP_CONTENT for the icon.
                        imageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                        imageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                        TextView textView = new TextView(activity);
                        textView.setText(model.getName());
                        // Font, 11sp size and color are set per tag view because these views are
                        // built in code rather than inflated from a styled layout.
                        Typeface textTypeface = ResourcesCompat.getFont(activity, R.font.notosans_regular);
                        textView.setTypeface(textTypeface);
                        textView.setTextSize(11f);
                        textView.setTextColor(activity.getResources().getColor(R.color.colorButtonTitle));
                        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textViewParams.weight = 1;
                        textViewParams.gravity = Gravity.CENTER_VERTICAL;
                        textViewParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                        textView.setLayoutParams(textViewParams);
                        // Fixes the text width to the screen width minus the size_180 dimension,
                        // replacing WRAP_CONTENT, so long tag names wrap at a set width instead of
                        // growing with their content.
                        textView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.size_180);
                        if(textView.getParent() != null) {
                            ((ViewGroup)textView.getParent()).removeView(textView);
                        }
                        linearLayout.addView(textView);

                        //Set dropdown options
                        if(item.getTags().size() > 3){
                            // Arrows are added only when there are more than three tags. At index
                            // 2 the arrow points down (rotation 0); at the last index it is
                            // rotated 180 to point up. With four tags, both index 2 and index 3
                            // get arrows.
                            if(currentPosition == 2 || currentPosition == item.getTags().size() - 1){
                                ImageView dropdownImageView = new ImageView(activity);
                                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;

                                dropdownImageView.setLayoutParams(imageLayoutParams);
                                if(dropdownImageView.getParent() != null) {
                                    ((ViewGroup)dropdownImageView.getParent()).removeView(dropdownImageView);
                                }
                                linearLayout.addView(dropdownImageView);
                                dropdownImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                dropdownImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                // The arrow's tag joins TAG, the adapter position and the row
                                // index. For position 7 and row 2 that gives TAG followed by
                                // "7_2". The click handler rebuilds this same string to find row
                                // 2's arrow with findViewWithTag.
                                dropdownImageView.setTag(TAG + position + "_" + currentPosition);
                                dropdownImageView.setImageResource(R.drawable.ic_dropdown);

                                // Tints the arrow with colorDarkGreyWhite using SRC_ATOP, so only
                                // the drawable's opaque pixels take the color.
                                dropdownImageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorDarkGreyWhite), android.graphics.PorterDuff.Mode.SRC_ATOP);

                                if(currentPosition == item.getTags().size() - 1){
                                    dropdownImageView.setRotation(180);
                                } else{
                                    dropdownImageView.setRotation(0);
                                }

                                dropdownImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                // Only the two arrow rows get this listener, and row 2's own tag
                                // works as the expanded flag, with null meaning collapsed. Tapping
                                // a collapsed row 2 sets the flag, hides its arrow and shows rows
                                // from index 3 on. Tapping an expanded row 2 clears the flag,
                                // collapses the rows and opens the restaurant. Tapping the last
                                // row shows row 2's arrow again, clears the flag and collapses.
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int childCount = viewHolder.tagsLayout.getChildCount();
                                        boolean isExpanded = false;

                                        // The childCount check matches the more-than-three-tags
                                        // rule, since tagsLayout holds exactly one child per tag.
                                        if(childCount > 3) {
                                            // This local hides the outer row variable; here it
                                            // always refers to row index 2, whichever arrow row
                                            // was tapped.
                                            LinearLayout linearLayout = (LinearLayout) viewHolder.tagsLayout.getChildAt(2);

                                            if (view == linearLayout) {
                                                if (linearLayout.getTag() == null) {
                                                    linearLayout.setTag(TAG + position + "_" + 2 + "expanded");
                                                    ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                    targetImageView.setVisibility(View.GONE);
                                                    isExpanded = true;
                                                } else {
                                                    linearLayout.setTag(null);
                                                    isExpanded = false;

                                                    if(listener != null) {
                                                        listener.onRestaurantClicked(item);
                                                    }
                                                }
                                            }

                                            // Tested independently of the row 2 branch, so a tap
                                            // on the last row always collapses, whatever row 2's
                                            // flag says.
                                            if(view == viewHolder.tagsLayout.getChildAt(viewHolder.tagsLayout.getChildCount() - 1)){
                                                ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                targetImageView.setVisibility(View.VISIBLE);
                                                linearLayout.setTag(null);
                                                isExpanded = false;
                                            }
                                        }

                                        // isExpanded starts false, so every path except expanding
                                        // row 2 ends by hiding all rows from index 3 on, including
                                        // the tapped last row itself.
                                        for(int i = 3; i < viewHolder.tagsLayout.getChildCount(); i++){
                                            viewHolder.tagsLayout.getChildAt(i).setVisibility(isExpanded?View.VISIBLE:View.GONE);
                                        }
                                    }
                                });
                            }
                        }

                        // Rows after the first three start hidden, which matches the collapsed
                        // state the click handler assumes when row 2's tag is null.
                        if(currentPosition >= 3){
                            linearLayout.setVisibility(View.GONE);
                        }

                        currentPosition++;
                    }
                } else {
                    viewHolder.tagsLayout.setVisibility(View.GONE);
                }

                //Click listener
                viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces any listener from a previous binding, so a tap always reports
                        // the restaurant currently bound to this holder.
                        if(listener != null) {
                            listener.onRestaurantClicked(item);
                        }
                    }
                });

                // support time slots
                if(item.getAvailableTimeSlots() != null && item.getAvailableTimeSlots().size() > 0){
                    // The horizontal scroller is shown only when there is at least one slot. The
                    // else branch hides it, so a recycled row does not keep slots from another
                    // restaurant.
                    viewHolder.bookableDaysScrollView.setVisibility(View.VISIBLE);
                    viewHolder.bookableDaysScrollView.setHorizontalScrollBarEnabled(false);

                    // add subviews dynamically
                    viewHolder.timeSlotsLayout.removeAllViews();
                    // Any exception while building slots is printed and ends the loop. The slots
                    // added before it stay in place and the scroller stays visible.
                    try {
                        for(DCTimeslotNewModel model: item.getAvailableTimeSlots()) {

                            // Each slot is a vertical box with the time on top and either the
                            // discount or the seat count below. A discounted slot uses one
                            // background drawable and white text; other slots use a second
                            // drawable with a dark grey time and red info text.
                            LinearLayout contentLayout = new LinearLayout(activity);
                            contentLayout.setOrientation(LinearLayout.VERTICAL);

                            if (model.getFormatedDiscount() != null) {
                                contentLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_dc2224));
                            } else {
                                contentLayout.setBackground(AppCompatResources.getDrawable(activity, R.drawable.shape_round_4_fffff_dc2224));
                            }

                            if(contentLayout.getParent() != null) {
                                ((ViewGroup)contentLayout.getParent()).removeView(contentLayout);
                            }

                            // Must come before the size writes below: the box has no layout params
                            // until addView gives it default LinearLayout params from
                            // timeSlotsLayout.
                            viewHolder.timeSlotsLayout.addView(contentLayout);

                            // Sets the box to size_74 by size_40 and then a size_6 right margin,
                            // which spaces consecutive slots along the scroller.
                            contentLayout.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_74);
                            contentLayout.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                            // Stores the slot model on the box so the click listener can read back
                            // exactly which slot was tapped.
                            contentLayout.setTag(model);

                            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                            contentLayoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_6);


                            TextView timeTextView = new TextView(activity);
                            if(timeTextView.getParent() != null) {
                                ((ViewGroup)timeTextView.getParent()).removeView(timeTextView);
                            }

                            contentLayout.addView(timeTextView);

                            timeTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                            LinearLayout.LayoutParams timeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            timeLayoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_2);
                            timeLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            timeTextView.setLayoutParams(timeLayoutParams);
                            timeTextView.setText(model.getFormatedTime());
                            // Bottom gravity pushes the time down against the info line, while the
                            // info text below uses top gravity, so the two lines meet in the
                            // middle of the box.
                            timeTextView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

                            if (model.getFormatedDiscount() != null) {
                                timeTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                timeTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorDarkGreyWhite));
                            }


                            TextView infoTextView = new TextView(activity);
                            if(infoTextView.getParent() != null) {
                                ((ViewGroup)infoTextView.getParent()).removeView(infoTextView);
                            }

                            contentLayout.addView(infoTextView);

                            // Sets the discount text first; for a slot without a discount, this
                            // text is replaced below by the seat count.
                            infoTextView.setText(model.getFormatedDiscount());
                            infoTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                            if (model.getFormatedDiscount() != null) {
                                // A discount is shown at 15sp bold white; the seat count keeps the
                                // default text size with a medium font in colorRedDark.
                                infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                infoTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_bold));
                                infoTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                infoTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.notosans_medium));
                                infoTextView.setTextColor(ContextCompat.getColor(activity, R.color.colorRedDark));
                                // Chooses singular or plural. One seat gives "1 " followed by the
                                // seat string, three give "3 " followed by the seats string, and
                                // zero also takes the plural.
                                if(model.getSeats() == 1){
                                    infoTextView.setText(model.getSeats() + " " + activity.getString(R.string.seat));
                                } else {
                                    infoTextView.setText(model.getSeats() + " " + activity.getString(R.string.seats));
                                }
                            }

                            infoTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                            contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The instanceof check guards the cast. The callback receives
                                    // the row's DCRestaurantItemModel together with the tapped
                                    // slot.
                                    if(contentLayout.getTag() != null && contentLayout.getTag() instanceof DCTimeslotNewModel){
                                        listener.onRestaurantTimeSlotClicked(item, (DCTimeslotNewModel) contentLayout.getTag());
                                    }
                                }
                            });
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.bookableDaysScrollView.setVisibility(View.GONE);
                }

                // Hidden for every DCRestaurantItemModel row; only DCRestaurantModel rows can show
                // the ad label.
                viewHolder.adTextView.setVisibility(View.GONE);

            } else if(object instanceof DCRestaurantV2Model) {

                // Binds the same fields as the DCRestaurantItemModel branch, but
                // DCRestaurantV2Model rows never build time slots. The scroller is hidden after
                // this block in all cases.
                final DCRestaurantV2Model item = (DCRestaurantV2Model) object;

                if(item != null) {

                    if (item.getCover() != null) {
                        int width = activity.getResources().getDimensionPixelSize(R.dimen.size_82);
                        int height = activity.getResources().getDimensionPixelSize(R.dimen.size_60);
                        Transformation transformation = new RoundedTransformationBuilder()
                                .cornerRadiusDp(1)
                                .oval(false)
                                .build();

                        // The same size_82 by size_60 rounded cover load as the other branches;
                        // without a cover, the request is cancelled and the image cleared, for the
                        // recycling reason given above.
                        Picasso.get().load(DCUtils.getResizedImageUrl(item.getCover(), width, height, 100)).resize(width, height).centerCrop().transform(transformation).into(viewHolder.itemImageView);
                    } else {
                        Picasso.get().cancelRequest(viewHolder.itemImageView);
                        viewHolder.itemImageView.setImageDrawable(null);
                    }

                    String cuisineStr = item.getCuisinesString();
                    if (cuisineStr != null) {
                        viewHolder.cuisineTextView.setText(cuisineStr);
                    } else {
                        viewHolder.cuisineTextView.setText("");
                    }

                    if (item.getName() != null) {
                        viewHolder.restaurantNameTextView.setText(item.getName());
                    } else {
                        viewHolder.restaurantNameTextView.setText("");
                    }

                    // When no preformatted price exists, the currency symbol and raw average are
                    // always written here; this branch has no third case that leaves the old text
                    // in place.
                    if(item.getFormatAvgPrice() != null){
                        String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + item.getFormatAvgPrice();
                        viewHolder.averagePriceTextView.setText(priceFormatted);
                    } else {
                        String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + DCUtils.getCurrencySymbol(activity) + item.getAvgPrice();
                        viewHolder.averagePriceTextView.setText(priceFormatted);
                    }

                    if(item.getLocation() != null && item.getLocation().getName() != null){
                        viewHolder.locationTextView.setText(item.getLocation().getName());
                    } else {
                        viewHolder.locationTextView.setText("");
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingLabelTextView.getLayoutParams();

                    // Formats with %.1f, which gives the same one-decimal output as %.01f in the
                    // other branches; a value of 0 or below shows the unrated label with the extra
                    // bottom margin.
                    if(item.getRatingsAvg() > 0.0){
                        viewHolder.ratingNumberTextView.setText(String.format("%.1f", item.getRatingsAvg()));
                        viewHolder.ratingNumberTextView.setVisibility(View.VISIBLE);
                        viewHolder.ratingLabelTextView.setText(R.string.rating);
                        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);

                    } else {
                        viewHolder.ratingNumberTextView.setVisibility(View.GONE);
                        viewHolder.ratingLabelTextView.setText(R.string.no_rating_yet);
                        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DCUtils.getPixelSize(holder.itemView.getContext(), 2));
                    }

                    viewHolder.ratingLabelTextView.setLayoutParams(params);

                    viewHolder.distanceTextView.setText(DCUtils.formatDistance(item.getDistance()));

                    // Tag rows are rebuilt exactly as in the DCRestaurantItemModel branch, with
                    // the same three-visible-rows limit and the same row 2 and last-row arrows.
                    viewHolder.tagsLayout.removeAllViews();

                    if (item.getTags() != null && item.getTags().size() > 0) {
                        viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                        int currentPosition = 0;

                        for (DCTagModel model : item.getTags()) {

                            LinearLayout linearLayout = new LinearLayout(activity);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.size_1), 0, activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                            linearLayout.setLayoutParams(layoutParams);
                            if (linearLayout.getParent() != null) {
                                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
                            }
                            viewHolder.tagsLayout.addView(linearLayout);

                            ImageView imageView = new ImageView(activity);

                            if (model.getIconUrl() != null) {
                                int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.size_12);

                                Picasso.get().load(DCUtils.getResizedImageUrl(model.getIconUrl(), imageSize, imageSize, 100)).resize(imageSize, imageSize).centerInside().into(imageView);
                            }

                            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            imageViewParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                            imageViewParams.gravity = Gravity.CENTER_VERTICAL;
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            imageView.setLayoutParams(imageViewParams);
                            if (imageView.getParent() != null) {
                                ((ViewGroup) imageView.getParent()).removeView(imageView);
                            }
                            linearLayout.addView(imageView);
                            imageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                            imageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                            TextView textView = new TextView(activity);
                            textView.setText(model.getName());
                            Typeface textTypeface = ResourcesCompat.getFont(activity, R.font.notosans_regular);
                            textView.setTypeface(textTypeface);
                            textView.setTextSize(11f);
                            // Tag text color depends on the model class: colorPriceLabel here,
                            // colorButtonTitle for DCRestaurantItemModel and colorGrey53 for
                            // DCRestaurantModel.
                            textView.setTextColor(activity.getResources().getColor(R.color.colorPriceLabel));
                            // The width starts at 0 with weight 1, but the screen-based width
                            // written two statements later replaces it, so the final width matches
                            // the other branches.
                            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textViewParams.weight = 1;
                            textViewParams.gravity = Gravity.CENTER_VERTICAL;
                            textViewParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                            textView.setLayoutParams(textViewParams);
                            textView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.size_180);

                            if (textView.getParent() != null) {
                                ((ViewGroup) textView.getParent()).removeView(textView);
                            }
                            linearLayout.addView(textView);

                            //Set dropdown options
                            if (item.getTags().size() > 3) {
                                if (currentPosition == 2 || currentPosition == item.getTags().size() - 1) {
                                    ImageView dropdownImageView = new ImageView(activity);
                                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    imageLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;

                                    dropdownImageView.setLayoutParams(imageLayoutParams);
                                    if (dropdownImageView.getParent() != null) {
                                        ((ViewGroup) dropdownImageView.getParent()).removeView(dropdownImageView);
                                    }
                                    linearLayout.addView(dropdownImageView);
                                    dropdownImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                    dropdownImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                    dropdownImageView.setTag(TAG + position + "_" + currentPosition);
                                    dropdownImageView.setImageResource(R.drawable.ic_dropdown);

                                    dropdownImageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorDarkGreyWhite), android.graphics.PorterDuff.Mode.SRC_ATOP);

                                    if (currentPosition == item.getTags().size() - 1) {
                                        dropdownImageView.setRotation(180);
                                    } else {
                                        dropdownImageView.setRotation(0);
                                    }

                                    dropdownImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                    // Same expand and collapse rules as the DCRestaurantItemModel
                                    // branch; the second tap on row 2 reports this
                                    // DCRestaurantV2Model to onRestaurantClicked.
                                    linearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            int childCount = viewHolder.tagsLayout.getChildCount();
                                            boolean isExpanded = false;

                                            if (childCount > 3) {
                                                LinearLayout linearLayout = (LinearLayout) viewHolder.tagsLayout.getChildAt(2);

                                                if (view == linearLayout) {
                                                    if (linearLayout.getTag() == null) {
                                                        linearLayout.setTag(TAG + position + "_" + 2 + "expanded");
                                                        ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                        targetImageView.setVisibility(View.GONE);
                                                        isExpanded = true;
                                                    } else {
                                                        linearLayout.setTag(null);
                                                        isExpanded = false;

                                                        if (listener != null) {
                                                            listener.onRestaurantClicked(item);
                                                        }
                                                    }
                                                }

                                                if (view == viewHolder.tagsLayout.getChildAt(viewHolder.tagsLayout.getChildCount() - 1)) {
                                                    ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                    targetImageView.setVisibility(View.VISIBLE);
                                                    linearLayout.setTag(null);
                                                    isExpanded = false;
                                                }
                                            }

                                            for (int i = 3; i < viewHolder.tagsLayout.getChildCount(); i++) {
                                                viewHolder.tagsLayout.getChildAt(i).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                                            }
                                        }
                                    });
                                }
                            }

                            if (currentPosition >= 3) {
                                linearLayout.setVisibility(View.GONE);
                            }

                            currentPosition++;
                        }
                    } else {
                        viewHolder.tagsLayout.setVisibility(View.GONE);
                    }

                    // V2 rows never show the ad label.
                    viewHolder.adTextView.setVisibility(View.GONE);

                    //Click listener
                    viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Reports the DCRestaurantV2Model itself, so the receiving code
                                // must handle this class as well as the other two.
                                listener.onRestaurantClicked(item);
                            }
                        }
                    });

                }

                // Runs even if the block above was skipped, so V2 rows never show slots left over
                // from a recycled DCRestaurantItemModel row.
                viewHolder.bookableDaysScrollView.setVisibility(View.GONE);

            } else if (object instanceof DCRestaurantModel) {
                // The only restaurant class that can show the ad label, depending on
                // isRestaurantAd; time slots are always hidden for it.
                final DCRestaurantModel item = (DCRestaurantModel) object;
                int width = activity.getResources().getDimensionPixelSize(R.dimen.size_82);
                int height = activity.getResources().getDimensionPixelSize(R.dimen.size_60);

                if(item.getCover() != null){
                    Transformation transformation = new RoundedTransformationBuilder()
                            .cornerRadiusDp(1)
                            .oval(false)
                            .build();
                    Picasso.get().load(DCUtils.getResizedImageUrl(item.getCover(), width, height, 100)).resize(width, height).centerCrop().transform(transformation).into(viewHolder.itemImageView);
                } else {
                    Picasso.get().cancelRequest(viewHolder.itemImageView);
                    viewHolder.itemImageView.setImageDrawable(null);
                }

                String cuisineStr = item.getCuisinesString();
                if(cuisineStr != null){
                    viewHolder.cuisineTextView.setText(cuisineStr);
                } else {
                    viewHolder.cuisineTextView.setText("");
                }

                if(item.getName() != null){
                    viewHolder.restaurantNameTextView.setText(item.getName());
                } else {
                    viewHolder.restaurantNameTextView.setText("");
                }

                // Price, location and rating follow the same rules as the DCRestaurantItemModel
                // branch, including the null-and-zero check that treats a restaurant as unrated.
                if(item.getFormatAvgPrice() != null){
                    String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + item.getFormatAvgPrice();
                    viewHolder.averagePriceTextView.setText(priceFormatted);
                } else if(item.getAvgPrice() != null){
                    String priceFormatted = activity.getString(R.string.average_per_person_shorthand) + " " + DCUtils.getCurrencySymbol(activity) + item.getAvgPrice();
                    viewHolder.averagePriceTextView.setText(priceFormatted);

                }

                if(item.getLocation() != null && item.getLocation().getName() != null){
                    viewHolder.locationTextView.setText(item.getLocation().getName());
                } else {
                    viewHolder.locationTextView.setText("");
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingLabelTextView.getLayoutParams();

                if(item.getRatingsAvg() != null && item.getRatingsAvg() > 0.0){
                    viewHolder.ratingNumberTextView.setText(String.format("%.01f", item.getRatingsAvg()));
                    viewHolder.ratingNumberTextView.setVisibility(View.VISIBLE);
                    viewHolder.ratingLabelTextView.setText(R.string.rating);
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);

                } else {
                    viewHolder.ratingNumberTextView.setVisibility(View.GONE);
                    viewHolder.ratingLabelTextView.setText(R.string.no_rating_yet);
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DCUtils.getPixelSize(holder.itemView.getContext(), 2));
                }

                viewHolder.ratingLabelTextView.setLayoutParams(params);

                viewHolder.distanceTextView.setText(DCUtils.formatDistance(item.getDistance()));

                // Tag rows are rebuilt with the same visibility and arrow rules as the other
                // branches; only the text color differs.
                viewHolder.tagsLayout.removeAllViews();

                if(item.getTags() != null && item.getTags().size() > 0){
                    viewHolder.tagsLayout.setVisibility(View.VISIBLE);
                    int currentPosition = 0;

                    for(DCTagModel model: item.getTags()){

                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.size_1), 0, activity.getResources().getDimensionPixelSize(R.dimen.size_1));
                        linearLayout.setLayoutParams(layoutParams);
                        if(linearLayout.getParent() != null) {
                            ((ViewGroup)linearLayout.getParent()).removeView(linearLayout);
                        }
                        viewHolder.tagsLayout.addView(linearLayout);

                        ImageView imageView = new ImageView(activity);

                        if(model.getIconUrl() != null){
                            int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.size_12);

                            Picasso.get().load(DCUtils.getResizedImageUrl(model.getIconUrl(), imageSize, imageSize, 100)).resize(imageSize, imageSize).centerInside().into(imageView);
                        }

                        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageViewParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                        imageViewParams.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setLayoutParams(imageViewParams);
                        if(imageView.getParent() != null) {
                            ((ViewGroup)imageView.getParent()).removeView(imageView);
                        }
                        linearLayout.addView(imageView);
                        imageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_15);
                        imageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_15);

                        TextView textView = new TextView(activity);
                        textView.setText(model.getName());
                        Typeface textTypeface = ResourcesCompat.getFont(activity, R.font.notosans_regular);
                        textView.setTypeface(textTypeface);
                        textView.setTextSize(11f);
                        textView.setTextColor(activity.getResources().getColor(R.color.colorGrey53));
                        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textViewParams.weight = 1;
                        textViewParams.gravity = Gravity.CENTER_VERTICAL;
                        textViewParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_8));
                        textView.setLayoutParams(textViewParams);
                        textView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.size_180);
                        if(textView.getParent() != null) {
                            ((ViewGroup)textView.getParent()).removeView(textView);
                        }
                        linearLayout.addView(textView);

                        //Set dropdown options
                        if(item.getTags().size() > 3){
                            if(currentPosition == 2 || currentPosition == item.getTags().size() - 1){
                                ImageView dropdownImageView = new ImageView(activity);
                                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;

                                dropdownImageView.setLayoutParams(imageLayoutParams);
                                if(dropdownImageView.getParent() != null) {
                                    ((ViewGroup)dropdownImageView.getParent()).removeView(dropdownImageView);
                                }
                                linearLayout.addView(dropdownImageView);
                                dropdownImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                dropdownImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.size_10);
                                dropdownImageView.setTag(TAG + position + "_" + currentPosition);
                                dropdownImageView.setImageResource(R.drawable.ic_dropdown);

                                dropdownImageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorDarkGreyWhite), android.graphics.PorterDuff.Mode.SRC_ATOP);

                                if(currentPosition == item.getTags().size() - 1){
                                    dropdownImageView.setRotation(180);
                                } else{
                                    dropdownImageView.setRotation(0);
                                }

                                dropdownImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                // Same expand and collapse handler as the other branches; the
                                // second tap on row 2 reports this DCRestaurantModel.
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int childCount = viewHolder.tagsLayout.getChildCount();
                                        boolean isExpanded = false;

                                        if(childCount > 3) {
                                            LinearLayout linearLayout = (LinearLayout) viewHolder.tagsLayout.getChildAt(2);

                                            if (view == linearLayout) {
                                                if (linearLayout.getTag() == null) {
                                                    linearLayout.setTag(TAG + position + "_" + 2 + "expanded");
                                                    ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                    targetImageView.setVisibility(View.GONE);
                                                    isExpanded = true;
                                                } else {
                                                    linearLayout.setTag(null);
                                                    isExpanded = false;

                                                    if(listener != null) {
                                                        listener.onRestaurantClicked(item);
                                                    }
                                                }
                                            }

                                            if(view == viewHolder.tagsLayout.getChildAt(viewHolder.tagsLayout.getChildCount() - 1)){
                                                ImageView targetImageView = (ImageView) linearLayout.findViewWithTag(TAG + position + "_" + 2);
                                                targetImageView.setVisibility(View.VISIBLE);
                                                linearLayout.setTag(null);
                                                isExpanded = false;
                                            }
                                        }

                                        for(int i = 3; i < viewHolder.tagsLayout.getChildCount(); i++){
                                            viewHolder.tagsLayout.getChildAt(i).setVisibility(isExpanded?View.VISIBLE:View.GONE);
                                        }
                                    }
                                });
                            }
                        }

                        if(currentPosition >= 3){
                            linearLayout.setVisibility(View.GONE);
                        }

                        currentPosition++;
                    }
                } else {
                    viewHolder.tagsLayout.setVisibility(View.GONE);
                }

                //Click listener
                viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onRestaurantClicked(item);
                        }
                    }
                });

                // Set before the ad label so no recycled slot scroller remains visible on these
                // rows.
                viewHolder.bookableDaysScrollView.setVisibility(View.GONE);

                // Visibility is set in both directions because the recycled holder may have shown
                // the label for a previous row.
                if(item.isRestaurantAd()){
                    viewHolder.adTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adTextView.setVisibility(View.GONE);
                }
            }

        } else {
            // The cast below assumes getItemViewType classified this entry as an advertisement.
            // That only happens when advertisements was non-empty at the last makeItems, so the
            // guard matches the way items was built.
            if(advertisements != null && !advertisements.isEmpty()) {
                DCAdvertisementViewHolder viewHolder = (DCAdvertisementViewHolder) holder;

                final DCAdvertisementModel advertisement = (DCAdvertisementModel) items.get(position);

                //Set image
                if (advertisement.getImageUrl() != null) {
                    // The icon is requested and resized to a size_40 square and centered inside.
                    int size = activity.getResources().getDimensionPixelSize(R.dimen.size_40);
                    Picasso.get().load(DCUtils.getResizedImageUrl(advertisement.getImageUrl(), size, size, 100)).centerInside().resize(size, size).into(viewHolder.imageView);
                }

                //Set content
                if (advertisement.getDescription() != null) {
                    // The description is written only when present, so a card without one keeps
                    // whatever text the holder already had.
                    viewHolder.descriptionTextView.setText(advertisement.getDescription());
                }

                //Set background color
                if (advertisement.getBgColor() != null) {
                    // White is the fallback when the string can't be parsed. Color.parseColor
                    // accepts forms such as #RRGGBB or #AARRGGBB and throws otherwise; the error
                    // is only logged.
                    int bgColor = Color.WHITE;

                    try {
                        bgColor = Color.parseColor(advertisement.getBgColor());
                    } catch (Exception e) {
                        Log.e(this.TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                    // Tints the existing background through a color filter, keeping the shape
                    // defined in the layout. The cast requires that background to be a
                    // GradientDrawable. Without a bgColor, colorGreyDE is applied instead, so a
                    // recycled card does not keep the previous advertisement's tint.
                    GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.itemView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.itemView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.colorGreyDE), PorterDuff.Mode.SRC_ATOP);
                    }
                }

                //Set button text and color
                if (advertisement.getButton() != null) {
                    // Defaults are a colorGourmet background and white text. Both parses share one
                    // try block, so if the background string fails, the text color is never parsed
                    // and stays white.
                    int bgColor = ContextCompat.getColor(activity, R.color.colorGourmet);
                    int textColor = Color.WHITE;

                    try {
                        if (advertisement.getButton().getBgColor() != null) {
                            bgColor = Color.parseColor(advertisement.getButton().getBgColor());
                        }

                        if (advertisement.getButton().getColor() != null) {
                            textColor = Color.parseColor(advertisement.getButton().getColor());
                        }
                    } catch (Exception e) {
                        Log.e(this.TAG, String.valueOf(e.getLocalizedMessage()));
                    }

                    // The button background is tinted the same way as the card, with a SRC_ATOP
                    // color filter over its own GradientDrawable.
                    GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.buttonTextView.getBackground();
                    if (gradientDrawable != null) {
                        gradientDrawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    viewHolder.buttonTextView.setTextColor(textColor);

                    // The button is hidden when it has no text, while its tint, text color and
                    // click listener are still applied.
                    if (advertisement.getButton().getText() != null) {
                        viewHolder.buttonTextView.setVisibility(View.VISIBLE);
                        viewHolder.buttonTextView.setText(advertisement.getButton().getText());
                    } else {
                        viewHolder.buttonTextView.setVisibility(View.GONE);
                    }

                    // A tap is forwarded only when the advertisement has an href and an
                    // advertisement listener exists; otherwise it is ignored.
                    viewHolder.buttonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (advertisement.getHref() != null && advertisementListener != null) {
                                advertisementListener.onAdvertisementClicked(advertisement);
                            }
                        }
                    });
                } else {
                    // An advertisement without a button object hides the button view entirely.
                    viewHolder.buttonTextView.setVisibility(View.GONE);
                }

                //Set content color
                int contentColor = ContextCompat.getColor(activity, R.color.colorBlack33);

                // The description color defaults to colorBlack33 and is reapplied on every bind,
                // replacing the previous advertisement's color when the string is missing or can't
                // be parsed.
                if (advertisement.getColor() != null) {
                    try {
                        contentColor = Color.parseColor(advertisement.getColor());
                    } catch (Exception e) {
                        Log.e(this.TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                }

                viewHolder.descriptionTextView.setTextColor(contentColor);

                //Style
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

                // Adds start and end margins of size_14 to the RecyclerView params RecyclerView
                // gave the card. Setting the params again applies the new margins.
                layoutParams.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.size_14));
                layoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.size_14));

                viewHolder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Counts every entry of items, including interleaved advertisements and the load-more marker.
     * For example, 10 restaurants in groups of 5, two advertisements and paging turned on give 13.
     */
    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * An empty list or an out-of-range position returns VIEW_LOAD_MORE instead of throwing. An
     * entry that is none of the three restaurant classes and not an advertisement, such as the
     * Boolean marker from makeItems, is also a load-more row.
     */
    @Override
    public int getItemViewType(int position) {
        if(items == null || items.isEmpty() || items.size() <= position){
            return  VIEW_LOAD_MORE;
        }

        Object object = items.get(position);

        // All three restaurant model classes share one view type, so onBindViewHolder has to tell
        // them apart with instanceof.
        if(object instanceof DCRestaurantModel || object instanceof DCRestaurantV2Model || object instanceof DCRestaurantItemModel){
            return VIEW_RESTAURANT;

        } else if (object instanceof DCAdvertisementModel){
            return VIEW_ADVERTISEMENT;

        } else {
            return VIEW_LOAD_MORE;
        }
    }

    /**
     * Rebuilds items in place. For example, with groups of 5, 12 restaurants and advertisements A
     * and B, the loop runs for i = 0, 1 and 2. It adds items 0 to 4 then A, items 5 to 9 then B,
     * then items 10 and 11 with no advertisement, because that last group has only 2. The
     * advertisement index wraps by modulo, so a third full group would get A again.
     */
    private void makeItems(){
        items.clear();

        // Promoted restaurants go first and are not counted toward the advertisement groups below.
        if (adsRestaurants != null && !adsRestaurants.isEmpty()){
            items.addAll(adsRestaurants);
        }

        if(restaurants != null) {
            // With no advertisements, the regular restaurants are appended unchanged, in their
            // original order.
            if (advertisements == null || advertisements.isEmpty()) {
                items.addAll(restaurants);

            } else {
                int advertisementIndex = 0;

                // The bound uses <= so a trailing partial group is included. When the size divides
                // evenly, for example 10 restaurants in groups of 5, the last pass has start 10,
                // an empty sublist and no advertisement.
                for (int i = 0; i <= restaurants.size() / DCDefine.itemsNumForAdvertisement; i++) {
                    int start = i * DCDefine.itemsNumForAdvertisement;
                    int end = start + DCDefine.itemsNumForAdvertisement;

                    // Clamps the final group to the list size, so subList never reads past the
                    // end.
                    if (end > restaurants.size()) {
                        end = restaurants.size();
                    }

                    // addAll copies the subList elements into items, so items does not change when
                    // the source list is later modified.
                    items.addAll(restaurants.subList(start, end));

                    // Only a complete group earns an advertisement, so a short final group is
                    // never followed by one.
                    if (end - start == DCDefine.itemsNumForAdvertisement) {
                        items.add(advertisements.get(advertisementIndex % advertisements.size()));
                        advertisementIndex++;
                    }
                }
            }
        }

        // A Boolean true is appended as the marker; getItemViewType maps it to the load-more row
        // because it matches no model class.
        if(shouldLoadMore != null && shouldLoadMore){
            items.add(true);
        }
    }

    /**
     * Looks up the restaurant row's views once per inflated layout; the adapter reads and rewrites
     * these package-visible fields on every bind. Each id has to exist in item_browse_restaurant,
     * or the field is null when the adapter uses it.
     */
    public class DCRestaurantListViewHolder extends RecyclerView.ViewHolder{

        ImageView itemImageView;
        TextView cuisineTextView;
        TextView restaurantNameTextView;
        TextView ratingNumberTextView;
        TextView ratingLabelTextView;
        TextView averagePriceTextView;
        TextView locationTextView;
        TextView distanceTextView;
        /**
         * Shown only for DCRestaurantModel entries whose isRestaurantAd is true.
         */
        TextView adTextView;
        /**
         * The adapter fills this container with one row per tag, and the expand and collapse logic
         * relies on those child indexes matching tag indexes.
         */
        LinearLayout tagsLayout;
        /**
         * Whole-row click target; it reports the bound restaurant to the list listener.
         */
        ConstraintLayout contentLayout;
        /**
         * The adapter toggles this view's visibility to show or hide a row's time slots.
         */
        HorizontalScrollView bookableDaysScrollView;
        /**
         * Filled with generated time-slot boxes; it is cleared only when new slots are about to be
         * added, while hiding the scroller handles rows without slots.
         */
        LinearLayout timeSlotsLayout;

        public DCRestaurantListViewHolder(View itemView) {
            super(itemView);
            itemImageView = itemView.findViewById(R.id.itemImageView);
            cuisineTextView = itemView.findViewById(R.id.cuisineTextView);
            restaurantNameTextView = itemView.findViewById(R.id.restaurantNameTextView);
            ratingNumberTextView = itemView.findViewById(R.id.ratingNumberTextView);
            ratingLabelTextView = itemView.findViewById(R.id.ratingLabelTextView);
            averagePriceTextView = itemView.findViewById(R.id.averagePriceTextView);
            locationTextView = itemView.findViewById(R.id.locationTextView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);
            adTextView = itemView.findViewById(R.id.adTextView);
            tagsLayout = itemView.findViewById(R.id.tagsLayout);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            bookableDaysScrollView = itemView.findViewById(R.id.bookableDaysScrollView);
            timeSlotsLayout = itemView.findViewById(R.id.timeSlotsLayout);
        }
    }
}
