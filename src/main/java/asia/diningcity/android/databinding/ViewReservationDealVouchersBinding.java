/*
 * Ties the deal-voucher layout to typed references, so callers reach its ten child views without
 * doing their own id lookups. Each inflate path builds the view tree and hands its root to bind.
 * bind looks up every required child by id in a fixed order and either builds the holder or throws
 * an exception naming the first id it could not find. The holder keeps no other state: its fields
 * are set once in the private constructor and never change. The root must be a LinearLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationDealVouchersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dealVouchersBackButton;

  @NonNull
  public final CFTextView dealVouchersCountTextView;

  @NonNull
  public final LinearLayout dealVouchersInfoLayout;

  @NonNull
  public final RecyclerView dealVouchersRecyclerView;

  @NonNull
  public final RelativeLayout dealVouchersTitleLayout;

  @NonNull
  public final CFTextView dealVouchersTitleTextView;

  @NonNull
  public final LinearLayout noVouchersLayout;

  @NonNull
  public final CFEditText voucherCodeEditText;

  @NonNull
  public final CFTextView voucherCodeErrorTextView;

  @NonNull
  public final LinearLayout vouchersEnterCodeLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
   * hold null.
   */
  private ViewReservationDealVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dealVouchersBackButton, @NonNull CFTextView dealVouchersCountTextView,
      @NonNull LinearLayout dealVouchersInfoLayout, @NonNull RecyclerView dealVouchersRecyclerView,
      @NonNull RelativeLayout dealVouchersTitleLayout,
      @NonNull CFTextView dealVouchersTitleTextView, @NonNull LinearLayout noVouchersLayout,
      @NonNull CFEditText voucherCodeEditText, @NonNull CFTextView voucherCodeErrorTextView,
      @NonNull LinearLayout vouchersEnterCodeLayout) {
    this.rootView = rootView;
    this.dealVouchersBackButton = dealVouchersBackButton;
    this.dealVouchersCountTextView = dealVouchersCountTextView;
    this.dealVouchersInfoLayout = dealVouchersInfoLayout;
    this.dealVouchersRecyclerView = dealVouchersRecyclerView;
    this.dealVouchersTitleLayout = dealVouchersTitleLayout;
    this.dealVouchersTitleTextView = dealVouchersTitleTextView;
    this.noVouchersLayout = noVouchersLayout;
    this.voucherCodeEditText = voucherCodeEditText;
    this.voucherCodeErrorTextView = voucherCodeErrorTextView;
    this.vouchersEnterCodeLayout = vouchersEnterCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationDealVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the inflater has no container to take layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationDealVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so here the parent only supplies layout params
    // and the call returns the new root rather than the parent. Attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.view_reservation_deal_vouchers, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationDealVouchersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields. The first null result breaks out of the block
    // with id still naming that view, so only the first missing one is reported. For example, if
    // the back button exists but dealVouchersCountTextView does not, id holds
    // R.id.dealVouchersCountTextView when the block is left.
    missingId: {
      id = R.id.dealVouchersBackButton;
      ImageView dealVouchersBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersBackButton == null) {
        break missingId;
      }

      id = R.id.dealVouchersCountTextView;
      CFTextView dealVouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersCountTextView == null) {
        break missingId;
      }

      id = R.id.dealVouchersInfoLayout;
      LinearLayout dealVouchersInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersRecyclerView;
      RecyclerView dealVouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersRecyclerView == null) {
        break missingId;
      }

      id = R.id.dealVouchersTitleLayout;
      RelativeLayout dealVouchersTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersTitleLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersTitleTextView;
      CFTextView dealVouchersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersTitleTextView == null) {
        break missingId;
      }

      id = R.id.noVouchersLayout;
      LinearLayout noVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVouchersLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      CFEditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucherCodeErrorTextView;
      CFTextView voucherCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.vouchersEnterCodeLayout;
      LinearLayout vouchersEnterCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersEnterCodeLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout, which is a separate failure from the missing-view
      // exception below.
      return new ViewReservationDealVouchersBinding((LinearLayout) rootView,
          dealVouchersBackButton, dealVouchersCountTextView, dealVouchersInfoLayout,
          dealVouchersRecyclerView, dealVouchersTitleLayout, dealVouchersTitleTextView,
          noVouchersLayout, voucherCodeEditText, voucherCodeErrorTextView, vouchersEnterCodeLayout);
    }
    // Turns the numeric id into its full resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
