/*
 * Binds the booking shortcut item layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the view tree and hands its root to bind. bind resolves ten children by id and
 * reuses the root itself as rootViewLayout, then passes everything to the private constructor. The
 * first child that cannot be found aborts binding with its resource name in the message.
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

public final class ItemBookingShortcutBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the incoming root to that type twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookingInfoLayout;

  @NonNull
  public final CFTextView bookingTimeTextView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final ImageView detailsIconImageView;

  @NonNull
  public final CFTextView detailsLabelTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  /**
   * The same instance as the root: it is not looked up, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootViewLayout;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final CFTextView titleTextView;

  /**
   * Only bind calls this, and it supplies every argument after a null check. getRoot and
   * rootViewLayout therefore always hold the same view.
   */
  private ItemBookingShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookingInfoLayout, @NonNull CFTextView bookingTimeTextView,
      @NonNull CFTextView descriptionTextView, @NonNull ImageView detailsIconImageView,
      @NonNull CFTextView detailsLabelTextView, @NonNull ImageView imageView1,
      @NonNull ImageView qrCodeImageView, @NonNull CFTextView restaurantNameTextView,
      @NonNull ConstraintLayout rootViewLayout, @NonNull View separatorView,
      @NonNull CFTextView titleTextView) {
    this.rootView = rootView;
    this.bookingInfoLayout = bookingInfoLayout;
    this.bookingTimeTextView = bookingTimeTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailsIconImageView = detailsIconImageView;
    this.detailsLabelTextView = detailsLabelTextView;
    this.imageView1 = imageView1;
    this.qrCodeImageView = qrCodeImageView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.rootViewLayout = rootViewLayout;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater, so the returned root
    // is the item itself and bind can search its children.
    View root = inflater.inflate(R.layout.item_booking_shortcut, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingShortcutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, so if both bookingInfoLayout and titleTextView are
      // absent, only bookingInfoLayout is named.
      id = R.id.bookingInfoLayout;
      LinearLayout bookingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoLayout == null) {
        break missingId;
      }

      id = R.id.bookingTimeTextView;
      CFTextView bookingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailsIconImageView;
      ImageView detailsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailsIconImageView == null) {
        break missingId;
      }

      id = R.id.detailsLabelTextView;
      CFTextView detailsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelTextView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view
      // message.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemBookingShortcutBinding((ConstraintLayout) rootView, bookingInfoLayout,
          bookingTimeTextView, descriptionTextView, detailsIconImageView, detailsLabelTextView,
          imageView1, qrCodeImageView, restaurantNameTextView, rootViewLayout, separatorView,
          titleTextView);
    }
    // Uses the id left by the last lookup before the break. For example, a missing separatorView
    // leaves R.id.separatorView, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
