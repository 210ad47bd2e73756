/*
 * Binds a voucher card whose root is a CardView, exposing its deal section, quantity controls,
 * terms row, voucher texts, background and check images as public final fields. bind performs one
 * child lookup per field except vouchersContainerCardView, which is the root cast to CardView. It
 * stops at the first lookup that returns null and throws a NullPointerException naming that ID.
 * The inflate overloads create the card, add it to the parent only when asked, and return through
 * bind, so every path yields either a fully populated holder or an exception.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

/**
 * Every reference is resolved once at bind time and never refreshed, so replacing a child view
 * later leaves the matching field pointing at the old one.
 */
public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as vouchersContainerCardView; both fields hold the same
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dealImageView;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final CFTextView dealNameTextView;

  @NonNull
  public final ImageView dealSeparatorImageView;

  @NonNull
  public final ImageView detailIconImageView;

  @NonNull
  public final ImageView detailSeparatorImageView;

  @NonNull
  public final CFTextView expiredTextView;

  /**
   * Typed as CFEditText rather than a plain EditText, so the layout must declare that class at
   * this ID or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CFEditText itemsEditText;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * Exposed as a LinearLayout rather than a button type; nothing here sets click listeners on this
   * or plusButtonLayout, so any handling is left to the caller.
   */
  @NonNull
  public final LinearLayout minusButtonLayout;

  @NonNull
  public final LinearLayout plusButtonLayout;

  @NonNull
  public final CFTextView priceTextView;

  @NonNull
  public final ImageView termsInfoIconImageView;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final CFTextView termsTextView;

  @NonNull
  public final CFTextView voucherEndAtTextView;

  @NonNull
  public final CFTextView voucherPointsTextView;

  @NonNull
  public final CFTextView voucherTitleTextView;

  @NonNull
  public final ImageView vouchersBackgroundImageView;

  @NonNull
  public final ImageView vouchersCheckImageView;

  /**
   * Not a separate child: bind assigns the root CardView here, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final CardView vouchersContainerCardView;

  @NonNull
  public final LinearLayout vouchersContainerLayout;

  @NonNull
  public final LinearLayout vouchersDetailsLayout;

  /**
   * Takes the root plus twenty-three child references in field order; only bind calls it, after
   * every lookup has passed.
   */
  private ItemVoucherBinding(@NonNull CardView rootView, @NonNull ImageView dealImageView,
      @NonNull LinearLayout dealLayout, @NonNull CFTextView dealNameTextView,
      @NonNull ImageView dealSeparatorImageView, @NonNull ImageView detailIconImageView,
      @NonNull ImageView detailSeparatorImageView, @NonNull CFTextView expiredTextView,
      @NonNull CFEditText itemsEditText, @NonNull LinearLayout itemsLayout,
      @NonNull LinearLayout minusButtonLayout, @NonNull LinearLayout plusButtonLayout,
      @NonNull CFTextView priceTextView, @NonNull ImageView termsInfoIconImageView,
      @NonNull LinearLayout termsLayout, @NonNull CFTextView termsTextView,
      @NonNull CFTextView voucherEndAtTextView, @NonNull CFTextView voucherPointsTextView,
      @NonNull CFTextView voucherTitleTextView, @NonNull ImageView vouchersBackgroundImageView,
      @NonNull ImageView vouchersCheckImageView, @NonNull CardView vouchersContainerCardView,
      @NonNull LinearLayout vouchersContainerLayout, @NonNull LinearLayout vouchersDetailsLayout) {
    this.rootView = rootView;
    this.dealImageView = dealImageView;
    this.dealLayout = dealLayout;
    this.dealNameTextView = dealNameTextView;
    this.dealSeparatorImageView = dealSeparatorImageView;
    this.detailIconImageView = detailIconImageView;
    this.detailSeparatorImageView = detailSeparatorImageView;
    this.expiredTextView = expiredTextView;
    this.itemsEditText = itemsEditText;
    this.itemsLayout = itemsLayout;
    this.minusButtonLayout = minusButtonLayout;
    this.plusButtonLayout = plusButtonLayout;
    this.priceTextView = priceTextView;
    this.termsInfoIconImageView = termsInfoIconImageView;
    this.termsLayout = termsLayout;
    this.termsTextView = termsTextView;
    this.voucherEndAtTextView = voucherEndAtTextView;
    this.voucherPointsTextView = voucherPointsTextView;
    this.voucherTitleTextView = voucherTitleTextView;
    this.vouchersBackgroundImageView = vouchersBackgroundImageView;
    this.vouchersCheckImageView = vouchersCheckImageView;
    this.vouchersContainerCardView = vouchersContainerCardView;
    this.vouchersContainerLayout = vouchersContainerLayout;
    this.vouchersDetailsLayout = vouchersDetailsLayout;
  }

  /**
   * Returns CardView, narrower than the View in the ViewBinding contract, so callers can use card
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it has no parent-derived layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With a non-null parent its layout parameters still come
    // from that parent, and the card is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at a break it holds exactly the ID that was not
    // found. With twenty-two lookups in sequence, only the first missing one is ever reported.
    int id;
    missingId: {
      id = R.id.dealImageView;
      // The generic lookup takes its type from this local; a view of another class at this ID
      // throws ClassCastException here, not the missing-ID error.
      ImageView dealImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealImageView == null) {
        break missingId;
      }

      id = R.id.dealLayout;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.dealNameTextView;
      CFTextView dealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealNameTextView == null) {
        break missingId;
      }

      id = R.id.dealSeparatorImageView;
      ImageView dealSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealSeparatorImageView == null) {
        break missingId;
      }

      id = R.id.detailIconImageView;
      ImageView detailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailIconImageView == null) {
        break missingId;
      }

      id = R.id.detailSeparatorImageView;
      ImageView detailSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailSeparatorImageView == null) {
        break missingId;
      }

      id = R.id.expiredTextView;
      CFTextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.itemsEditText;
      CFEditText itemsEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemsEditText == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.minusButtonLayout;
      LinearLayout minusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (minusButtonLayout == null) {
        break missingId;
      }

      id = R.id.plusButtonLayout;
      LinearLayout plusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusButtonLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      CFTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.termsInfoIconImageView;
      ImageView termsInfoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (termsInfoIconImageView == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      CFTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.voucherEndAtTextView;
      CFTextView voucherEndAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherEndAtTextView == null) {
        break missingId;
      }

      id = R.id.voucherPointsTextView;
      CFTextView voucherPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherPointsTextView == null) {
        break missingId;
      }

      id = R.id.voucherTitleTextView;
      CFTextView voucherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleTextView == null) {
        break missingId;
      }

      id = R.id.vouchersBackgroundImageView;
      ImageView vouchersBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.vouchersCheckImageView;
      ImageView vouchersCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCheckImageView == null) {
        break missingId;
      }

      // The root is the container card itself, so it is cast rather than searched for. id still
      // holds the vouchersCheckImageView ID here but is reassigned before the next break can use
      // it.
      CardView vouchersContainerCardView = (CardView) rootView;

      id = R.id.vouchersContainerLayout;
      LinearLayout vouchersContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersContainerLayout == null) {
        break missingId;
      }

      id = R.id.vouchersDetailsLayout;
      LinearLayout vouchersDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersDetailsLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views, so every @NonNull field
      // really is non-null.
      return new ItemVoucherBinding((CardView) rootView, dealImageView, dealLayout, dealNameTextView,
          dealSeparatorImageView, detailIconImageView, detailSeparatorImageView, expiredTextView,
          itemsEditText, itemsLayout, minusButtonLayout, plusButtonLayout, priceTextView,
          termsInfoIconImageView, termsLayout, termsTextView, voucherEndAtTextView,
          voucherPointsTextView, voucherTitleTextView, vouchersBackgroundImageView,
          vouchersCheckImageView, vouchersContainerCardView, vouchersContainerLayout,
          vouchersDetailsLayout);
    }
    // Example: a layout without termsTextView passes fourteen lookups, breaks at the fifteenth,
    // and the message names termsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
