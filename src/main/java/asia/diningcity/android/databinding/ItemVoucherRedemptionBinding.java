/*
 * Holds references to the ten child views of the voucher-redemption item layout, plus its
 * LinearLayout root. inflate builds R.layout.item_voucher_redemption and passes the result to
 * bind, and bind can also be called on an existing tree. bind finds each view by id in a fixed
 * order and constructs the object only when all of them are present; otherwise it throws an
 * exception naming the first absent id, so the final public fields are never null.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * Immutable after construction; instances come only from bind, through inflate or directly.
 */
public final class ItemVoucherRedemptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateTimeEyeIconImageView;

  @NonNull
  public final LinearLayout dateTimeLayout;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup. The same holds
   * for pointsSeparatorView.
   */
  @NonNull
  public final View dateTimeSeparatorView;

  @NonNull
  public final CFTextView dateTimeTextView;

  @NonNull
  public final ImageView detailIconImageView;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final View pointsSeparatorView;

  @NonNull
  public final CFTextView pointsTextView;

  @NonNull
  public final LinearLayout restaurantLayout;

  @NonNull
  public final CFTextView restaurantNameTextView;

  /**
   * Private and unchecked; it relies on bind having found every argument under rootView.
   */
  private ItemVoucherRedemptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateTimeEyeIconImageView, @NonNull LinearLayout dateTimeLayout,
      @NonNull View dateTimeSeparatorView, @NonNull CFTextView dateTimeTextView,
      @NonNull ImageView detailIconImageView, @NonNull LinearLayout pointsLayout,
      @NonNull View pointsSeparatorView, @NonNull CFTextView pointsTextView,
      @NonNull LinearLayout restaurantLayout, @NonNull CFTextView restaurantNameTextView) {
    this.rootView = rootView;
    this.dateTimeEyeIconImageView = dateTimeEyeIconImageView;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTimeSeparatorView = dateTimeSeparatorView;
    this.dateTimeTextView = dateTimeTextView;
    this.detailIconImageView = detailIconImageView;
    this.pointsLayout = pointsLayout;
    this.pointsSeparatorView = pointsSeparatorView;
    this.pointsTextView = pointsTextView;
    this.restaurantLayout = restaurantLayout;
    this.restaurantNameTextView = restaurantNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with false and adding root
   * manually keeps the returned view equal to the layout root, which bind casts and getRoot
   * returns.
   */
  @NonNull
  public static ItemVoucherRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherRedemptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup stops the search, so later views are never looked up. For example, if
    // pointsLayout is absent, pointsSeparatorView and the restaurant views are skipped and the
    // message names pointsLayout.
    missingId: {
      id = R.id.dateTimeEyeIconImageView;
      // findChildViewById skips rootView itself and searches only its descendants. A match of the
      // wrong class throws ClassCastException here rather than yielding null.
      ImageView dateTimeEyeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeEyeIconImageView == null) {
        break missingId;
      }

      id = R.id.dateTimeLayout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.dateTimeSeparatorView;
      View dateTimeSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSeparatorView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      CFTextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.detailIconImageView;
      ImageView detailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailIconImageView == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.pointsSeparatorView;
      View pointsSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (pointsSeparatorView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      CFTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.restaurantLayout;
      LinearLayout restaurantLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLayout == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemVoucherRedemptionBinding((LinearLayout) rootView, dateTimeEyeIconImageView,
          dateTimeLayout, dateTimeSeparatorView, dateTimeTextView, detailIconImageView, pointsLayout,
          pointsSeparatorView, pointsTextView, restaurantLayout, restaurantNameTextView);
    }
    // Converts the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
