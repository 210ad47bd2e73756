/*
 * Binds the voucher purchase layout, exposing twenty-two child views of its LinearLayout root as
 * final typed fields. inflate inflates the layout without attaching it, attaches it to parent only
 * when asked, and passes the root to bind. bind looks up each child by id in a fixed order, breaks
 * out at the first one it cannot find and throws a NullPointerException carrying that id's
 * resource name. Only when every lookup succeeds does it cast the root and call the private
 * constructor; the fields are assigned there once and never change.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ViewBuyVoucherMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBottomView;

  @NonNull
  public final CFTextView amountTextView;

  @NonNull
  public final CardView cancelButtonCardView;

  @NonNull
  public final CFTextView cancelButtonTextView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * A Lottie animation view; bind needs the view under this id to be a LottieAnimationView, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ctaButtonAnimationView;

  @NonNull
  public final CardView ctaButtonCardView;

  @NonNull
  public final CFTextView ctaButtonTextView;

  @NonNull
  public final ImageView paymentMethodDetailIconImageView;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final CFTextView paymentMethodTextView;

  @NonNull
  public final CFTextView termsOfConditionsTextView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final CFTextView totalAmountTextView;

  @NonNull
  public final CFTextView totalPaidAmountLabelTextView;

  @NonNull
  public final CFTextView vouchersCountTextView;

  /**
   * Typed as CFEditText, so the view under this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final CFEditText vouchersEditText;

  @NonNull
  public final LinearLayout vouchersLayout;

  @NonNull
  public final LinearLayout vouchersMinusButtonLayout;

  @NonNull
  public final LinearLayout vouchersPlusButtonLayout;

  /**
   * Private, so bind is the only source of instances. The argument order must match the call in
   * bind: many parameters share a type, so a swap would still compile but wire the wrong views to
   * the fields.
   */
  private ViewBuyVoucherMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBottomView, @NonNull CFTextView amountTextView,
      @NonNull CardView cancelButtonCardView, @NonNull CFTextView cancelButtonTextView,
      @NonNull ImageView checkImageView, @NonNull LinearLayout checkLayout,
      @NonNull LottieAnimationView ctaButtonAnimationView, @NonNull CardView ctaButtonCardView,
      @NonNull CFTextView ctaButtonTextView, @NonNull ImageView paymentMethodDetailIconImageView,
      @NonNull LinearLayout paymentMethodLayout, @NonNull CFTextView paymentMethodTextView,
      @NonNull CFTextView termsOfConditionsTextView, @NonNull CFTextView titleTextView,
      @NonNull LinearLayout totalAmountLayout, @NonNull CFTextView totalAmountTextView,
      @NonNull CFTextView totalPaidAmountLabelTextView, @NonNull CFTextView vouchersCountTextView,
      @NonNull CFEditText vouchersEditText, @NonNull LinearLayout vouchersLayout,
      @NonNull LinearLayout vouchersMinusButtonLayout,
      @NonNull LinearLayout vouchersPlusButtonLayout) {
    this.rootView = rootView;
    this.actionBottomView = actionBottomView;
    this.amountTextView = amountTextView;
    this.cancelButtonCardView = cancelButtonCardView;
    this.cancelButtonTextView = cancelButtonTextView;
    this.checkImageView = checkImageView;
    this.checkLayout = checkLayout;
    this.ctaButtonAnimationView = ctaButtonAnimationView;
    this.ctaButtonCardView = ctaButtonCardView;
    this.ctaButtonTextView = ctaButtonTextView;
    this.paymentMethodDetailIconImageView = paymentMethodDetailIconImageView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.termsOfConditionsTextView = termsOfConditionsTextView;
    this.titleTextView = titleTextView;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTextView = totalAmountTextView;
    this.totalPaidAmountLabelTextView = totalPaidAmountLabelTextView;
    this.vouchersCountTextView = vouchersCountTextView;
    this.vouchersEditText = vouchersEditText;
    this.vouchersLayout = vouchersLayout;
    this.vouchersMinusButtonLayout = vouchersMinusButtonLayout;
    this.vouchersPlusButtonLayout = vouchersPlusButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyVoucherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyVoucherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while deferring attachment to the addView below.
    View root = inflater.inflate(R.layout.view_buy_voucher_main, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyVoucherMainBinding bind(@NonNull View rootView) {
    // Declared before the label so the code after the block can read whichever id was assigned
    // last, which is the one that failed.
    int id;
    missingId: {
      // Lookups follow this fixed order and each null breaks out at once, skipping the rest. If
      // checkLayout and vouchersLayout are both absent, the exception names checkLayout, the
      // earlier of the two.
      id = R.id.actionBottomView;
      // findChildViewById returns null for an absent id rather than throwing, and it searches the
      // root's descendants, not the root itself.
      LinearLayout actionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      CFTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.cancelButtonCardView;
      CardView cancelButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonCardView == null) {
        break missingId;
      }

      id = R.id.cancelButtonTextView;
      CFTextView cancelButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.ctaButtonAnimationView;
      // The generic result is cast to LottieAnimationView on assignment, so a different view type
      // under this id fails here with ClassCastException, not with the missing-view message.
      LottieAnimationView ctaButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.ctaButtonCardView;
      CardView ctaButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonCardView == null) {
        break missingId;
      }

      id = R.id.ctaButtonTextView;
      CFTextView ctaButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodDetailIconImageView;
      ImageView paymentMethodDetailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDetailIconImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      CFTextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.termsOfConditionsTextView;
      CFTextView termsOfConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfConditionsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountLayout;
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      CFTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalPaidAmountLabelTextView;
      CFTextView totalPaidAmountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.vouchersCountTextView;
      CFTextView vouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCountTextView == null) {
        break missingId;
      }

      id = R.id.vouchersEditText;
      // As with the other lookups, a view of the wrong class under this id throws
      // ClassCastException at this assignment.
      CFEditText vouchersEditText = ViewBindings.findChildViewById(rootView, id);
      if (vouchersEditText == null) {
        break missingId;
      }

      id = R.id.vouchersLayout;
      LinearLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      id = R.id.vouchersMinusButtonLayout;
      LinearLayout vouchersMinusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersMinusButtonLayout == null) {
        break missingId;
      }

      id = R.id.vouchersPlusButtonLayout;
      LinearLayout vouchersPlusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersPlusButtonLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The LinearLayout cast runs
      // last, so a root of another type throws ClassCastException only once every child has been
      // found.
      return new ViewBuyVoucherMainBinding((LinearLayout) rootView, actionBottomView, amountTextView,
          cancelButtonCardView, cancelButtonTextView, checkImageView, checkLayout,
          ctaButtonAnimationView, ctaButtonCardView, ctaButtonTextView,
          paymentMethodDetailIconImageView, paymentMethodLayout, paymentMethodTextView,
          termsOfConditionsTextView, titleTextView, totalAmountLayout, totalAmountTextView,
          totalPaidAmountLabelTextView, vouchersCountTextView, vouchersEditText, vouchersLayout,
          vouchersMinusButtonLayout, vouchersPlusButtonLayout);
    }
    // Maps the failed numeric id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
