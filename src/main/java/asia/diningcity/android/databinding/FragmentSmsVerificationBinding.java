/*
 * Binds the views of the fragment_sms_verification layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up each of the fifteen child views by ID in a fixed order. Only when every one is
 * present does it pass them, with the root, to the private constructor. The first missing ID stops
 * the lookups with a NullPointerException naming that ID, and the object holds nothing beyond
 * these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

/**
 * Holds one final reference per bound view; all are non-null once construction succeeds, because
 * bind does not build the object while any lookup returned null.
 */
public final class FragmentSmsVerificationBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; it is the only private field and is reached
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * bind resolves the four digit views in alphabetical field order (first, fourth, second, third),
   * not numeric order; that order only decides which missing ID is reported first.
   */
  @NonNull
  public final CFTextView firstDigitTextView;

  @NonNull
  public final CFTextView fourthDigitTextView;

  @NonNull
  public final CFTextView invalidCodeTextView;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final CFTextView mobileTextView;

  @NonNull
  public final CFTextView requestSmsButton;

  @NonNull
  public final CFTextView resendButton;

  @NonNull
  public final CFTextView secondDigitTextView;

  @NonNull
  public final CFTextView sendRequestButton;

  @NonNull
  public final CFTextView thirdDigitTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  /**
   * The one CFEditText in this binding; every other text-bearing view here is a CFTextView.
   */
  @NonNull
  public final CFEditText verificationEditText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSmsVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull CFTextView firstDigitTextView,
      @NonNull CFTextView fourthDigitTextView, @NonNull CFTextView invalidCodeTextView,
      @NonNull RelativeLayout maskLayout, @NonNull CFTextView mobileTextView,
      @NonNull CFTextView requestSmsButton, @NonNull CFTextView resendButton,
      @NonNull CFTextView secondDigitTextView, @NonNull CFTextView sendRequestButton,
      @NonNull CFTextView thirdDigitTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout verificationCodeLayout,
      @NonNull CFEditText verificationEditText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstDigitTextView = firstDigitTextView;
    this.fourthDigitTextView = fourthDigitTextView;
    this.invalidCodeTextView = invalidCodeTextView;
    this.maskLayout = maskLayout;
    this.mobileTextView = mobileTextView;
    this.requestSmsButton = requestSmsButton;
    this.resendButton = resendButton;
    this.secondDigitTextView = secondDigitTextView;
    this.sendRequestButton = sendRequestButton;
    this.thirdDigitTextView = thirdDigitTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verificationEditText = verificationEditText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so no parent-specific
   * layout parameters are built for the root.
   */
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent, and bind gets the right view; passing parent still lets it build layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsVerificationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the error code below,
    // and a full set of views returns from inside, so the code after the block runs only on
    // failure. The label and the later String share a name without clashing, since Java keeps
    // labels and variables apart.
    missingId: {
      // Each step sets id before searching, so the error path reports exactly this view; if
      // closeButton is found but firstDigitTextView is not, the break leaves id equal to
      // R.id.firstDigitTextView.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstDigitTextView;
      CFTextView firstDigitTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitTextView == null) {
        break missingId;
      }

      id = R.id.fourthDigitTextView;
      CFTextView fourthDigitTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigitTextView == null) {
        break missingId;
      }

      id = R.id.invalidCodeTextView;
      CFTextView invalidCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTextView == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      CFTextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.requestSmsButton;
      CFTextView requestSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      CFTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.secondDigitTextView;
      CFTextView secondDigitTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitTextView == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      CFTextView sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.thirdDigitTextView;
      CFTextView thirdDigitTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigitTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.verificationEditText;
      CFEditText verificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSmsVerificationBinding((RelativeLayout) rootView, closeButton,
          firstDigitTextView, fourthDigitTextView, invalidCodeTextView, maskLayout, mobileTextView,
          requestSmsButton, resendButton, secondDigitTextView, sendRequestButton, thirdDigitTextView,
          toolbar, toolbarLayout, verificationCodeLayout, verificationEditText);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
