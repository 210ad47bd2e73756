/*
 * Binds a voucher redemption form: the code field, its error text, the confirm button with its
 * card wrapper, and the enclosing entry layout, all under a LinearLayout root. The no-parent
 * inflate creates a detached view, and the three-argument form may attach it to a parent. Both end
 * in bind, which resolves the five ids in a fixed order and throws naming the first one missing.
 * The binding holds view references only and keeps no other state.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each field is final and set once in the private constructor, which only bind calls, so every
 * reference stays non-null for the binding's life.
 */
public final class ViewRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView confirmButton;

  @NonNull
  public final CardView confirmButtonCardView;

  @NonNull
  public final CFEditText voucherCodeEditText;

  @NonNull
  public final CFTextView voucherCodeErrorTextView;

  @NonNull
  public final LinearLayout vouchersEnterCodeLayout;

  private ViewRedeemVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView confirmButton, @NonNull CardView confirmButtonCardView,
      @NonNull CFEditText voucherCodeEditText, @NonNull CFTextView voucherCodeErrorTextView,
      @NonNull LinearLayout vouchersEnterCodeLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmButtonCardView = confirmButtonCardView;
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
  public static ViewRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only informs the new view's layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.view_redeem_voucher, parent, false);
    // A non-null parent is required whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedeemVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The lookups run in the same order as the constructor parameters, so when several views are
    // missing the error names the earliest; for example, confirmButton is reported before
    // voucherCodeEditText.
    missingId: {
      id = R.id.confirmButton;
      CFTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonCardView;
      CardView confirmButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonCardView == null) {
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

      // The cast means a root that is not a LinearLayout throws ClassCastException even after all
      // five children were found.
      return new ViewRedeemVoucherBinding((LinearLayout) rootView, confirmButton,
          confirmButtonCardView, voucherCodeEditText, voucherCodeErrorTextView,
          vouchersEnterCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
