/*
 * Binds R.layout.view_booking_share_card, a ConstraintLayout card with a cover ImageView, a
 * LinearLayout booking info block and seven CFTextView fields. The text fields are for address,
 * date and time, name, phone number, reservation code, restaurant name and seats. Either inflate
 * overload creates the tree and passes it to bind. bind looks up the nine children in alphabetical
 * id order and builds the binding only when every one is present. A missing view stops binding
 * with a NullPointerException naming the first absent id, so any existing instance has all nine
 * references set to views in one tree.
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

public final class ViewBookingShareCardBinding implements ViewBinding {
  /**
   * rootView is typed as ConstraintLayout, and bind casts to that type only after all the lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFTextView addressTextView;

  @NonNull
  public final LinearLayout bookingInfoLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CFTextView dateTimeTextView;

  @NonNull
  public final CFTextView nameTextView;

  @NonNull
  public final CFTextView phoneNumberTextView;

  @NonNull
  public final CFTextView reservationCodeTextView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  @NonNull
  public final CFTextView seatsTextView;

  private ViewBookingShareCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFTextView addressTextView, @NonNull LinearLayout bookingInfoLayout,
      @NonNull ImageView coverImageView, @NonNull CFTextView dateTimeTextView,
      @NonNull CFTextView nameTextView, @NonNull CFTextView phoneNumberTextView,
      @NonNull CFTextView reservationCodeTextView, @NonNull CFTextView restaurantNameTextView,
      @NonNull CFTextView seatsTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bookingInfoLayout = bookingInfoLayout;
    this.coverImageView = coverImageView;
    this.dateTimeTextView = dateTimeTextView;
    this.nameTextView = nameTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.reservationCodeTextView = reservationCodeTextView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.seatsTextView = seatsTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the card with the
    // parent's layout params. addView attaches the card afterwards only when asked to, and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.view_booking_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingShareCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself. Each of these
      // ids must therefore belong to a descendant of the card root.
      id = R.id.addressTextView;
      CFTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bookingInfoLayout;
      LinearLayout bookingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      CFTextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CFTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // If the reservation code view and every later view are missing, the thrown message names
      // only reservationCodeTextView, because the break leaves id at that value.
      id = R.id.reservationCodeTextView;
      CFTextView reservationCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationCodeTextView == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      id = R.id.seatsTextView;
      CFTextView seatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsTextView == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type shows up as a ClassCastException only
      // after all nine children were found.
      return new ViewBookingShareCardBinding((ConstraintLayout) rootView, addressTextView,
          bookingInfoLayout, coverImageView, dateTimeTextView, nameTextView, phoneNumberTextView,
          reservationCodeTextView, restaurantNameTextView, seatsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
