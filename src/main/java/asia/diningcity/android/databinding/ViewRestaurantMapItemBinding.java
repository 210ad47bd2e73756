/*
 * Gives typed access to the view_restaurant_map_item layout: a DsCardView root with thirteen
 * children. Among them are the cover image, a cover loading group (wrap, icon, text) and the
 * restaurant details. Both inflate methods end in bind. Bind looks up the children in alphabetical
 * order of their IDs, from ads_badge to rating. It builds the holder only when all are found, so
 * the first absent ID in that order is the one reported.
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
import asia.diningcity.android.ds.DsCardView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.common.restaurant.MealPriceView;

public final class ViewRestaurantMapItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to DsCardView, so a layout whose top view is another
   * type throws ClassCastException.
   */
  @NonNull
  private final DsCardView rootView;

  /**
   * A plain TextView, while the other text children are DsTextView.
   */
  @NonNull
  public final TextView adsBadge;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DsImageView cover;

  @NonNull
  public final DsIconView coverLoadingIcon;

  @NonNull
  public final DsTextView coverLoadingText;

  /**
   * The LinearLayout with ID cover_loading_wrap, bound separately from the cover_loading_icon and
   * cover_loading_text views.
   */
  @NonNull
  public final LinearLayout coverLoadingWrap;

  @NonNull
  public final DsTextView cuisine;

  @NonNull
  public final DsTextView distance;

  @NonNull
  public final DsTextView eventSeats;

  @NonNull
  public final MealPriceView mealPrice;

  @NonNull
  public final DsTextView name;

  @NonNull
  public final DsTextView price;

  @NonNull
  public final DsTextView rating;

  /**
   * Receives the thirteen children in the order bind looks them up.
   */
  private ViewRestaurantMapItemBinding(@NonNull DsCardView rootView, @NonNull TextView adsBadge,
      @NonNull LinearLayout container, @NonNull DsImageView cover,
      @NonNull DsIconView coverLoadingIcon, @NonNull DsTextView coverLoadingText,
      @NonNull LinearLayout coverLoadingWrap, @NonNull DsTextView cuisine,
      @NonNull DsTextView distance, @NonNull DsTextView eventSeats,
      @NonNull MealPriceView mealPrice, @NonNull DsTextView name, @NonNull DsTextView price,
      @NonNull DsTextView rating) {
    this.rootView = rootView;
    this.adsBadge = adsBadge;
    this.container = container;
    this.cover = cover;
    this.coverLoadingIcon = coverLoadingIcon;
    this.coverLoadingText = coverLoadingText;
    this.coverLoadingWrap = coverLoadingWrap;
    this.cuisine = cuisine;
    this.distance = distance;
    this.eventSeats = eventSeats;
    this.mealPrice = mealPrice;
    this.name = name;
    this.price = price;
    this.rating = rating;
  }

  @Override
  @NonNull
  public DsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params, and bind gets the inflated card.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_restaurant_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestaurantMapItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks here with id holding the ID that was not found.
    missingId: {
      id = R.id.ads_badge;
      // The generic lookup result is cast on assignment, so a view with this ID but an unrelated
      // type raises ClassCastException instead of the missing-view exception.
      TextView adsBadge = ViewBindings.findChildViewById(rootView, id);
      if (adsBadge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      DsImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The three cover_loading IDs sort directly after cover, so they are checked before any
      // detail view such as cuisine.
      id = R.id.cover_loading_icon;
      DsIconView coverLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverLoadingIcon == null) {
        break missingId;
      }

      id = R.id.cover_loading_text;
      DsTextView coverLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (coverLoadingText == null) {
        break missingId;
      }

      id = R.id.cover_loading_wrap;
      LinearLayout coverLoadingWrap = ViewBindings.findChildViewById(rootView, id);
      if (coverLoadingWrap == null) {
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

      // Reached only when all thirteen lookups returned views.
      return new ViewRestaurantMapItemBinding((DsCardView) rootView, adsBadge, container, cover,
          coverLoadingIcon, coverLoadingText, coverLoadingWrap, cuisine, distance, eventSeats,
          mealPrice, name, price, rating);
    }
    // If both cover_loading_text and rating are missing, the five earlier lookups pass,
    // cover_loading_text fails first, and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
