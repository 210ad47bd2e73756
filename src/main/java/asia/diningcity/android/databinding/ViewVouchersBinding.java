/*
 * Binds the view_vouchers layout, a RelativeLayout root, to fifteen typed final fields. These are
 * four LinearLayouts, one RelativeLayout, five CFTextViews, two CardViews, a RecyclerView, a
 * CFEditText and an ImageView. Both inflate overloads end in bind, which looks up each child by ID
 * in field order. It throws a NullPointerException naming the first missing ID, or otherwise
 * passes all fifteen views to the private constructor. The binding holds no other state; callers
 * reach the tree through getRoot and the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class ViewVouchersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dealVouchersActionLayout;

  /**
   * The confirm and enter-code buttons are CFTextViews found by their own IDs, separately from the
   * CardViews sharing their name prefix. Both views of each pair must exist for bind to succeed.
   */
  @NonNull
  public final CFTextView dealVouchersConfirmButton;

  @NonNull
  public final CardView dealVouchersConfirmButtonCardView;

  @NonNull
  public final CFTextView dealVouchersCountTextView;

  @NonNull
  public final CFTextView dealVouchersEnterCodeButton;

  @NonNull
  public final CardView dealVouchersEnterCodeButtonCardView;

  @NonNull
  public final LinearLayout dealVouchersInfoLayout;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dealVouchersRecyclerView;

  @NonNull
  public final LinearLayout noVouchersLayout;

  @NonNull
  public final CFEditText voucherCodeEditText;

  @NonNull
  public final CFTextView voucherCodeErrorTextView;

  @NonNull
  public final ImageView vouchersBackImageView;

  @NonNull
  public final LinearLayout vouchersEnterCodeLayout;

  /**
   * A RelativeLayout child found by ID, distinct from the RelativeLayout root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout vouchersTitleLayout;

  @NonNull
  public final CFTextView vouchersTitleTextView;

  /**
   * Five parameters are CFTextView and four are LinearLayout, so same-typed arguments can be
   * reordered without a compile error. The call at the end of bind must keep exactly this order,
   * or views land in the wrong fields.
   */
  private ViewVouchersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dealVouchersActionLayout,
      @NonNull CFTextView dealVouchersConfirmButton,
      @NonNull CardView dealVouchersConfirmButtonCardView,
      @NonNull CFTextView dealVouchersCountTextView,
      @NonNull CFTextView dealVouchersEnterCodeButton,
      @NonNull CardView dealVouchersEnterCodeButtonCardView,
      @NonNull LinearLayout dealVouchersInfoLayout,
      @NonNull RecyclerView dealVouchersRecyclerView, @NonNull LinearLayout noVouchersLayout,
      @NonNull CFEditText voucherCodeEditText, @NonNull CFTextView voucherCodeErrorTextView,
      @NonNull ImageView vouchersBackImageView, @NonNull LinearLayout vouchersEnterCodeLayout,
      @NonNull RelativeLayout vouchersTitleLayout, @NonNull CFTextView vouchersTitleTextView) {
    this.rootView = rootView;
    this.dealVouchersActionLayout = dealVouchersActionLayout;
    this.dealVouchersConfirmButton = dealVouchersConfirmButton;
    this.dealVouchersConfirmButtonCardView = dealVouchersConfirmButtonCardView;
    this.dealVouchersCountTextView = dealVouchersCountTextView;
    this.dealVouchersEnterCodeButton = dealVouchersEnterCodeButton;
    this.dealVouchersEnterCodeButtonCardView = dealVouchersEnterCodeButtonCardView;
    this.dealVouchersInfoLayout = dealVouchersInfoLayout;
    this.dealVouchersRecyclerView = dealVouchersRecyclerView;
    this.noVouchersLayout = noVouchersLayout;
    this.voucherCodeEditText = voucherCodeEditText;
    this.voucherCodeErrorTextView = voucherCodeErrorTextView;
    this.vouchersBackImageView = vouchersBackImageView;
    this.vouchersEnterCodeLayout = vouchersEnterCodeLayout;
    this.vouchersTitleLayout = vouchersTitleLayout;
    this.vouchersTitleTextView = vouchersTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVouchersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // All fifteen lookups follow one pattern and stop at the first null. For example, if
    // dealVouchersRecyclerView is absent, the seven lookups after it never run and the error names
    // dealVouchersRecyclerView. Adding a view means adding its lookup here, its field, and a
    // constructor parameter in matching order.
    missingId: {
      id = R.id.dealVouchersActionLayout;
      LinearLayout dealVouchersActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersActionLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersConfirmButton;
      CFTextView dealVouchersConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersConfirmButton == null) {
        break missingId;
      }

      id = R.id.dealVouchersConfirmButtonCardView;
      CardView dealVouchersConfirmButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersConfirmButtonCardView == null) {
        break missingId;
      }

      id = R.id.dealVouchersCountTextView;
      CFTextView dealVouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersCountTextView == null) {
        break missingId;
      }

      id = R.id.dealVouchersEnterCodeButton;
      CFTextView dealVouchersEnterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersEnterCodeButton == null) {
        break missingId;
      }

      id = R.id.dealVouchersEnterCodeButtonCardView;
      CardView dealVouchersEnterCodeButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersEnterCodeButtonCardView == null) {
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

      id = R.id.noVouchersLayout;
      LinearLayout noVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVouchersLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      // findChildViewById is generic, so its result is cast to CFEditText at this assignment. A
      // layout that gives this ID to another view class therefore throws ClassCastException rather
      // than the missing-ID error.
      CFEditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      id = R.id.voucherCodeErrorTextView;
      CFTextView voucherCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.vouchersBackImageView;
      ImageView vouchersBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersBackImageView == null) {
        break missingId;
      }

      id = R.id.vouchersEnterCodeLayout;
      LinearLayout vouchersEnterCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersEnterCodeLayout == null) {
        break missingId;
      }

      id = R.id.vouchersTitleLayout;
      RelativeLayout vouchersTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersTitleLayout == null) {
        break missingId;
      }

      id = R.id.vouchersTitleTextView;
      CFTextView vouchersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after all fifteen children were found.
      return new ViewVouchersBinding((RelativeLayout) rootView, dealVouchersActionLayout,
          dealVouchersConfirmButton, dealVouchersConfirmButtonCardView, dealVouchersCountTextView,
          dealVouchersEnterCodeButton, dealVouchersEnterCodeButtonCardView, dealVouchersInfoLayout,
          dealVouchersRecyclerView, noVouchersLayout, voucherCodeEditText, voucherCodeErrorTextView,
          vouchersBackImageView, vouchersEnterCodeLayout, vouchersTitleLayout, vouchersTitleTextView);
    }
    // id still holds the ID whose lookup broke out of the labeled block, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
