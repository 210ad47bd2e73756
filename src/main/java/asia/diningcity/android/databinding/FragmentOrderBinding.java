/*
 * Maps the order layout's view tree onto typed fields: a CoordinatorLayout root plus 49 required
 * descendant views, ranging from text views and custom buttons to a Toolbar, a CardView, an
 * animation view and a RecyclerView. The inflate overloads build the tree and hand it to bind,
 * which looks up every child by ID in a fixed order and then passes them all to the private
 * constructor. Because the constructor is reachable only through bind, a binding exists only when
 * all 49 views were found; otherwise bind throws with the name of the first missing ID. Callers
 * then read the public final fields instead of searching the tree themselves.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealCardView;
import asia.diningcity.android.customs.DCLottieButton;
import asia.diningcity.android.customs.DCSquareImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances are immutable holders: no field is reassigned after construction, and the class does
 * no work on the views beyond handing them out.
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as its concrete CoordinatorLayout type
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is marked non-null and really is, because bind rejects the tree
   * before construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout actionBottomView;

  @NonNull
  public final LinearLayout amountPaidLayout;

  @NonNull
  public final CFTextView amountPaidTextView;

  @NonNull
  public final CFTextView amountTextView;

  @NonNull
  public final LinearLayout availableTimeLayout;

  @NonNull
  public final CFTextView availableTimeTextView;

  /**
   * cancelButton and cancelOrderButton share the DCLottieButton type but come from two separate
   * IDs, so they are distinct views and changing one does not affect the other.
   */
  @NonNull
  public final DCLottieButton cancelButton;

  @NonNull
  public final DCLottieButton cancelOrderButton;

  @NonNull
  public final CFTextView dealAmountLabelTextView;

  @NonNull
  public final LinearLayout dealAmountLayout;

  @NonNull
  public final CFTextView dealAmountTextView;

  @NonNull
  public final DCDealCardView dealCardView;

  @NonNull
  public final CFTextView dealTitleTextView;

  @NonNull
  public final LinearLayout dealVouchersContainerLayout;

  @NonNull
  public final ImageView dealVouchersIconImageView;

  @NonNull
  public final LinearLayout dealVouchersLayout;

  @NonNull
  public final CFTextView dealVouchersTextView;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final CFTextView orderNoTextView;

  /**
   * Three fields carry the payNowButton prefix: an animation view, a CardView and a text view.
   * Each is looked up on its own and the binding does not tie them together, so callers update
   * each one separately.
   */
  @NonNull
  public final LottieAnimationView payNowButtonAnimationView;

  @NonNull
  public final CardView payNowButtonCardView;

  @NonNull
  public final CFTextView payNowButtonTextView;

  @NonNull
  public final ImageView paymentMethodArrowImageView;

  @NonNull
  public final LinearLayout paymentMethodContainerLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final CFTextView paymentMethodTextView;

  @NonNull
  public final CFTextView prePaymentHelpLabelTextView;

  @NonNull
  public final LinearLayout prePaymentLayout;

  @NonNull
  public final CFTextView privacyPolicyTextView;

  /**
   * Declared as the custom DCSquareImageView, so the view behind R.id.qrCodeImageView must be that
   * class or a subclass; otherwise bind fails with a cast error instead of the missing-ID message.
   */
  @NonNull
  public final DCSquareImageView qrCodeImageView;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final CFTextView qrCodeTextView;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final CFTextView quantityTextView;

  @NonNull
  public final CFTextView redeemStatusText;

  /**
   * The only RelativeLayout field; most other container fields are LinearLayout. Changing the
   * class used for this view in the layout means changing this declaration and its lookup
   * together.
   */
  @NonNull
  public final RelativeLayout redeemedLayout;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final CFTextView refundAmountTextView;

  @NonNull
  public final CFTextView requestRefundButtonTextView;

  @NonNull
  public final CFTextView statusDescriptionTextView;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final CFTextView statusTextView;

  @NonNull
  public final LinearLayout subtotalLayout;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View subtotalSeparatorView;

  @NonNull
  public final CFTextView subtotalTextView;

  /**
   * This is the AppCompat Toolbar, not the platform android.widget.Toolbar, so the layout must use
   * the matching class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vouchersLayout;

  /**
   * Only this field is a RecyclerView; vouchersLayout above it is a separate LinearLayout with its
   * own ID.
   */
  @NonNull
  public final RecyclerView vouchersRecyclerView;

  /**
   * Private, and takes all 50 views by position. The argument order in bind must match this
   * parameter list exactly, and neighbouring parameters often share a type, such as two
   * CFTextViews, so a swap would still compile.
   */
  private FragmentOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionBottomView, @NonNull LinearLayout amountPaidLayout,
      @NonNull CFTextView amountPaidTextView, @NonNull CFTextView amountTextView,
      @NonNull LinearLayout availableTimeLayout, @NonNull CFTextView availableTimeTextView,
      @NonNull DCLottieButton cancelButton, @NonNull DCLottieButton cancelOrderButton,
      @NonNull CFTextView dealAmountLabelTextView, @NonNull LinearLayout dealAmountLayout,
      @NonNull CFTextView dealAmountTextView, @NonNull DCDealCardView dealCardView,
      @NonNull CFTextView dealTitleTextView, @NonNull LinearLayout dealVouchersContainerLayout,
      @NonNull ImageView dealVouchersIconImageView, @NonNull LinearLayout dealVouchersLayout,
      @NonNull CFTextView dealVouchersTextView, @NonNull LinearLayout orderNoLayout,
      @NonNull CFTextView orderNoTextView, @NonNull LottieAnimationView payNowButtonAnimationView,
      @NonNull CardView payNowButtonCardView, @NonNull CFTextView payNowButtonTextView,
      @NonNull ImageView paymentMethodArrowImageView,
      @NonNull LinearLayout paymentMethodContainerLayout, @NonNull LinearLayout paymentMethodLayout,
      @NonNull CFTextView paymentMethodTextView, @NonNull CFTextView prePaymentHelpLabelTextView,
      @NonNull LinearLayout prePaymentLayout, @NonNull CFTextView privacyPolicyTextView,
      @NonNull DCSquareImageView qrCodeImageView, @NonNull LinearLayout qrCodeLayout,
      @NonNull CFTextView qrCodeTextView, @NonNull LinearLayout quantityLayout,
      @NonNull CFTextView quantityTextView, @NonNull CFTextView redeemStatusText,
      @NonNull RelativeLayout redeemedLayout, @NonNull LinearLayout refundAmountLayout,
      @NonNull CFTextView refundAmountTextView, @NonNull CFTextView requestRefundButtonTextView,
      @NonNull CFTextView statusDescriptionTextView, @NonNull ImageView statusIconImageView,
      @NonNull LinearLayout statusLayout, @NonNull CFTextView statusTextView,
      @NonNull LinearLayout subtotalLayout, @NonNull View subtotalSeparatorView,
      @NonNull CFTextView subtotalTextView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout vouchersLayout, @NonNull RecyclerView vouchersRecyclerView) {
    // Plain assignments with no checks: nullness is ensured earlier by bind, the only caller.
    this.rootView = rootView;
    this.actionBottomView = actionBottomView;
    this.amountPaidLayout = amountPaidLayout;
    this.amountPaidTextView = amountPaidTextView;
    this.amountTextView = amountTextView;
    this.availableTimeLayout = availableTimeLayout;
    this.availableTimeTextView = availableTimeTextView;
    this.cancelButton = cancelButton;
    this.cancelOrderButton = cancelOrderButton;
    this.dealAmountLabelTextView = dealAmountLabelTextView;
    this.dealAmountLayout = dealAmountLayout;
    this.dealAmountTextView = dealAmountTextView;
    this.dealCardView = dealCardView;
    this.dealTitleTextView = dealTitleTextView;
    this.dealVouchersContainerLayout = dealVouchersContainerLayout;
    this.dealVouchersIconImageView = dealVouchersIconImageView;
    this.dealVouchersLayout = dealVouchersLayout;
    this.dealVouchersTextView = dealVouchersTextView;
    this.orderNoLayout = orderNoLayout;
    this.orderNoTextView = orderNoTextView;
    this.payNowButtonAnimationView = payNowButtonAnimationView;
    this.payNowButtonCardView = payNowButtonCardView;
    this.payNowButtonTextView = payNowButtonTextView;
    this.paymentMethodArrowImageView = paymentMethodArrowImageView;
    this.paymentMethodContainerLayout = paymentMethodContainerLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.prePaymentHelpLabelTextView = prePaymentHelpLabelTextView;
    this.prePaymentLayout = prePaymentLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeTextView = qrCodeTextView;
    this.quantityLayout = quantityLayout;
    this.quantityTextView = quantityTextView;
    this.redeemStatusText = redeemStatusText;
    this.redeemedLayout = redeemedLayout;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTextView = refundAmountTextView;
    this.requestRefundButtonTextView = requestRefundButtonTextView;
    this.statusDescriptionTextView = statusDescriptionTextView;
    this.statusIconImageView = statusIconImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.subtotalLayout = subtotalLayout;
    this.subtotalSeparatorView = subtotalSeparatorView;
    this.subtotalTextView = subtotalTextView;
    this.toolbar = toolbar;
    this.vouchersLayout = vouchersLayout;
    this.vouchersRecyclerView = vouchersRecyclerView;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a CoordinatorLayout
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container; use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing parent with false still lets the inflater
    // build layout params from it, while the actual attaching is left to the lines below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since it is
      // dereferenced directly here.
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws for a missing ID, the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each search so that, on an early break, it still names the view that was
      // not found; lookups run in declaration order and stop at the first gap.
      id = R.id.actionBottomView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; the result is cast to the declared type on assignment.
      LinearLayout actionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomView == null) {
        break missingId;
      }

      id = R.id.amountPaidLayout;
      LinearLayout amountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLayout == null) {
        break missingId;
      }

      // Layouts and their text views are looked up independently, for example amountPaidLayout and
      // amountPaidTextView; the binding records no parent-child relation between them, only that
      // both exist under rootView.
      id = R.id.amountPaidTextView;
      CFTextView amountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      CFTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.availableTimeLayout;
      LinearLayout availableTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableTimeLayout == null) {
        break missingId;
      }

      id = R.id.availableTimeTextView;
      CFTextView availableTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableTimeTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      DCLottieButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelOrderButton;
      DCLottieButton cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.dealAmountLabelTextView;
      CFTextView dealAmountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.dealAmountLayout;
      LinearLayout dealAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountLayout == null) {
        break missingId;
      }

      id = R.id.dealAmountTextView;
      CFTextView dealAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealAmountTextView == null) {
        break missingId;
      }

      id = R.id.dealCardView;
      // A view of the wrong class under a correct ID is not reported as missing: the cast fails
      // before the null check, so the error is a ClassCastException.
      DCDealCardView dealCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      id = R.id.dealTitleTextView;
      CFTextView dealTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTextView == null) {
        break missingId;
      }

      id = R.id.dealVouchersContainerLayout;
      // Nested containers and their contents, such as dealVouchersContainerLayout,
      // dealVouchersIconImageView and dealVouchersLayout, are found independently of one another,
      // each by searching the whole tree from rootView.
      LinearLayout dealVouchersContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersContainerLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersIconImageView;
      ImageView dealVouchersIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersIconImageView == null) {
        break missingId;
      }

      id = R.id.dealVouchersLayout;
      LinearLayout dealVouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersLayout == null) {
        break missingId;
      }

      id = R.id.dealVouchersTextView;
      CFTextView dealVouchersTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealVouchersTextView == null) {
        break missingId;
      }

      id = R.id.orderNoLayout;
      LinearLayout orderNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTextView;
      CFTextView orderNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTextView == null) {
        break missingId;
      }

      id = R.id.payNowButtonAnimationView;
      // LottieAnimationView comes from the Lottie library, so that library must be present for
      // this binding class to load.
      LottieAnimationView payNowButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.payNowButtonCardView;
      CardView payNowButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonCardView == null) {
        break missingId;
      }

      // Declared as CFTextView rather than TextView, so a plain TextView under this ID would fail
      // the cast.
      id = R.id.payNowButtonTextView;
      CFTextView payNowButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodArrowImageView;
      ImageView paymentMethodArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodArrowImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainerLayout;
      LinearLayout paymentMethodContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainerLayout == null) {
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

      id = R.id.prePaymentHelpLabelTextView;
      CFTextView prePaymentHelpLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentHelpLabelTextView == null) {
        break missingId;
      }

      id = R.id.prePaymentLayout;
      LinearLayout prePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      CFTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      DCSquareImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeTextView;
      CFTextView qrCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTextView == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      CFTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.redeemStatusText;
      CFTextView redeemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (redeemStatusText == null) {
        break missingId;
      }

      id = R.id.redeemedLayout;
      // Example of the failure path: if R.id.redeemedLayout is absent, id keeps that value, the
      // lookups from refundAmountLayout onward are skipped, and the exception names
      // redeemedLayout.
      RelativeLayout redeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemedLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountLayout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountTextView;
      CFTextView refundAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextView == null) {
        break missingId;
      }

      id = R.id.requestRefundButtonTextView;
      CFTextView requestRefundButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundButtonTextView == null) {
        break missingId;
      }

      id = R.id.statusDescriptionTextView;
      CFTextView statusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.statusIconImageView;
      ImageView statusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      CFTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtotalLayout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotalSeparatorView;
      // Even a plain View must exist under this ID; the absence check applies to every field,
      // whatever its type.
      View subtotalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalSeparatorView == null) {
        break missingId;
      }

      id = R.id.subtotalTextView;
      CFTextView subtotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTextView == null) {
        break missingId;
      }

      // The lookup returns the first matching descendant the search reaches, so if two views in
      // the tree shared this ID, only one of them would be bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vouchersLayout;
      LinearLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      id = R.id.vouchersRecyclerView;
      // Last lookup; if it succeeds, all 49 locals are non-null and control reaches the return
      // below.
      RecyclerView vouchersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every child was found, so a root of
      // another type shows up as a ClassCastException here, not earlier.
      return new FragmentOrderBinding((CoordinatorLayout) rootView, actionBottomView,
          amountPaidLayout, amountPaidTextView, amountTextView, availableTimeLayout,
          availableTimeTextView, cancelButton, cancelOrderButton, dealAmountLabelTextView,
          dealAmountLayout, dealAmountTextView, dealCardView, dealTitleTextView,
          dealVouchersContainerLayout, dealVouchersIconImageView, dealVouchersLayout,
          dealVouchersTextView, orderNoLayout, orderNoTextView, payNowButtonAnimationView,
          payNowButtonCardView, payNowButtonTextView, paymentMethodArrowImageView,
          paymentMethodContainerLayout, paymentMethodLayout, paymentMethodTextView,
          prePaymentHelpLabelTextView, prePaymentLayout, privacyPolicyTextView, qrCodeImageView,
          qrCodeLayout, qrCodeTextView, quantityLayout, quantityTextView, redeemStatusText,
          redeemedLayout, refundAmountLayout, refundAmountTextView, requestRefundButtonTextView,
          statusDescriptionTextView, statusIconImageView, statusLayout, statusTextView,
          subtotalLayout, subtotalSeparatorView, subtotalTextView, toolbar, vouchersLayout,
          vouchersRecyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name, made up of package, type
    // and entry, so the message ends in something like id/toolbar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to handle it, and an incomplete layout fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
