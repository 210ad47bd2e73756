/*
 * Inflates the email setup layout and binds its named views to final, typed fields for direct use
 * by callers. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * each required id among the root's descendants in declaration order and returns a new instance
 * only when all are present; otherwise it throws with the first missing id's resource name. As in
 * the input layout, emailSetupScrollview is the root cast to ScrollView rather than a searched
 * child.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCheckboxView;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/**
 * Objects are built only through bind, since the constructor is private, and each field is set
 * once and never changes.
 */
public final class FragmentEmailSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so the lookup checks only that the id exists and assumes no widget type.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final DsEditTextView emailEdit;

  @NonNull
  public final DsIconView emailInputIcon;

  @NonNull
  public final LinearLayout emailInputWrap;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ScrollView emailSetupScrollview;

  @NonNull
  public final DsTextView errorMessage;

  @NonNull
  public final DsTextView featureBooking;

  @NonNull
  public final DsTextView featureDeals;

  @NonNull
  public final DsTextView featureRw;

  @NonNull
  public final DsImageView illustration;

  @NonNull
  public final DsCheckboxView marketingConsent;

  @NonNull
  public final DsTextView remindMeLater;

  @NonNull
  public final DsButtonView subscribeButton;

  /**
   * Receives views already proven non-null by bind and simply stores them.
   */
  private FragmentEmailSetupBinding(@NonNull ScrollView rootView, @NonNull View bottomSpacer,
      @NonNull DsEditTextView emailEdit, @NonNull DsIconView emailInputIcon,
      @NonNull LinearLayout emailInputWrap, @NonNull ScrollView emailSetupScrollview,
      @NonNull DsTextView errorMessage, @NonNull DsTextView featureBooking,
      @NonNull DsTextView featureDeals, @NonNull DsTextView featureRw,
      @NonNull DsImageView illustration, @NonNull DsCheckboxView marketingConsent,
      @NonNull DsTextView remindMeLater, @NonNull DsButtonView subscribeButton) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.emailEdit = emailEdit;
    this.emailInputIcon = emailInputIcon;
    this.emailInputWrap = emailInputWrap;
    this.emailSetupScrollview = emailSetupScrollview;
    this.errorMessage = errorMessage;
    this.featureBooking = featureBooking;
    this.featureDeals = featureDeals;
    this.featureRw = featureRw;
    this.illustration = illustration;
    this.marketingConsent = marketingConsent;
    this.remindMeLater = remindMeLater;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which is what
    // bind needs. Attaching, when asked, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_email_setup, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing id throws with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * The root passed in must be a ScrollView for both the emailSetupScrollview cast and the
   * constructor cast to succeed.
   */
  @NonNull
  public static FragmentEmailSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the failed view. For example,
      // if bottom_spacer and illustration are both absent, only bottom_spacer is reported, because
      // it comes first.
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.email_edit;
      DsEditTextView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_input_icon;
      DsIconView emailInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailInputIcon == null) {
        break missingId;
      }

      id = R.id.email_input_wrap;
      LinearLayout emailInputWrap = ViewBindings.findChildViewById(rootView, id);
      if (emailInputWrap == null) {
        break missingId;
      }

      // Cast directly from the root with no null check, because findChildViewById searches only
      // children, never the root itself.
      ScrollView emailSetupScrollview = (ScrollView) rootView;

      id = R.id.error_message;
      DsTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.feature_booking;
      DsTextView featureBooking = ViewBindings.findChildViewById(rootView, id);
      if (featureBooking == null) {
        break missingId;
      }

      id = R.id.feature_deals;
      DsTextView featureDeals = ViewBindings.findChildViewById(rootView, id);
      if (featureDeals == null) {
        break missingId;
      }

      id = R.id.feature_rw;
      DsTextView featureRw = ViewBindings.findChildViewById(rootView, id);
      if (featureRw == null) {
        break missingId;
      }

      id = R.id.illustration;
      DsImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.marketing_consent;
      DsCheckboxView marketingConsent = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsent == null) {
        break missingId;
      }

      id = R.id.remind_me_later;
      DsTextView remindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLater == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      DsButtonView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded, so none of the arguments is null.
      return new FragmentEmailSetupBinding((ScrollView) rootView, bottomSpacer, emailEdit,
          emailInputIcon, emailInputWrap, emailSetupScrollview, errorMessage, featureBooking,
          featureDeals, featureRw, illustration, marketingConsent, remindMeLater, subscribeButton);
    }
    // Converts the numeric id into its package:type/entry name for the message. The exception type
    // is NullPointerException, so handlers must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
