/*
 * Gives direct references to every view in the booking restaurant item layout, so callers can fill
 * the row without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id, stops at the first one that is absent, and turns that id into
 * the exception message. A binding can only come from a successful bind, and its root and every
 * public field are assigned once and never change.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookingRestaurantBinding implements ViewBinding {
  /**
   * The top element of the layout. bind casts the view it is given to LinearLayout, so the
   * layout's root must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressCopyImageView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final CFTextView addressTextView;

  @NonNull
  public final CFTextView averagePriceTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CFTextView cuisineTextView;

  @NonNull
  public final CFTextView distanceTextView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final CFTextView locationTextView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView phoneNumberCopyImageView;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final CFTextView phoneNumberTextView;

  @NonNull
  public final CFTextView ratingLabelTextView;

  @NonNull
  public final CFTextView ratingNumberTextView;

  @NonNull
  public final RoundedImageView restaurantImageView;

  /**
   * This is the same object as the root, not a separate child. bind takes it from the cast root
   * instead of searching by id, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout restaurantInfoLayout;

  @NonNull
  public final CFTextView restaurantNameTextView;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * The constructor is private, so bind is the only way to build a binding. It stores each
   * argument as given and relies on bind having already rejected nulls.
   */
  private ItemBookingRestaurantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressCopyImageView, @NonNull LinearLayout addressLayout,
      @NonNull CFTextView addressTextView, @NonNull CFTextView averagePriceTextView,
      @NonNull ConstraintLayout contentLayout, @NonNull CFTextView cuisineTextView,
      @NonNull CFTextView distanceTextView, @NonNull LinearLayout linearLayout4,
      @NonNull CFTextView locationTextView, @NonNull MapView mapView,
      @NonNull ImageView phoneNumberCopyImageView, @NonNull LinearLayout phoneNumberLayout,
      @NonNull CFTextView phoneNumberTextView, @NonNull CFTextView ratingLabelTextView,
      @NonNull CFTextView ratingNumberTextView, @NonNull RoundedImageView restaurantImageView,
      @NonNull LinearLayout restaurantInfoLayout, @NonNull CFTextView restaurantNameTextView,
      @NonNull LinearLayout tagsLayout) {
    this.rootView = rootView;
    this.addressCopyImageView = addressCopyImageView;
    this.addressLayout = addressLayout;
    this.addressTextView = addressTextView;
    this.averagePriceTextView = averagePriceTextView;
    this.contentLayout = contentLayout;
    this.cuisineTextView = cuisineTextView;
    this.distanceTextView = distanceTextView;
    this.linearLayout4 = linearLayout4;
    this.locationTextView = locationTextView;
    this.mapView = mapView;
    this.phoneNumberCopyImageView = phoneNumberCopyImageView;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTextView = phoneNumberTextView;
    this.ratingLabelTextView = ratingLabelTextView;
    this.ratingNumberTextView = ratingNumberTextView;
    this.restaurantImageView = restaurantImageView;
    this.restaurantInfoLayout = restaurantInfoLayout;
    this.restaurantNameTextView = restaurantNameTextView;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to resolve against, and
    // the view stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that match the parent's
    // type. Attaching is left to addView below, so bind always receives the item's root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_booking_restaurant, parent, false);
    // When attachToParent is true, the parent must be non-null because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these ids, including one inflated elsewhere. Every
   * lookup searches the descendants of rootView.
   */
  @NonNull
  public static ItemBookingRestaurantBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the view that
      // was not found.
      id = R.id.addressCopyImageView;
      ImageView addressCopyImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressCopyImageView == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      CFTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.averagePriceTextView;
      CFTextView averagePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cuisineTextView;
      CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      CFTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CFTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.phoneNumberCopyImageView;
      ImageView phoneNumberCopyImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCopyImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.ratingLabelTextView;
      CFTextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTextView == null) {
        break missingId;
      }

      id = R.id.ratingNumberTextView;
      CFTextView ratingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumberTextView == null) {
        break missingId;
      }

      id = R.id.restaurantImageView;
      RoundedImageView restaurantImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImageView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a search, so this one can never trigger the
      // missing-view path.
      LinearLayout restaurantInfoLayout = (LinearLayout) rootView;

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen id lookups returned non-null views.
      return new ItemBookingRestaurantBinding((LinearLayout) rootView, addressCopyImageView,
          addressLayout, addressTextView, averagePriceTextView, contentLayout, cuisineTextView,
          distanceTextView, linearLayout4, locationTextView, mapView, phoneNumberCopyImageView,
          phoneNumberLayout, phoneNumberTextView, ratingLabelTextView, ratingNumberTextView,
          restaurantImageView, restaurantInfoLayout, restaurantNameTextView, tagsLayout);
    }
    // For example, if addressCopyImageView and addressLayout exist but addressTextView does not,
    // the break leaves id at R.id.addressTextView. The message then ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to recover from a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
