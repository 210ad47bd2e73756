/*
 * Feeds a list of restaurant cards to a recycler view, with an optional footer row at the end. The
 * constructor copies the given restaurants into items through rebuildItems and appends Boolean
 * true as the footer marker. getItemViewType maps each entry by its runtime class to an action,
 * restaurant or advertisement view type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills a restaurant card from one of three model classes, each in its own
 * branch: cover image, text fields, rating, distance and a collapsible list of tag rows, plus a
 * strip of time slots for DCRestaurantItemModel only. Binding the footer calls
 * footerSheet.onActionClicked, and advertisement rows get no binding at all.
 */
package asia.diningcity.android.adapters;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.AppUtils;

import colors.ColorLoader;
import app.platform.util.CompatUtils;
import fonts.FontLoader;
import imaging.ImageOptions;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;
import transforms.ImageTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Keeps two lists: restaurants as the caller supplied it, and items, the list the adapter actually
 * indexes. Every count, position and view type comes from items, so the two agree only after
 * rebuildItems has run.
 */
public class BrowseRestaurantAdapter
    extends RecyclerAdapterBase {

  /**
   * View type numbers returned by getItemViewType and checked in onCreateViewHolder and
   * onBindViewHolder. VIEW_ACTION is also the fallback for any entry that is not a known model and
   * for positions past the end of items.
   */
  private static final int VIEW_ACTION = 1;
  private static final int VIEW_RESTAURANT = 2;
  private static final int VIEW_ADVERTISEMENT = 3;

  /**
   * Evaluates to "BrowseRestaurantAdapter" and prefixes the string tags set on the see-more arrow
   * views.
   */
  public final String tag = BrowseRestaurantAdapter.class.getSimpleName();

  /**
   * Supplies resources, strings, fonts and colours for every binding, and is the context for every
   * view created in code.
   */
  public final FragmentActivity activity;
  /**
   * Source list as the caller gave it. It may be null, which rebuildItems treats as empty.
   * Reassigning it changes nothing on screen until rebuildItems runs again.
   */
  public ArrayList restaurants;
  /**
   * Null counts as false in rebuildItems.
   */
  public Boolean showFooter;
  /**
   * Holds restaurant models, possibly DCAdvertisementModel objects, and at most one trailing
   * Boolean true as the footer. The field is final and created in the constructor, so it is not
   * null once the constructor has run.
   */
  public final ArrayList items;
  /**
   * Created once from activity and reused by onCreateViewHolder for every row layout.
   */
  public final LayoutInflater inflater;
  public final DCBrowseSheetFragment primarySheet;
  /**
   * Called back each time the footer row is bound. It may be null, and then binding the footer
   * does nothing.
   */
  public final DCBrowseSheetFragment footerSheet;

  /**
   * Stores the arguments and fills items at once, so the adapter has its full row list before
   * anything asks for a count or a view type.
   */
  public BrowseRestaurantAdapter(FragmentActivity activity,
      ArrayList restaurants, Boolean showFooter,
      DCBrowseSheetFragment primarySheet,
      DCBrowseSheetFragment footerSheet) {

    this.activity = activity;
    this.restaurants = restaurants;
    this.showFooter = showFooter;
    items = new ArrayList<>();
    inflater = LayoutInflater.from(activity);
    this.primarySheet = primarySheet;
    this.footerSheet = footerSheet;

    // items must already exist here, because rebuildItems clears it and fills it.
    rebuildItems();
  }

  /**
   * Counts items, not restaurants, so the footer adds one: three restaurants with showFooter true
   * give 4.
   */
  @Override
  public final int getItemCount() {
    if (items == null) {
      return 0;
    }

    return items.size();
  }

  /**
   * Classifies each entry by its runtime class, not by its position.
   */
  @Override
  public final int getItemViewType(int position) {
    // An empty list or an index at or beyond items.size() falls through to VIEW_ACTION instead of
    // throwing.
    if (items != null && !items.isEmpty() && items.size() > position) {
      Object item = items.get(position);
      // Three separate model classes share the restaurant card layout. onBindViewHolder then tells
      // them apart again with its own instanceof chain.
      if (item instanceof DCRestaurantModel || item instanceof DCRestaurantV2Model || item instanceof DCRestaurantItemModel) {
        return VIEW_RESTAURANT;
      } else if (item instanceof DCAdvertisementModel) {
        return VIEW_ADVERTISEMENT;
      } else {
        // The footer marker Boolean true ends up here, as would any other entry that matches no
        // model class.
        return VIEW_ACTION;
      }
    } else {
      return VIEW_ACTION;
    }
  }

  /**
   * What happens depends on the view type. The footer only triggers a callback, advertisement rows
   * are left untouched, and restaurant rows are filled field by field from whichever of the three
   * model classes sits at this position.
   */
  @Override
  public final void onBindViewHolder(BaseViewHolder holder, final int position) {

    // footerSheet.onActionClicked runs whenever this method binds the footer row, with no tap
    // involved.
    if (getItemViewType(position) == VIEW_ACTION) {

      if (footerSheet != null) {
        footerSheet.onActionClicked();
      }

    } else if (getItemViewType(position) == VIEW_RESTAURANT) {

      // This cast holds because onCreateViewHolder builds a RestaurantViewHolder for
      // VIEW_RESTAURANT.
      RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;

      Object item = items.get(position);

      // DCRestaurantItemModel is tested first. Of the three classes it is the only one whose
      // branch fills the time-slot strip.
      if (item instanceof DCRestaurantItemModel) {

        DCRestaurantItemModel restaurant = (DCRestaurantItemModel) item;

        // Cover Image
        int widthPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_px);
        // The target pixel size of the cover. It is used both to build the request URL through
        // AppUtils.buildResizedImageUrl and for Picasso's own resize.
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_height_px);

        // With a null cover URL no request is made and coverImage is not touched.
        if (restaurant.getCoverUrl() != null) {

          // The corner radius of 1.0 and the non-oval shape go to ImageTransformation, which
          // Picasso applies to the bitmap after its resize and centerCrop.
          ImageOptions imgOptions = new ImageOptions();
          imgOptions.setCornerRadius(1.0F);
          imgOptions.oval = false;
          ImageTransformation imgTransform = new ImageTransformation(imgOptions);

          RequestCreator request = Picasso
              .get()
              .load(AppUtils.buildResizedImageUrl(widthPx, heightPx, restaurant.getCoverUrl()));
          request.resize(widthPx, heightPx);
          request.centerCrop();
          request.transform(imgTransform);
          // into starts the asynchronous load. Picasso drops any earlier request aimed at the same
          // ImageView, so a reused holder does not later receive the previous row's cover.
          request.into(restaurantViewHolder.coverImage);
        }

        // Cuisines String
        String cuisinesString = restaurant.getCuisinesString();
        if (cuisinesString != null) {
          restaurantViewHolder.cuisinesText.setText(cuisinesString);
        }

        // Name
        if (restaurant.getName() != null) {
          restaurantViewHolder.nameText.setText(restaurant.getName());
        }

        // Price
        if (restaurant.formatAvgPrice != null) {
          // A preformatted price is preferred. Otherwise the currency symbol is placed directly
          // before the raw average, so an average of 200 shows the label, a space, the symbol and
          // 200 with no gap. With neither value the text is left unchanged.
          restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
              + " " + restaurant.getFormatAvgPrice());
        } else if (restaurant.getAvgPrice() != null) {
          restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
              + " " + AppUtils.getCurrencySymbol(activity) + restaurant.getAvgPrice());
        }

        // Location
        if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
          restaurantViewHolder.locationText.setText(restaurant.getLocation().getName());
        }

        // Review
        LinearLayout.LayoutParams reviewLayoutParams = (LinearLayout.LayoutParams) restaurantViewHolder.reviewText.getLayoutParams();

        // A null or zero rating takes the unrated path below.
        if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0.0) {

          // The precision in "%.01f" reads as 1, so 3.96 shows as "4.0". String.format uses the
          // default locale, so the decimal separator may be a comma.
          String ratings = String.format("%.01f", restaurant.getRatingsAvg());
          restaurantViewHolder.ratingText.setText(ratings);
          restaurantViewHolder.ratingText.setVisibility(View.VISIBLE);
          restaurantViewHolder.reviewText.setText(R.string.review_text_2);
          // With a rating shown, the review text's bottom margin drops to 0. Without one it gets 2
          // dp converted to pixels by AppUtils.dpToPx.
          reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, (int) 0);
        } else {
          restaurantViewHolder.ratingText.setVisibility(View.GONE);
          restaurantViewHolder.reviewText.setText(R.string.rating_view);
          reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, AppUtils.dpToPx(2, restaurantViewHolder.itemView.getContext()));
        }

        // The params were edited in place, so they are set back on the view to request a new
        // layout pass.
        restaurantViewHolder.reviewText.setLayoutParams(reviewLayoutParams);

        // Distance
        String distance = AppUtils.formatDistance(restaurant.getDistance());
        // The distance text is overwritten on every bind, whatever getDistance returns.
        restaurantViewHolder.distanceText.setText(distance);

        // Tags
        LinearLayout tagsLayout = restaurantViewHolder.tagsLayout;
        // Tag rows are rebuilt from scratch on each bind. Clearing first stops rows from an
        // earlier bind of this holder from piling up.
        tagsLayout.removeAllViews();

        // With a null or empty tag list, the whole tag area is hidden.
        if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {
          tagsLayout.setVisibility(View.VISIBLE);

          // Zero-based index of the current tag. It decides both where the arrows go and which
          // rows start hidden.
          int tagCount = 0;

          for (DCTagModel tagModel : restaurant.getTags()) {

            // One horizontal row per tag: the icon, then the name, and on some rows an arrow.
            LinearLayout detailLayout = new LinearLayout(activity);
            detailLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

            // Each row gets the same dimen_set_margins gap above and below.
            layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins), 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins));
            detailLayout.setLayoutParams(layoutParams);

            if (detailLayout.getParent() != null) {
              ((ViewGroup) detailLayout.getParent()).removeView(detailLayout);
            }

            tagsLayout.addView(detailLayout);

            // Icon
            ImageView iconImageView = new ImageView(activity);
            // A tag without an icon URL still gets an empty ImageView of the same size, so its
            // name starts at the same offset as the others.
            if (tagModel.getIconUrl() != null) {

              // The icon is requested as a dimen_icon_width_2 square and fitted with centerInside.
              // The view itself is then sized to dimen_width_3 after it is added.
              int iconWidth = activity.getResources().getDimensionPixelSize(R.dimen.dimen_icon_width_2);
              RequestCreator request = Picasso
                  .get()
                  .load(AppUtils.buildResizedImageUrl(
                      iconWidth,
                      iconWidth,
                      tagModel.getIconUrl()));
              request.resize(iconWidth, iconWidth);
              request.centerInside();
              request.into(iconImageView);
            }

            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

            iconLayoutParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_3), 0);
            iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            iconImageView.setLayoutParams(iconLayoutParams);
            iconImageView.setScaleType(ImageView.ScaleType.CENTER);

            if (iconImageView.getParent() != null) {
              ((ViewGroup) iconImageView.getParent()).removeView(iconImageView);
            }

            detailLayout.addView(iconImageView);

            // Reset params
            iconImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);
            iconImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);

            // Info
            TextView infoTextView = new TextView(activity);
            infoTextView.setText(tagModel.getName());
            Typeface text_font = FontLoader.loadFont(R.font.notosans_regular, activity);
            infoTextView.setTypeface(text_font);
            // setTextSize with a bare float is in sp, so this is 11 sp.
            infoTextView.setTextSize(11);
            infoTextView.setTextColor(activity.getResources().getColor(R.color.color_set_color_filter_2));

            LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            infoLayoutParams.weight = 1;
            infoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            infoLayoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margin_end));

            infoTextView.setLayoutParams(infoLayoutParams);
            // Weight 1 is set, but the width is then fixed to the display width in pixels minus
            // dimen_screen_width. On a 1080 px display with that dimension at 200 px, the name
            // gets 880 px.
            infoTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dimen_screen_width);

            if (infoTextView.getParent() != null) {
              ((ViewGroup) infoTextView.getParent()).removeView(infoTextView);
            }

            detailLayout.addView(infoTextView);

            // See more arrow
            if (restaurant.getTags().size() > 3 && (tagCount == 2 || tagCount == restaurant.getTags().size() - 1)) {

              // Arrows appear only when there are more than three tags, and then on the row at
              // index 2 and on the last row. With five tags the arrows sit on rows 2 and 4, and
              // rows 3 and 4 start hidden. With four tags rows 2 and 3 both get one. With exactly
              // three, none is drawn. The tap handler goes on the whole row, not on the arrow, and
              // receives this adapter, the holder, the position and the model.
              ImageView arrowImageView = new ImageView(activity);
              LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);

              // END combined with CENTER_VERTICAL puts the arrow at the far end of the row, after
              // the weighted name.
              arrowLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
              arrowImageView.setLayoutParams(arrowLayoutParams);

              if (arrowImageView.getParent() != null) {
                ((ViewGroup) arrowImageView.getParent()).removeView(arrowImageView);
              }

              detailLayout.addView(arrowImageView);

              arrowImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);
              arrowImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);

              // The arrow's view tag joins tag, the adapter position and the tag index, so
              // position 7, index 2 gives "BrowseRestaurantAdapter7_2". The underscore keeps
              // position 1, index 12 apart from position 11, index 2.
              arrowImageView.setTag(tag + position + "_" + tagCount);
              arrowImageView.setImageResource(R.drawable.ic_arrow_image_view);

              // SRC_ATOP tints the visible pixels of the arrow drawable with the loaded colour.
              arrowImageView.setColorFilter(ColorLoader.loadColor(R.color.color_set_image_tint_list, activity), PorterDuff.Mode.SRC_ATOP);

              // The arrow on the last tag is turned 180 degrees, so it points the opposite way to
              // the one on the third row.
              if (tagCount == restaurant.getTags().size() - 1) {
                arrowImageView.setRotation(180f);
              } else {
                arrowImageView.setRotation(0f);
              }

              arrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

              // Arrow Onclick
              detailLayout.setOnClickListener(new ExpandRowClickListener(this, restaurantViewHolder, position, restaurant));
            }

            // Only the first three tags are shown initially
            if (tagCount >= 3) {
              detailLayout.setVisibility(View.GONE);
            }

            // The index is incremented only after both checks above, so they always see the index
            // of the current tag.
            tagCount++;
          }
        } else {
          tagsLayout.setVisibility(View.GONE);
        }

        // Card Onclick
        RestaurantClickListener4 listener = new RestaurantClickListener4(this, restaurant);
        // The card listener is replaced on every bind, so it always holds the model for the
        // current position.
        restaurantViewHolder.cardLayout.setOnClickListener(listener);

        // Time Slot
        if (restaurant.getAvailableTimeSlots() != null  && restaurant.getAvailableTimeSlots().size() > 0) {
          // Only this branch fills the time-slot strip; the other two branches hide it.
          restaurantViewHolder.timeSlotsScroll.setVisibility(View.VISIBLE);
          restaurantViewHolder.timeSlotsScroll.setHorizontalScrollBarEnabled(false);
          // Slot views are rebuilt on every bind, as the tag rows are.
          restaurantViewHolder.timeSlotsLayout.removeAllViews();

          // Any exception while building slots is printed and swallowed. Slots added before the
          // failure stay visible, the rest are skipped, and binding goes on to the ad badge.
          try {

            for (DCTimeslotNewModel timeSlot : restaurant.getAvailableTimeSlots()) {

              // Each slot is a vertical pair: the time on top, and the discount or a seat count
              // below it.
              final LinearLayout timeslotLayout = new LinearLayout(activity);
              timeslotLayout.setOrientation(LinearLayout.VERTICAL);

              // The background depends on whether a formatted discount exists. The same test later
              // picks the fonts and colours of both lines.
              if (timeSlot.getFormatedDiscount() != null) {
                timeslotLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_9, activity));
              } else {
                timeslotLayout.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_10, activity));
              }

              if (timeslotLayout.getParent() != null) {
                ((ViewGroup) timeslotLayout.getParent()).removeView(timeslotLayout);
              }

              restaurantViewHolder.timeSlotsLayout.addView(timeslotLayout);
              // addView without params gives the child LinearLayout params from its LinearLayout
              // parent. That is why the width, the height and the cast for the right margin below
              // work on them.
              timeslotLayout.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_6);
              timeslotLayout.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margin_start);

              // The slot model is stored on its own view, and that same view is handed to
              // TimeslotClickListener.
              timeslotLayout.setTag(timeSlot);
              ((LinearLayout.LayoutParams) timeslotLayout.getLayoutParams()).rightMargin = (int) activity.getResources().getDimensionPixelSize(R.dimen.dimen_right_margin);

              // Time
              TextView timeTextView = new TextView(activity);

              if (timeTextView.getParent() != null) {
                ((ViewGroup) timeTextView.getParent()).removeView(timeTextView);
              }
              timeslotLayout.addView(timeTextView);

              Typeface time_font = FontLoader.loadFont(R.font.notosans_medium, activity);
              timeTextView.setTypeface(time_font);
              // 12 sp, given with an explicit unit this time.
              timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

              LinearLayout.LayoutParams timeViewLayoutParam = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);
              timeViewLayoutParam.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.dimen_top_margin);
              // A direction set on margin params only changes how the start and end margins of
              // this view resolve.
              timeViewLayoutParam.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

              timeTextView.setLayoutParams(timeViewLayoutParam);
              timeTextView.setText(timeSlot.getFormatedTime());
              // The time sits at the bottom of its area and the second line at the top of its own,
              // so the two lines meet in the middle of the slot.
              timeTextView.setGravity(Gravity.CENTER | Gravity.BOTTOM);

              if (timeSlot.getFormatedDiscount() != null) {
                timeTextView.setTextColor(ColorLoader.loadColor(R.color.color_set_color_filter_7, activity));
              } else {
                timeTextView.setTextColor(ColorLoader.loadColor(R.color.color_set_image_tint_list, activity));
              }

              // Discount
              TextView discountTextView = new TextView(activity);

              if (discountTextView.getParent() != null) {
                ((ViewGroup) discountTextView.getParent()).removeView(discountTextView);
              }
              timeslotLayout.addView(discountTextView);

              // The discount is set first. When it is null, the else branch below replaces it with
              // a seat count.
              discountTextView.setText(timeSlot.getFormatedDiscount());

              discountTextView.setLayoutParams(new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));

              if (timeSlot.getFormatedDiscount() != null) {
                discountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                Typeface discount_font = FontLoader.loadFont(R.font.notosans_bold, activity);
                discountTextView.setTypeface(discount_font);
                discountTextView.setTextColor(ColorLoader.loadColor(R.color.color_set_color_filter_7, activity));
              } else {
                Typeface time_font2 = FontLoader.loadFont(R.font.notosans_medium, activity);
                discountTextView.setTypeface(time_font2);
                discountTextView.setTextColor(ColorLoader.loadColor(R.color.color_foreground_color_span_4, activity));

                // A singular or plural string follows the seat count: 1 gives "1 " plus get_seats,
                // 4 gives "4 " plus get_seats_2. Zero also takes the plural form.
                if (timeSlot.getSeats() == 1) {
                  discountTextView.setText(timeSlot.getSeats() + " " + activity.getString(R.string.get_seats));
                } else {
                  discountTextView.setText(timeSlot.getSeats() + " " + activity.getString(R.string.get_seats_2));
                }
              }
              discountTextView.setGravity(Gravity.CENTER | Gravity.TOP);

              // Each slot gets its own listener, holding the adapter, the slot view and the
              // restaurant.
              timeslotLayout.setOnClickListener(new TimeslotClickListener(this, timeslotLayout, restaurant));
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }

        } else {
          restaurantViewHolder.timeSlotsScroll.setVisibility(View.GONE);
        }
        // This model class never shows the ad badge.
        restaurantViewHolder.adBadge.setVisibility(View.GONE);
      } else if (item instanceof DCRestaurantV2Model) {

        // Mirrors the branch above, with these differences: the cover comes from getCover, the
        // price line is always written, missing location text is cleared, the colours and listener
        // classes differ, and no time slots are shown.
        DCRestaurantV2Model restaurant = (DCRestaurantV2Model) item;

        if (restaurant != null) {

          // Cover Image
          if (restaurant.getCover() != null) {

            int widthPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_px);
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_height_px);

            ImageOptions imgOptions = new ImageOptions();
            imgOptions.setCornerRadius(1.0F);
            imgOptions.oval = false;
            ImageTransformation imgTransform = new ImageTransformation(imgOptions);

            RequestCreator request = Picasso
                .get()
                .load(AppUtils.buildResizedImageUrl(widthPx, heightPx, restaurant.getCover()));
            request.resize(widthPx, heightPx);
            request.centerCrop();
            request.transform(imgTransform);
            request.into(restaurantViewHolder.coverImage);
          }

          // Cuisines String
          String cuisinesString = restaurant.getCuisinesString();
          if (cuisinesString != null) {
            restaurantViewHolder.cuisinesText.setText(cuisinesString);
          }

          // Name
          if (restaurant.getName() != null) {
            restaurantViewHolder.nameText.setText(restaurant.getName());
          }

          // Price
          if (restaurant.getFormatAvgPrice() != null) {
            // Without a formatted price, the fallback line is always written, whatever getAvgPrice
            // returns.
            restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
                + " " + restaurant.getFormatAvgPrice());
          } else {
            restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
                + " " + AppUtils.getCurrencySymbol(activity) + restaurant.getAvgPrice());
          }

          // Location
          if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
            restaurantViewHolder.locationText.setText(restaurant.getLocation().getName());
          } else {
            // Clearing here means a reused holder does not keep another row's location when this
            // model has none.
            restaurantViewHolder.locationText.setText("");
          }

          // Review
          LinearLayout.LayoutParams reviewLayoutParams = (LinearLayout.LayoutParams) restaurantViewHolder.reviewText.getLayoutParams();
          // The rating is compared directly, without a null test. "%.1f" gives the same
          // one-decimal result as "%.01f" in the other branches.
          if (restaurant.getRatingsAvg() > 0.0) {

            String ratings = String.format("%.1f", restaurant.getRatingsAvg());
            restaurantViewHolder.ratingText.setText(ratings);
            restaurantViewHolder.ratingText.setVisibility(View.VISIBLE);
            restaurantViewHolder.reviewText.setText(R.string.review_text_2);
            reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, (int) 0);
          } else {
            restaurantViewHolder.ratingText.setVisibility(View.GONE);
            restaurantViewHolder.reviewText.setText(R.string.rating_view);
            reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, AppUtils.dpToPx(2, restaurantViewHolder.itemView.getContext()));
          }

          restaurantViewHolder.reviewText.setLayoutParams(reviewLayoutParams);

          // Distance
          String distance = AppUtils.formatDistance(restaurant.getDistance());
          restaurantViewHolder.distanceText.setText(distance);

          // Tags
          LinearLayout tagsLayout = restaurantViewHolder.tagsLayout;
          tagsLayout.removeAllViews();

          if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {

            tagsLayout.setVisibility(View.VISIBLE);

            int tagCount = 0;

            for (DCTagModel tagModel : restaurant.getTags()) {

              LinearLayout detailLayout = new LinearLayout(activity);
              detailLayout.setOrientation(LinearLayout.HORIZONTAL);

              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);

              layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins), 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins));
              detailLayout.setLayoutParams(layoutParams);

              if (detailLayout.getParent() != null) {
                ((ViewGroup) detailLayout.getParent()).removeView(detailLayout);
              }

              tagsLayout.addView(detailLayout);

              // Icon
              ImageView iconImageView = new ImageView(activity);
              if (tagModel.getIconUrl() != null) {
                int iconWidth = activity.getResources().getDimensionPixelSize(R.dimen.dimen_icon_width_2);
                RequestCreator request = Picasso
                    .get()
                    .load(AppUtils.buildResizedImageUrl(
                        iconWidth,
                        iconWidth,
                        tagModel.getIconUrl()));
                request.resize(iconWidth, iconWidth);
                request.centerInside();
                request.into(iconImageView);
              }

              LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
              iconLayoutParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_3), 0);
              iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
              iconImageView.setScaleType(ImageView.ScaleType.CENTER);

              iconImageView.setLayoutParams(iconLayoutParams);

              if (iconImageView.getParent() != null) {
                ((ViewGroup) iconImageView.getParent()).removeView(iconImageView);
              }
              detailLayout.addView(iconImageView);

              // Reset params
              iconImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);
              iconImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);

              // Info
              TextView infoTextView = new TextView(activity);
              infoTextView.setText(tagModel.getName());
              Typeface text_font = FontLoader.loadFont(R.font.notosans_regular, activity);
              infoTextView.setTypeface(text_font);
              infoTextView.setTextSize(11);
              infoTextView.setTextColor(activity.getResources().getColor(R.color.color_browse_restaurant_adapter_2));

              // Width 0 with weight 1 is the usual LinearLayout way to share leftover space. Two
              // steps later, though, the width is overwritten with the display-based value, as in
              // the branch above.
              LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                  0,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
              infoLayoutParams.weight = 1;
              infoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
              infoLayoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margin_end));

              infoTextView.setLayoutParams(infoLayoutParams);
              infoTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dimen_screen_width);

              if (infoTextView.getParent() != null) {
                ((ViewGroup) infoTextView.getParent()).removeView(infoTextView);
              }

              detailLayout.addView(infoTextView);

              // See more arrow
              if (restaurant.getTags().size() > 3 && (tagCount == 2 || tagCount == restaurant.getTags().size() - 1)) {

                ImageView arrowImageView = new ImageView(activity);
                LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                arrowLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                arrowImageView.setLayoutParams(arrowLayoutParams);

                if (arrowImageView.getParent() != null) {
                  ((ViewGroup) arrowImageView.getParent()).removeView(arrowImageView);
                }
                detailLayout.addView(arrowImageView);

                arrowImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);
                arrowImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);
                arrowImageView.setTag(tag + position + "_" + tagCount);
                arrowImageView.setImageResource(R.drawable.ic_arrow_image_view);

                arrowImageView.setColorFilter(ColorLoader.loadColor(R.color.color_set_image_tint_list, activity), PorterDuff.Mode.SRC_ATOP);

                if (tagCount == restaurant.getTags().size() - 1) {
                  arrowImageView.setRotation(180f);
                } else {
                  arrowImageView.setRotation(0f);
                }
                arrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // Arrow Onclick
                detailLayout.setOnClickListener(new ExpandClickListener(this, restaurantViewHolder, position, restaurant));
              }

              // Only the first three tags are shown initially
              if (tagCount >= 3) {
                detailLayout.setVisibility(View.GONE);
              }
              tagCount++;
            }
          } else {
            tagsLayout.setVisibility(View.GONE);
          }

          // V2 models never show the ad badge.
          restaurantViewHolder.adBadge.setVisibility(View.GONE);

          // Card Onclick
          RestaurantClickListener listener = new RestaurantClickListener(this, restaurant);
          restaurantViewHolder.cardLayout.setOnClickListener(listener);
        }
        // This sits outside the null check, so every V2 row hides the time-slot strip.
        restaurantViewHolder.timeSlotsScroll.setVisibility(View.GONE);

      } else if (item instanceof DCRestaurantModel) {

        // The same card steps again, except that the ad badge follows the model's isRestaurantAd
        // flag.
        DCRestaurantModel restaurant = (DCRestaurantModel) item;

        // Cover Image
        if (restaurant.getCover() != null) {

          int widthPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_px);
          int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.dimen_height_px);

          ImageOptions imgOptions = new ImageOptions();
          imgOptions.setCornerRadius(1.0F);
          imgOptions.oval = false;
          ImageTransformation imgTransform = new ImageTransformation(imgOptions);

          RequestCreator request = Picasso
              .get()
              .load(AppUtils.buildResizedImageUrl(widthPx, heightPx, restaurant.getCover()));
          request.resize(widthPx, heightPx);
          request.centerCrop();
          request.transform(imgTransform);
          request.into(restaurantViewHolder.coverImage);
        }

        // Cuisines String
        String cuisinesString = restaurant.getCuisinesString();
        if (cuisinesString != null) {
          restaurantViewHolder.cuisinesText.setText(cuisinesString);
        }

        // Name
        if (restaurant.getName() != null) {
          restaurantViewHolder.nameText.setText(restaurant.getName());
        }

        // Price
        if (restaurant.getFormatAvgPrice() != null) {
          restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
              + " " + restaurant.getFormatAvgPrice());
        } else if (restaurant.getAvgPrice() != null) {
          restaurantViewHolder.priceText.setText(activity.getString(R.string.browse_restaurant_adapter)
              + " " + AppUtils.getCurrencySymbol(activity) + restaurant.getAvgPrice());
        }

        // Location
        if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
          restaurantViewHolder.locationText.setText(restaurant.getLocation().getName());
        }

        // Review
        LinearLayout.LayoutParams reviewLayoutParams = (LinearLayout.LayoutParams) restaurantViewHolder.reviewText.getLayoutParams();

        if (restaurant.getRatingsAvg() != null && restaurant.getRatingsAvg() > 0.0) {

          String ratings = String.format("%.01f", restaurant.getRatingsAvg());
          restaurantViewHolder.ratingText.setText(ratings);
          restaurantViewHolder.ratingText.setVisibility(View.VISIBLE);
          restaurantViewHolder.reviewText.setText(R.string.review_text_2);
          reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, (int) 0);
        } else {
          restaurantViewHolder.ratingText.setVisibility(View.GONE);
          restaurantViewHolder.reviewText.setText(R.string.rating_view);
          reviewLayoutParams.setMargins(reviewLayoutParams.leftMargin, reviewLayoutParams.topMargin, reviewLayoutParams.rightMargin, AppUtils.dpToPx(2, restaurantViewHolder.itemView.getContext()));
        }

        restaurantViewHolder.reviewText.setLayoutParams(reviewLayoutParams);

        // Distance
        String distance = AppUtils.formatDistance(restaurant.getDistance());
        restaurantViewHolder.distanceText.setText(distance);

        // Tags
        LinearLayout tagsLayout = restaurantViewHolder.tagsLayout;
        tagsLayout.removeAllViews();

        if (restaurant.getTags() != null && restaurant.getTags().size() > 0) {

          tagsLayout.setVisibility(View.VISIBLE);

          int tagCount = 0;

          for (DCTagModel tagModel : restaurant.getTags()) {

            // Built exactly like the tag rows in the other two branches; only the name differs.
            LinearLayout tagLayout = new LinearLayout(activity);
            tagLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins), 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins));
            tagLayout.setLayoutParams(layoutParams);

            if (tagLayout.getParent() != null) {
              ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
            }
            tagsLayout.addView(tagLayout);

            // Icon
            ImageView iconImageView = new ImageView(activity);
            if (tagModel.getIconUrl() != null) {

              int iconWidth = activity.getResources().getDimensionPixelSize(R.dimen.dimen_icon_width_2);
              RequestCreator request = Picasso
                  .get()
                  .load(AppUtils.buildResizedImageUrl(
                      iconWidth,
                      iconWidth,
                      tagModel.getIconUrl()));
              request.resize(iconWidth, iconWidth);
              request.centerInside();
              request.into(iconImageView);
            }

            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

            iconLayoutParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_3), 0);
            iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            iconImageView.setScaleType(ImageView.ScaleType.CENTER);
            iconImageView.setLayoutParams(iconLayoutParams);

            if (iconImageView.getParent() != null) {
              ((ViewGroup) iconImageView.getParent()).removeView(iconImageView);
            }

            tagLayout.addView(iconImageView);

            // Reset params
            iconImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);
            iconImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width_3);

            // Info
            TextView infoTextView = new TextView(activity);
            infoTextView.setText(tagModel.getName());
            Typeface text_font = FontLoader.loadFont(R.font.notosans_regular, activity);
            infoTextView.setTypeface(text_font);
            infoTextView.setTextSize(11);
            // Only the text colour resource and the expand listener class differ from the other
            // branches here.
            infoTextView.setTextColor(activity.getResources().getColor(R.color.color_browse_restaurant_adapter));

            LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            infoLayoutParams.weight = 1;
            infoLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            infoLayoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.dimen_set_margin_end));
            infoTextView.setLayoutParams(infoLayoutParams);
            infoTextView.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.dimen_screen_width);

            if (infoTextView.getParent() != null) {
              ((ViewGroup) infoTextView.getParent()).removeView(infoTextView);
            }

            tagLayout.addView(infoTextView);

            // See more arrow

            if (restaurant.getTags().size() > 3 && (tagCount == 2 || tagCount == restaurant.getTags().size() - 1)) {
              ImageView arrowImageView = new ImageView(activity);
              LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);

              arrowLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
              arrowImageView.setLayoutParams(arrowLayoutParams);

              if (arrowImageView.getParent() != null) {
                ((ViewGroup) arrowImageView.getParent()).removeView(arrowImageView);
              }

              tagLayout.addView(arrowImageView);

              arrowImageView.getLayoutParams().width = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);
              arrowImageView.getLayoutParams().height = activity.getResources().getDimensionPixelSize(R.dimen.dimen_width);

              arrowImageView.setTag(tag + position + "_" + tagCount);
              arrowImageView.setImageResource(R.drawable.ic_arrow_image_view);

              arrowImageView.setColorFilter(ColorLoader.loadColor(R.color.color_set_image_tint_list, activity), PorterDuff.Mode.SRC_ATOP);

              if (tagCount == restaurant.getTags().size() - 1) {
                arrowImageView.setRotation(180f);
              } else {
                arrowImageView.setRotation(0f);
              }

              arrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

              // Arrow Onclick
              tagLayout.setOnClickListener(new ExpandClickListener2(this, restaurantViewHolder, position, restaurant));
            }

            // Only the first three tags are shown initially
            if (tagCount >= 3) {
              tagLayout.setVisibility(View.GONE);
            }
            tagCount++;
          }
        } else {
          tagsLayout.setVisibility(View.GONE);
        }

        // Card Onclick
        BrowseRestaurantClickListener listener = new BrowseRestaurantClickListener(this, restaurant);
        restaurantViewHolder.cardLayout.setOnClickListener(listener);
        // Time slots are never shown for this model class.
        restaurantViewHolder.timeSlotsScroll.setVisibility(View.GONE);

        // This is the only branch that can show the ad badge. It is set both ways because holders
        // are reused across positions.
        if (restaurant.isRestaurantAd()) {
          restaurantViewHolder.adBadge.setVisibility(View.VISIBLE);
        } else {
          restaurantViewHolder.adBadge.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Inflates with attachToRoot false, so the parent's layout params apply but the view is not
   * added to the parent here.
   */
  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == VIEW_ACTION) {
      View view = inflater.inflate(R.layout.layout_dcnotifications_fragment_2, parent, false);
      return new ActionViewHolder(view);

    } else if (viewType == VIEW_RESTAURANT) {
      // Each restaurant subview is looked up once here and kept on the holder, so binding needs no
      // findViewById calls.
      View view = inflater.inflate(R.layout.layout_dccollection_map_item_adapter, parent, false);

      RestaurantViewHolder viewHolder = new RestaurantViewHolder(view);
      viewHolder.coverImage = (ImageView) view.findViewById(R.id.iv_search_freetime_cover);
      viewHolder.cuisinesText = (TextView) view.findViewById(R.id.tv_search_freetime_tag);
      viewHolder.nameText = (TextView) view.findViewById(R.id.tv_search_freetime_venue);
      viewHolder.ratingText = (TextView) view.findViewById(R.id.rb_search_freetime);
      viewHolder.reviewText = (TextView) view.findViewById(R.id.tv_search_freetime_ratings);
      viewHolder.priceText = (TextView) view.findViewById(R.id.tv_search_freetime_price);
      viewHolder.locationText = (TextView) view.findViewById(R.id.tv_search_freetime_location);
      viewHolder.distanceText = (TextView) view.findViewById(R.id.tv_distance);
      viewHolder.adBadge = (TextView) view.findViewById(R.id.tv_search_ad_badge);
      viewHolder.tagsLayout = (LinearLayout) view.findViewById(R.id.search_tag_layout);
      viewHolder.cardLayout = (ConstraintLayout) view.findViewById(R.id.cl_browse_card_layout);
      viewHolder.timeSlotsScroll = (HorizontalScrollView) view.findViewById(R.id.search_freetime_time_scrollView);
      viewHolder.timeSlotsLayout = (LinearLayout) view.findViewById(R.id.search_freetime_time_layout);

      return viewHolder;
    } else {
      // Reached only by VIEW_ADVERTISEMENT, the one remaining type. onBindViewHolder sets nothing
      // on these rows.
      View view = inflater.inflate(R.layout.layout_browse_restaurant_adapter, parent, false);
      return new ItemViewHolder(view);
    }
  }

  /**
   * Rebuilds items from the current restaurants and showFooter. It has to run again after either
   * public field changes, and it does not itself tell the list to redraw. Two restaurants with
   * showFooter true give [r1, r2, true]. A null restaurants list with showFooter true gives just
   * [true], a single footer row.
   */
  public final void rebuildItems() {

    // Clearing first keeps repeated calls from duplicating rows.
    items.clear();

    if (restaurants != null) {
      items.addAll(restaurants);
    }

    if (showFooter != null && showFooter) {
      // Boolean true is the footer marker. getItemViewType maps it to VIEW_ACTION because it
      // matches no model class.
      items.add(true);
    }
  }

  /**
   * Declares no members.
   */
  public interface ListItem {
  }

  /**
   * Holds every view that a restaurant row binds. The constructor only passes the view up, and
   * onCreateViewHolder fills each field right after, so on a holder built any other way the fields
   * stay null.
   */
  public class RestaurantViewHolder
      extends BaseViewHolder {
    public ImageView coverImage;
    public TextView cuisinesText;
    public TextView nameText;
    public TextView ratingText;
    public TextView reviewText;
    public TextView priceText;
    public TextView locationText;
    public TextView distanceText;
    public TextView adBadge;
    public LinearLayout tagsLayout;
    public ConstraintLayout cardLayout;
    public HorizontalScrollView timeSlotsScroll;
    public LinearLayout timeSlotsLayout;

    public RestaurantViewHolder(View view) {
      super(view);
    }
  }
}
