/*
 * Gives typed access to the view_restaurant_list_item layout: a LinearLayout root with twelve
 * child views for one restaurant row, among them the cover, name, rating, price, course, meal
 * price and tag. Both inflate methods end in bind. Bind looks up each child by ID in alphabetical
 * order of the IDs, from ads_badge to tag. It builds the holder only when every lookup succeeds.
 * When several children are absent, the exception names the first one in that order. All fields
 * are final and set once in the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.common.restaurant.CourseView;
import asia.diningcity.android.ui.common.restaurant.MealPriceView;
import asia.diningcity.android.ui.common.restaurant.RestaurantTagView;

public final class ViewRestaurantListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to LinearLayout, so a layout with a different
   * top view type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView while the other text children are DsTextView, so only TextView
   * members are available on it without a cast.
   */
  @NonNull
  public final TextView adsBadge;

  @NonNull
  public final CourseView course;

  @NonNull
  public final DsImageView cover;

  @NonNull
  public final DsTextView cuisine;

  @NonNull
  public final DsTextView distance;

  @NonNull
  public final DsTextView eventSeats;

  @NonNull
  public final DsTextView location;

  @NonNull
  public final MealPriceView mealPrice;

  @NonNull
  public final DsTextView name;

  @NonNull
  public final DsTextView price;

  @NonNull
  public final DsTextView rating;

  @NonNull
  public final RestaurantTagView tag;

  /**
   * Receives the twelve children in the same order bind looks them up.
   */
  private ViewRestaurantListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adsBadge,
      @NonNull CourseView course, @NonNull DsImageView cover, @NonNull DsTextView cuisine,
      @NonNull DsTextView distance, @NonNull DsTextView eventSeats, @NonNull DsTextView location,
      @NonNull MealPriceView mealPrice, @NonNull DsTextView name, @NonNull DsTextView price,
      @NonNull DsTextView rating, @NonNull RestaurantTagView tag) {
    this.rootView = rootView;
    this.adsBadge = adsBadge;
    this.course = course;
    this.cover = cover;
    this.cuisine = cuisine;
    this.distance = distance;
    this.eventSeats = eventSeats;
    this.location = location;
    this.mealPrice = mealPrice;
    this.name = name;
    this.price = price;
    this.rating = rating;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params, and the inflated row is what
    // bind receives. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_restaurant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestaurantListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks out of this block with id holding the view that was not found, and
    // the message is built from that.
    missingId: {
      id = R.id.ads_badge;
      // findChildViewById is generic, so assigning it to a typed local casts the result. A view
      // with this ID but an incompatible type raises ClassCastException, not the missing-view
      // exception.
      TextView adsBadge = ViewBindings.findChildViewById(rootView, id);
      if (adsBadge == null) {
        break missingId;
      }

      id = R.id.course;
      CourseView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.cover;
      DsImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cuisine;
      DsTextView cuisine = ViewBindings.findChildViewById(rootView, id);
      if (cuisine == null) {
        break missingId;
      }

      id = R.id.distance;
      DsTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.event_seats;
      DsTextView eventSeats = ViewBindings.findChildViewById(rootView, id);
      if (eventSeats == null) {
        break missingId;
      }

      id = R.id.location;
      DsTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.meal_price;
      MealPriceView mealPrice = ViewBindings.findChildViewById(rootView, id);
      if (mealPrice == null) {
        break missingId;
      }

      id = R.id.name;
      DsTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      DsTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating;
      DsTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tag;
      RestaurantTagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ViewRestaurantListItemBinding((LinearLayout) rootView, adsBadge, course, cover,
          cuisine, distance, eventSeats, location, mealPrice, name, price, rating, tag);
    }
    // If tag is absent and all else is present, the eleven earlier lookups pass, id is R.id.tag,
    // and the message ends with that entry's resource name. If both distance and tag are absent,
    // distance is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
