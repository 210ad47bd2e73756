/*
 * Receives the restaurant a review belongs to and fills the review detail header with it. It shows
 * the restaurant card in place of the deal card, then sets the cover image, cuisines, name,
 * average price, address, rating and distance. Last it builds a list of tag rows one view at a
 * time. Text fields are set only when their value is present, so a missing value leaves what the
 * layout already shows. With more than three tags, rows after the third are hidden and the third
 * row carries a down arrow and a toggle handler.
 */
package asia.diningcity.android.fragments.home;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import fonts.FontLoader;
import imaging.ImageOptions;
import transforms.ImageTransformation;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReviewDetailSubscriber extends DisposableObserver {
    private final DCReviewDetailFragment fragment;

    ReviewDetailSubscriber(final DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCRestaurantModel obj = (DCRestaurantModel) o;
        // A response that arrives after the fragment is detached is dropped, because building the
        // header needs a context and resources.
        if (fragment.getContext() != null) {
            fragment.restaurantModel = obj;
            setViewHeader();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged, and the header keeps its current state.
        if (e.getLocalizedMessage() != null)
            Log.d("DCReviewDetailFragment", e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }

    private void setViewHeader() {
        if (fragment.getContext() == null || fragment.restaurantModel == null)
            return;

        fragment.restaurantContainer.setVisibility(View.VISIBLE);
        fragment.restaurantContainer.setOnClickListener(new ReviewDetailClickListener2(fragment));
        // Restaurant and deal cards are shown one at a time; ReviewDealCallback makes the opposite
        // swap.
        fragment.dealContainer.setVisibility(View.GONE);
        fragment.restaurantContainer.setOnClickListener(new ReviewDetailClickListener(fragment));

        if (fragment.restaurantModel.getCover() != null) {
            // The same width and height go into the resized image URL and into Picasso's resize
            // and center crop.
            int squareSize = fragment.getResources().getDimensionPixelSize(R.dimen.large_avatar_size);
            int height = fragment.getResources().getDimensionPixelSize(R.dimen.list_image_small_height);
            ImageOptions options = new ImageOptions();
            options.setCornerRadius(1f);
            options.oval = false;
            ImageTransformation transformation = new ImageTransformation(options);
            RequestCreator creator = Picasso.get()
                    .load(AppUtils.buildResizedImageUrl(squareSize, height, fragment.restaurantModel.getCover()));
            creator.resize(squareSize, height);
            creator.centerCrop();
            creator.transform(transformation);
            // No callback is attached, so a failed cover load is not reported.
            creator.into(fragment.restaurantIcon, null);
        }
        String cuisinesString = fragment.restaurantModel.getCuisinesString();
        if (cuisinesString != null) {
            fragment.cuisinesTextView.setText(cuisinesString);
        }
        if (fragment.restaurantModel.getName() != null) {
            fragment.restaurantNameText.setText(fragment.restaurantModel.getName());
        }
        // The server-formatted average price comes first. The raw number is the fallback and gets
        // the currency symbol here; a raw price of 200 gives the label, a space, the symbol, a
        // space, then 200.
        if (fragment.restaurantModel.getFormatAvgPrice() != null) {
            fragment.priceTextView.setText(fragment.getString(R.string.statistics_avg_price) + " " + fragment.restaurantModel.getFormatAvgPrice());
        } else if (fragment.restaurantModel.getAvgPrice() != null) {
            fragment.priceTextView.setText(fragment.getString(R.string.statistics_avg_price) + " " + AppUtils.getCurrencySymbol(fragment.getContext()) + " " + fragment.restaurantModel.getAvgPrice());
        }
        // The address is set only for a non-empty location name.
        if (fragment.restaurantModel.getLocation() != null && fragment.restaurantModel.getLocation().getName() != null && !fragment.restaurantModel.getLocation().getName().isEmpty()) {
            fragment.addressText.setText(fragment.restaurantModel.getLocation().getName());
        }

        // Rating
        if (fragment.restaurantModel.getRatingsAvg() > 0) {
            // Formats to one decimal place, so 4.26 becomes 4.3; an average of zero or below shows
            // 0.0.
            fragment.ratingTextView.setText(String.format("%.01f", fragment.restaurantModel.getRatingsAvg()));
        } else {
            fragment.ratingTextView.setText("0.0");
        }

        // SRC_ATOP keeps the icon's shape and replaces its colour with the grey.
        fragment.distanceIconView.setColorFilter(fragment.getContext().getColor(R.color.text_grey_2), PorterDuff.Mode.SRC_ATOP);
        Double distance = AppUtils.distanceToUserKm(fragment.restaurantModel.getLat(), fragment.restaurantModel.getLng());
        // Distances above 999 km show as 999+km; otherwise the Double is printed as is, so 3.5
        // gives 3.5km and 1200.0 gives 999+km.
        fragment.distanceTextView.setText((distance > 999 ? "999+" : distance) + "km");

        // Tags
        fragment.tagsLayout.removeAllViews();
        // Old tag rows were cleared just before this, so a repeated response does not stack
        // duplicates; an empty or missing tag list hides the whole container.
        if (fragment.restaurantModel.getTags() != null && fragment.restaurantModel.getTags().size() > 0) {
            fragment.tagsLayout.setVisibility(View.VISIBLE);
            // count is the zero-based index of the current tag; it picks the third row for the
            // arrow and hides rows from the fourth on.
            int count = 0;
            for (DCTagModel tag : fragment.restaurantModel.getTags()) {
                // Each tag gets a horizontal row with small top and bottom margins. The row holds
                // an icon, the name and, on the third row, the toggle arrow.
                LinearLayout tagView = new LinearLayout(fragment.getContext());
                tagView.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams tagViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagViewLayout.setMargins(0, fragment.getResources().getDimensionPixelSize(R.dimen.small_margin), 0, fragment.getResources().getDimensionPixelSize(R.dimen.small_margin));
                tagView.setLayoutParams(tagViewLayout);
                if (tagView.getParent() != null) {
                    ((ViewGroup) tagView.getParent()).removeView(tagView);
                }
                fragment.tagsLayout.addView(tagView);

                ImageView tagIcon = new ImageView(fragment.getContext());
                // The icon image loads only when a URL exists, but the ImageView is added either
                // way.
                if (tag.getIconUrl() != null) {
                    final int squareSize = fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                    RequestCreator iconCreator = Picasso.get()
                            .load(AppUtils.buildResizedImageUrl(squareSize, squareSize, tag.getIconUrl()));
                    iconCreator.resize(squareSize, squareSize);
                    iconCreator.centerCrop();
                    iconCreator.into(tagIcon, null);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_margins), 0);
                params.gravity = Gravity.TOP;
                tagIcon.setLayoutParams(params);
                if (tagIcon.getParent() != null) {
                    ((ViewGroup) tagIcon.getParent()).removeView(tagIcon);
                }
                tagView.addView(tagIcon);
                // The icon box is fixed to the tag icon size even when no image loaded, so the
                // names in all rows start at the same indent.
                tagIcon.getLayoutParams().width = fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_size);
                tagIcon.getLayoutParams().height = fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_size);

                TextView tagText = new TextView(fragment.getContext());
                tagText.setText(tag.getName());
                Typeface boldFont = FontLoader.load(R.font.opensans_semibold, fragment.getContext());
                tagText.setTypeface(boldFont);
                // With setTextSize the value 12 is in scaled pixels, the default unit.
                tagText.setTextSize(12);
                tagText.setTextColor(fragment.getResources().getColor(R.color.text_grey));

                LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textparams.gravity = Gravity.CENTER_VERTICAL;
                textparams.setMarginEnd(fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_margins));
                tagText.setLayoutParams(textparams);
                // Each name gets a fixed width: the screen width minus a set dimension. For
                // example, a 1080-pixel screen and a 300-pixel dimension give 780 pixels, and
                // longer names wrap inside that width.
                int screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
                screenWidth = screenWidth - fragment.getResources().getDimensionPixelSize(R.dimen.dimen_screen_width);

                tagText.getLayoutParams().width = screenWidth;
                if (tagText.getParent() != null) {
                    ((ViewGroup) tagText.getParent()).removeView(tagText);
                }
                tagView.addView(tagText);

                // The arrow appears only when there are more than three tags, on the third row
                // (count 2). With five tags, rows 0 to 2 show, the arrow sits on row 2, and rows 3
                // and 4 are hidden; with exactly three tags there is no arrow.
                if (fragment.restaurantModel.getTags().size() > 3 && count == 2) {
                    ImageView toggleArrow = new ImageView(fragment.getContext());
                    LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    toggleParams.gravity = Gravity.CENTER;
                    toggleArrow.setLayoutParams(toggleParams);
                    if (toggleArrow.getParent() != null) {
                        ((ViewGroup) toggleArrow.getParent()).removeView(toggleArrow);
                    }
                    tagView.addView(toggleArrow);

                    toggleArrow.getLayoutParams().width = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_width);
                    toggleArrow.getLayoutParams().height = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_width);
                    toggleArrow.setTag("DCReviewDetailFragment");
                    toggleArrow.setImageResource(R.drawable.ic_arrow_down);
                    // CENTER_INSIDE scales the arrow down only when it is larger than the square
                    // box and never scales it up.
                    toggleArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The toggle listener is set on the whole third row, not only on the arrow.
                    tagView.setOnClickListener(new ReviewToggleClickListener(fragment));
                }
                // Rows from the fourth on are still added to the layout, only hidden.
                if (count >= 3) {
                    tagView.setVisibility(View.GONE);
                }
                count++;
            }
        } else {
            fragment.tagsLayout.setVisibility(View.GONE);
        }
    }
}
