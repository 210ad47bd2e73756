/*
 * Binds one row of a RecyclerView list of restaurants from either of two model types, filling the
 * cover image, cuisine, name, price, location, rating, distance and a generated list of tags, plus
 * bookable time slots for one of the types. The constructor looks up every child view once, and
 * bindData runs for each item bound to this reused holder. Because the holder is recycled,
 * bindData clears and rebuilds the tag rows and time slot boxes each time. Taps on the row body
 * and on time slots go to a DCCollectionItemsListener. A tap on the third tag row, when there are
 * more than three tags, expands or collapses the rest of the list within the holder.
 * setLayoutParams lets the caller set the layout params of the swipe container.
 */
package asia.diningcity.android.adapters;

import android.util.TypedValue;
import android.view.Gravity;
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
import asia.diningcity.android.callbacks.DCCollectionItemsListener;
import asia.diningcity.android.customs.SwipeLayout;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Holds the views of one restaurant row and fills them in bindData; the fields are found once and
 * reused for every item this holder is later bound to.
 */
public class DCCollectionRestaurantItemViewHolder extends RecyclerView.ViewHolder{
    /**
     * Class simple name, used as the prefix of the dropdown arrow's view tag so the expand handler
     * can find that arrow again with findViewWithTag.
     */
    private final String TAG = DCCollectionRestaurantItemViewHolder.class.getSimpleName();
    private ImageView itemImageView;
    private TextView cuisineTextView, restaurantNameTextView, ratingNumberTextView, ratingLabelTextView,
            averagePriceTextView, locationTextView, distanceTextView, adTextView;
    /**
     * Receives one generated row per tag, and is emptied at the start of every bind.
     */
    private LinearLayout tagsLayout;
    /**
     * Row body; bindData gives it a new click handler that reports the currently bound item to the
     * listener.
     */
    private ConstraintLayout contentLayout;
    /**
     * Shown only for DCRestaurantItemModel items that have at least one available slot, and hidden
     * in every other case.
     */
    private HorizontalScrollView bookableDaysScrollView;
    /**
     * Receives one generated box per time slot, and is emptied before each rebuild.
     */
    private LinearLayout timeSlotsLayout;
    /**
     * Container whose layout params setLayoutParams replaces.
     */
    private SwipeLayout swipeLayout;

    /**
     * Requires itemView to contain every id looked up below; swipeLayout is used right away, so it
     * must be present.
     */
    public DCCollectionRestaurantItemViewHolder(@NonNull final View itemView) {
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

        swipeLayout = itemView.findViewById(R.id.swipeLayout);
        // Swiping is turned off for every row this holder shows, and nothing in bindData turns it
        // back on.
        swipeLayout.setSwipeEnabled(false);
    }

    /**
     * Fills the row from item, which is handled only as a DCRestaurantModel or a
     * DCRestaurantItemModel; any other type, including null, leaves every view as it was. position
     * is used only in the dropdown arrow's tag. listener may be null, in which case taps do
     * nothing. Both branches follow the same steps and differ only in price spacing, the time slot
     * section and the ad label.
     */
    public void bindData(Object item, final Integer position, final DCCollectionItemsListener listener){
        if(item instanceof DCRestaurantModel){
            final DCRestaurantModel dcRestaurantModel = (DCRestaurantModel) item;

            // With a cover, the URL is first passed through DCUtils.getResizedImageUrl with the
            // size_82 by size_60 pixel size. Picasso then resizes to that same size, center-crops
            // and applies a 1dp corner radius that is not oval.
            if (dcRestaurantModel.getCover() != null) {
                int cardPhotoWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_82);
                int cardPhotoHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_60);
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(1)
                        .oval(false)
                        .build();

                Picasso.get().load(DCUtils.getResizedImageUrl(dcRestaurantModel.getCover(), cardPhotoWidth, cardPhotoHeight, 100))
                        .resize(cardPhotoWidth, cardPhotoHeight).centerCrop().transform(transformation).
                        into(itemImageView);
            } else {
                // Cancelling first stops a slower load started for an earlier item from filling
                // this recycled view after it has been cleared.
                Picasso.get().cancelRequest(itemImageView);
                itemImageView.setImageDrawable(null);
            }

            // A missing cuisine blanks the view, so text from the previously bound item does not
            // remain.
            if (dcRestaurantModel.getCuisinesString() != null) {
                cuisineTextView.setText(dcRestaurantModel.getCuisinesString());
            } else {
                cuisineTextView.setText("");
            }

            if (dcRestaurantModel.getName() != null) {
                restaurantNameTextView.setText(dcRestaurantModel.getName());
            }

            // Prefers the preformatted price. Otherwise it uses the label, a space, then the
            // currency symbol joined directly to the raw price; for example, label "Avg", symbol
            // "$" and price 150 give "Avg $150".
            if (dcRestaurantModel.getFormatAvgPrice() != null) {
                averagePriceTextView.setText(itemView.getContext().getString(R.string.average_per_person_shorthand) + " " +
                        dcRestaurantModel.getFormatAvgPrice());
            }
            else if(dcRestaurantModel.getAvgPrice() != null){
                averagePriceTextView.setText(itemView.getContext().getString(R.string.average_per_person_shorthand) + " " + DCUtils.getCurrencySymbol(itemView.getContext()) +
                        dcRestaurantModel.getAvgPrice());
            }

            // Both the location object and its name must be present; if either is missing, the
            // view is blanked.
            if (dcRestaurantModel.getLocation() != null && dcRestaurantModel.getLocation().getName() != null) {
                locationTextView.setText(dcRestaurantModel.getLocation().getName());
            } else {
                locationTextView.setText("");
            }

            // The cast requires ratingLabelTextView's parent to be a LinearLayout. The same params
            // object is edited in place and set back below, so the changed bottom margin takes
            // effect.
            LinearLayout.LayoutParams ratingLabelTextViewLayoutParams = (LinearLayout.LayoutParams) ratingLabelTextView.getLayoutParams();
            // A positive average shows the number with one decimal in the default locale, so 4.25
            // becomes 4.3 and 4 becomes 4.0, and the label gets no bottom margin. Zero or less
            // hides the number, shows the no-rating text and gives the label a bottom margin of
            // DCUtils.getPixelSize(context, 2). Left, top and right margins are always carried
            // over unchanged.
            if (dcRestaurantModel.getRatingsAvg() > 0) {
                ratingNumberTextView.setText(String.format("%.01f", dcRestaurantModel.getRatingsAvg()));

                ratingNumberTextView.setVisibility(View.VISIBLE);
                ratingLabelTextView.setText(R.string.rating);
                ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                        ratingLabelTextViewLayoutParams.rightMargin, 0);
            } else {
                ratingNumberTextView.setVisibility(View.GONE);
                ratingLabelTextView.setText(R.string.no_rating_yet);
                ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                        ratingLabelTextViewLayoutParams.rightMargin, DCUtils.getPixelSize(itemView.getContext(), 2));
            }
            ratingLabelTextView.setLayoutParams(ratingLabelTextViewLayoutParams);

            // Values above 999 show as 999+km. Otherwise the Double is printed in Java's default
            // form, so 12.5 shows as 12.5km and 999.0 as 999.0km.
            Double distance = DCUtils.getDistance( dcRestaurantModel.getLat(), dcRestaurantModel.getLng());
            distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");
            // Without this clear, rows from the item previously bound to this recycled holder
            // would stay in front of the new ones.
            tagsLayout.removeAllViews();
            // A null or empty tag list hides the whole tag area.
            if( dcRestaurantModel.getTags() != null && dcRestaurantModel.getTags().size() > 0 ) {
                tagsLayout.setVisibility(View.VISIBLE);
                // Zero-based index of the tag being built. It decides which row gets the dropdown
                // arrow and which rows start hidden.
                int count = 0;

                for (final DCTagModel dcTagModel : dcRestaurantModel.getTags()) {
                    // Each tag becomes a full-width horizontal row with size_1 margins above and
                    // below, holding an icon view, the name and, for one row, a dropdown arrow.
                    LinearLayout tagLayout = new LinearLayout(itemView.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_1), 0,
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_1));
                    tagLayout.setLayoutParams(layoutParams);
                    tagLayout.setOrientation(LinearLayout.HORIZONTAL);
                    if( tagLayout.getParent() != null )
                        ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
                    tagsLayout.addView(tagLayout);

                    // The icon view is added even when the tag has no icon URL, so it still takes
                    // the fixed size_15 slot and names line up across rows.
                    ImageView tagIconImageView = new ImageView(itemView.getContext());
                    if (dcTagModel.getIconUrl() != null) {
                        int iconWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_12);
                        // The image is fetched and resized to size_12 pixels square and centered
                        // inside. The view itself is given the size_15 dimension further down.
                        Picasso.get().load(DCUtils.getResizedImageUrl(dcTagModel.getIconUrl(), iconWidth, iconWidth, 100))
                                .resize(iconWidth, iconWidth).centerInside().into(tagIconImageView);
                    }
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                    layoutParams1.gravity = Gravity.CENTER_VERTICAL;
                    tagIconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    tagIconImageView.setLayoutParams(layoutParams1);
                    if( tagIconImageView.getParent() != null )
                        ((ViewGroup) tagIconImageView.getParent()).removeView(tagIconImageView);
                    tagLayout.addView(tagIconImageView);
                    // These writes change the params object set just above after addView,
                    // replacing its wrap_content width and height with the fixed size_15
                    // dimension.
                    tagIconImageView.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_15);
                    tagIconImageView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_15);

                    TextView tagNameTextView = new TextView(itemView.getContext());
                    tagNameTextView.setText(dcTagModel.getName());
                    tagNameTextView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.notosans_regular));
                    // setTextSize with no unit argument is in scaled pixels, so this is 11sp.
                    tagNameTextView.setTextSize(11);
                    tagNameTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.colorGrey53));
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams3.gravity = Gravity.CENTER_VERTICAL;
                    layoutParams3.setMarginEnd(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_8));
                    tagNameTextView.setLayoutParams(layoutParams3);
                    // The name width is fixed to the screen width minus the size_180 dimension.
                    // For example, a 1080 pixel screen with size_180 resolving to 540 pixels gives
                    // 540 pixels, and longer names wrap within it.
                    tagNameTextView.getLayoutParams().width = itemView.getContext().getResources().getDisplayMetrics().widthPixels
                            - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_180);
                    if( tagNameTextView.getParent() != null )
                        ((ViewGroup) tagNameTextView.getParent()).removeView(tagNameTextView);
                    tagLayout.addView(tagNameTextView);

                    // Only when there are more than three tags does the third row (count 2) get
                    // the arrow and the toggle; with exactly three tags, no arrow is added and
                    // nothing is hidden. For example, with five tags, rows 0 to 2 show, row 2
                    // carries the arrow, and rows 3 and 4 start hidden.
                    if (dcRestaurantModel.getTags().size() > 3 && count == 2) {
                        ImageView dropdownImageView = new ImageView(itemView.getContext());
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.gravity = Gravity.CENTER;
                        dropdownImageView.setLayoutParams(layoutParams2);
                        if( dropdownImageView.getParent() != null )
                            ((ViewGroup) dropdownImageView.getParent()).removeView(dropdownImageView);
                        tagLayout.addView(dropdownImageView);
                        dropdownImageView.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_10);
                        dropdownImageView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_10);
                        // The click handler looks this tag up using getBindingAdapterPosition, so
                        // it finds the arrow only while that equals the position passed to
                        // bindData.
                        dropdownImageView.setTag(TAG + position);
                        dropdownImageView.setImageResource(R.drawable.ic_dropdown);
                        dropdownImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                        // The row's own view tag is the expanded flag, where null means collapsed.
                        // Each tap walks the rows from index 2 on and shows them when collapsed or
                        // hides them when expanded. The row holding the arrow always stays
                        // visible, and its arrow turns to 180 degrees on expand and back to 0 on
                        // collapse. Rows are rebuilt on every bind, so each rebind starts
                        // collapsed.
                        tagLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starting at index 2 leaves the first two rows untouched in both
                                // directions.
                                for (int i = 2; i < tagsLayout.getChildCount(); i++) {
                                    View tag = tagsLayout.getChildAt(i);

                                    tag.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);

                                    // findViewWithTag checks the row and its children, so it
                                    // returns the arrow only for the row that holds it. That row
                                    // is then forced visible again after the line above may have
                                    // hidden it.
                                    ImageView clickedDrawable = tag.findViewWithTag(TAG + getBindingAdapterPosition());
                                    if (clickedDrawable != null) {
                                        tag.setVisibility(View.VISIBLE);
                                        clickedDrawable.setRotation(v.getTag() == null ? 180 : 0);
                                    }
                                }

                                // The flag is flipped only after the loop, so every row in the
                                // loop reads the state from before the tap.
                                if (v.getTag() == null)
                                    v.setTag(TAG + "_layout" + getBindingAdapterPosition());
                                else
                                    v.setTag(null);
                            }
                        });
                    }

                    // Rows after the arrow row start hidden. With three or fewer tags, count never
                    // reaches 3, so every row shows.
                    if (count >= 3)
                        tagLayout.setVisibility(View.GONE);

                    count++;
                }
            }
            else{
                tagsLayout.setVisibility(View.GONE);
            }

            // The handler is replaced on each bind, so a tap reports the item currently shown
            // rather than one bound earlier.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null ) {
                        listener.onCollectionItemsDealClicked(dcRestaurantModel);
                    }
                }
            });

            // This model type never shows time slots, and it shows the ad label that the other
            // branch hides.
            bookableDaysScrollView.setVisibility(View.GONE);
            adTextView.setVisibility(View.VISIBLE);
        }
        else if(item instanceof DCRestaurantItemModel){
            // Follows the same steps as the DCRestaurantModel branch, using
            // DCRestaurantItemModel's getters.
            final DCRestaurantItemModel dcRestaurantItemModel = (DCRestaurantItemModel) item;

            // Cover handling mirrors the other branch: resized, center-cropped and rounded when a
            // URL exists, otherwise the load is cancelled and the image cleared.
            if (dcRestaurantItemModel.getCoverUrl() != null) {
                int cardPhotoWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_82);
                int cardPhotoHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_60);
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(1)
                        .oval(false)
                        .build();

                Picasso.get().load(DCUtils.getResizedImageUrl(dcRestaurantItemModel.getCoverUrl(), cardPhotoWidth, cardPhotoHeight, 100))
                        .resize(cardPhotoWidth, cardPhotoHeight).centerCrop().transform(transformation).
                        into(itemImageView);
            } else {
                Picasso.get().cancelRequest(itemImageView);
                itemImageView.setImageDrawable(null);
            }

            if (dcRestaurantItemModel.getCuisinesString() != null) {
                cuisineTextView.setText(dcRestaurantItemModel.getCuisinesString());
            } else {
                cuisineTextView.setText("");
            }

            if (dcRestaurantItemModel.getName() != null) {
                restaurantNameTextView.setText(dcRestaurantItemModel.getName());
            }

            if (dcRestaurantItemModel.getFormatAvgPrice() != null) {
                averagePriceTextView.setText(itemView.getContext().getString(R.string.average_per_person_shorthand) + " " +
                        dcRestaurantItemModel.getFormatAvgPrice());
            }
            else if(dcRestaurantItemModel.getAvgPrice() != null){
                // Unlike the other branch, a space separates the currency symbol and the price,
                // giving for example "Avg $ 150".
                averagePriceTextView.setText(itemView.getContext().getString(R.string.average_per_person_shorthand) + " " + DCUtils.getCurrencySymbol(itemView.getContext()) + " " +
                        dcRestaurantItemModel.getAvgPrice());
            }

            if (dcRestaurantItemModel.getLocation() != null && dcRestaurantItemModel.getLocation().getName() != null) {
                locationTextView.setText(dcRestaurantItemModel.getLocation().getName());
            } else {
                locationTextView.setText("");
            }

            // Same margin rule as above: no bottom margin with a positive average, and the
            // getPixelSize(context, 2) margin otherwise.
            LinearLayout.LayoutParams ratingLabelTextViewLayoutParams = (LinearLayout.LayoutParams) ratingLabelTextView.getLayoutParams();
            if (dcRestaurantItemModel.getRatingsAvg() > 0) {
                ratingNumberTextView.setText(String.format("%.01f", dcRestaurantItemModel.getRatingsAvg()));

                ratingNumberTextView.setVisibility(View.VISIBLE);
                ratingLabelTextView.setText(R.string.rating);
                ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                        ratingLabelTextViewLayoutParams.rightMargin, 0);
            } else {
                ratingNumberTextView.setVisibility(View.GONE);
                ratingLabelTextView.setText(R.string.no_rating_yet);
                ratingLabelTextViewLayoutParams.setMargins(ratingLabelTextViewLayoutParams.leftMargin, ratingLabelTextViewLayoutParams.topMargin,
                        ratingLabelTextViewLayoutParams.rightMargin, DCUtils.getPixelSize(itemView.getContext(), 2));
            }
            ratingLabelTextView.setLayoutParams(ratingLabelTextViewLayoutParams);

            Double distance = DCUtils.getDistance( dcRestaurantItemModel.getLat(), dcRestaurantItemModel.getLng());
            // Capped the same way, so distances above 999 show as 999+km.
            distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");

            // Cleared for the same reason as above, since this holder may last have shown either
            // model type.
            tagsLayout.removeAllViews();
            if( dcRestaurantItemModel.getTags() != null && dcRestaurantItemModel.getTags().size() > 0 ) {
                tagsLayout.setVisibility(View.VISIBLE);

                int count = 0;

                for (final DCTagModel dcTagModel : dcRestaurantItemModel.getTags()) {
                    LinearLayout tagLayout = new LinearLayout(itemView.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_1), 0,
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_1));
                    tagLayout.setLayoutParams(layoutParams);
                    tagLayout.setOrientation(LinearLayout.HORIZONTAL);
                    if( tagLayout.getParent() != null )
                        ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
                    tagsLayout.addView(tagLayout);

                    ImageView tagIconImageView = new ImageView(itemView.getContext());
                    if (dcTagModel.getIconUrl() != null) {
                        int iconWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_12);
                        Picasso.get().load(DCUtils.getResizedImageUrl(dcTagModel.getIconUrl(), iconWidth, iconWidth, 100))
                                .resize(iconWidth, iconWidth).centerInside().into(tagIconImageView);
                    }
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                    layoutParams1.gravity = Gravity.CENTER_VERTICAL;
                    tagIconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    tagIconImageView.setLayoutParams(layoutParams1);
                    if( tagIconImageView.getParent() != null )
                        ((ViewGroup) tagIconImageView.getParent()).removeView(tagIconImageView);
                    tagLayout.addView(tagIconImageView);
                    tagIconImageView.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_15);
                    tagIconImageView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_15);

                    TextView tagNameTextView = new TextView(itemView.getContext());
                    tagNameTextView.setText(dcTagModel.getName());
                    tagNameTextView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.notosans_regular));
                    tagNameTextView.setTextSize(11);
                    tagNameTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.colorGrey53));
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams3.gravity = Gravity.CENTER_VERTICAL;
                    layoutParams3.setMarginEnd(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_8));
                    tagNameTextView.setLayoutParams(layoutParams3);
                    tagNameTextView.getLayoutParams().width = itemView.getContext().getResources().getDisplayMetrics().widthPixels
                            - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_180);
                    if( tagNameTextView.getParent() != null )
                        ((ViewGroup) tagNameTextView.getParent()).removeView(tagNameTextView);
                    tagLayout.addView(tagNameTextView);

                    // Same rule: the arrow and the toggle go on the third row only when there are
                    // more than three tags.
                    if (dcRestaurantItemModel.getTags().size() > 3 && count == 2) {
                        ImageView dropdownImageView = new ImageView(itemView.getContext());
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.gravity = Gravity.CENTER;
                        dropdownImageView.setLayoutParams(layoutParams2);
                        if( dropdownImageView.getParent() != null )
                            ((ViewGroup) dropdownImageView.getParent()).removeView(dropdownImageView);
                        tagLayout.addView(dropdownImageView);
                        dropdownImageView.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_10);
                        dropdownImageView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_10);
                        dropdownImageView.setTag(TAG + position);
                        dropdownImageView.setImageResource(R.drawable.ic_dropdown);
                        dropdownImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                        // Works as in the other branch: the row's view tag is the expanded flag,
                        // rows from index 2 are shown or hidden, and the arrow row stays visible.
                        tagLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 2; i < tagsLayout.getChildCount(); i++) {
                                    View tag = tagsLayout.getChildAt(i);

                                    tag.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);

                                    ImageView clickedDrawable = tag.findViewWithTag(TAG + getBindingAdapterPosition());
                                    if (clickedDrawable != null) {
                                        tag.setVisibility(View.VISIBLE);
                                        clickedDrawable.setRotation(v.getTag() == null ? 180 : 0);
                                    }
                                }

                                if (v.getTag() == null)
                                    v.setTag(TAG + "_layout" + getBindingAdapterPosition());
                                else
                                    v.setTag(null);
                            }
                        });
                    }

                    if (count >= 3)
                        tagLayout.setVisibility(View.GONE);

                    count++;
                }
            }
            else{
                tagsLayout.setVisibility(View.GONE);
            }

            // Reports this DCRestaurantItemModel through the same listener method as the other
            // branch.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null ) {
                        listener.onCollectionItemsDealClicked(dcRestaurantItemModel);
                    }
                }
            });

            // The scroll view is shown only when the slot list has at least one entry.
            if (dcRestaurantItemModel.getAvailableTimeSlots() != null && dcRestaurantItemModel.getAvailableTimeSlots().size() > 0 ) {
                bookableDaysScrollView.setVisibility(View.VISIBLE);
                bookableDaysScrollView.setHorizontalScrollBarEnabled(false);

                // Boxes from the previously bound item are dropped before the new ones are added.
                timeSlotsLayout.removeAllViews();
                // If building any slot throws, the stack trace is printed and the remaining slots
                // are skipped. Boxes already added stay in place, so the row may show only part of
                // the list.
                try {
                    for (final DCTimeslotNewModel dcTimeslotModel : dcRestaurantItemModel.getAvailableTimeSlots()) {
                        final LinearLayout timeSlotLayout = new LinearLayout(itemView.getContext());

                        timeSlotLayout.setOrientation(LinearLayout.HORIZONTAL);
                        timeSlotLayout.setGravity(Gravity.CENTER);
                        // The presence of a formatted discount picks the background here, and the
                        // same test below picks the time text style and decides whether a discount
                        // label is added.
                        if(dcTimeslotModel.getFormatedDiscount() != null)
                            timeSlotLayout.setBackground(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.shape_round_4_dc2224));
                        else
                            timeSlotLayout.setBackground(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.shape_round_4_fffff_dc2224));

                        if( timeSlotLayout.getParent() != null )
                            ((ViewGroup) timeSlotLayout.getParent()).removeView(timeSlotLayout);

                        // The size is set only after addView, because a new view has no layout
                        // params until the LinearLayout parent supplies default ones. That is also
                        // why the cast to LinearLayout.LayoutParams below holds.
                        timeSlotsLayout.addView(timeSlotLayout);
                        timeSlotLayout.getLayoutParams().width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_66);
                        timeSlotLayout.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_30);
                        // The slot model is stored on the box, and the click handler reads it back
                        // from the view rather than from the loop variable.
                        timeSlotLayout.setTag(dcTimeslotModel);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeSlotLayout.getLayoutParams();
                        layoutParams.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_4);

                        TextView timeTextView = new TextView(itemView.getContext());

                        if( timeTextView.getParent() != null )
                            ((ViewGroup) timeTextView.getParent()).removeView(timeTextView);

                        // Added before its own params are set; the explicit params that follow
                        // give it a size_2 left margin.
                        timeSlotLayout.addView(timeTextView);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.leftMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_2);
                        timeTextView.setLayoutParams(layoutParams1);
                        timeTextView.setText(dcTimeslotModel.getFormatedTime());
                        timeTextView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.notosans_regular));

                        // With a discount, the time is 11sp white text centered vertically beside
                        // the discount. Without one, it is 13sp in colorDarkGreyWhite, centered
                        // within the box.
                        if(dcTimeslotModel.getFormatedDiscount() != null) {
                            timeTextView.setGravity(Gravity.CENTER_VERTICAL);
                            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                            timeTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                        }
                        else {
                            timeTextView.setGravity(Gravity.CENTER);
                            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            timeTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorDarkGreyWhite));
                        }

                        // The discount label follows the time inside the box in bold 13sp white
                        // with a size_2 right margin. For example, a slot with time "18:00" and
                        // discount "-20%" shows "18:00" then "-20%" on the filled background.
                        if(dcTimeslotModel.getFormatedDiscount() != null) {
                            TextView discountAmountTextView = new TextView(itemView.getContext());

                            if( discountAmountTextView.getParent() != null )
                                ((ViewGroup) discountAmountTextView.getParent()).removeView(discountAmountTextView);

                            timeSlotLayout.addView(discountAmountTextView);
                            discountAmountTextView.setText(dcTimeslotModel.getFormatedDiscount());
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                    , LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.size_2);
                            discountAmountTextView.setLayoutParams(layoutParams2);
                            discountAmountTextView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.notosans_bold));
                            discountAmountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            discountAmountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                            discountAmountTextView.setGravity(Gravity.CENTER_VERTICAL);
                        }

                        // Passes the restaurant and the slot model stored on this box to
                        // onCollectionItemsAvailableTimeSlotSelected; with a null listener, the
                        // tap is ignored.
                        timeSlotLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if( timeSlotLayout.getTag() != null && timeSlotLayout.getTag() instanceof DCTimeslotNewModel &&
                                        listener != null ) {
                                    listener.onCollectionItemsAvailableTimeSlotSelected(dcRestaurantItemModel, (DCTimeslotNewModel) timeSlotLayout.getTag());
                                }
                            }
                        });
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            else{
                bookableDaysScrollView.setVisibility(View.GONE);
            }

            // This model type never shows the ad label.
            adTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the layout params of swipeLayout rather than those of itemView.
     */
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        swipeLayout.setLayoutParams(layoutParams);
    }
}
