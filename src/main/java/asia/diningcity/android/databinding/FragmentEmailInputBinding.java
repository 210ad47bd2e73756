/*
 * Inflates the email input layout and keeps final, typed references to its named views, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind. bind searches the
 * root's descendants for each required id in a fixed order and builds the instance only when every
 * one is found. If any is absent, it throws with the resource name of the first missing id.
 * emailSetupScrollview is never searched for: it is the root itself, cast to ScrollView.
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
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class FragmentEmailInputBinding implements ViewBinding {
  /**
   * Holds the inflated root, which is the same object stored in emailSetupScrollview, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsEditTextView emailEdit;

  @NonNull
  public final DsIconView emailInputIcon;

  @NonNull
  public final LinearLayout emailInputWrap;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot() and never
   * triggers the missing-view exception.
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
  public final DsImageView iconLogo;

  @NonNull
  public final DsCheckboxView marketingConsent;

  @NonNull
  public final DsButtonView subscribeButton;

  /**
   * Only stores views that bind has already checked for null; it does no lookup or validation of
   * its own.
   */
  private FragmentEmailInputBinding(@NonNull ScrollView rootView, @NonNull DsIconView back,
      @NonNull DsEditTextView emailEdit, @NonNull DsIconView emailInputIcon,
      @NonNull LinearLayout emailInputWrap, @NonNull ScrollView emailSetupScrollview,
      @NonNull DsTextView errorMessage, @NonNull DsTextView featureBooking,
      @NonNull DsTextView featureDeals, @NonNull DsTextView featureRw,
      @NonNull DsImageView iconLogo, @NonNull DsCheckboxView marketingConsent,
      @NonNull DsButtonView subscribeButton) {
    this.rootView = rootView;
    this.back = back;
    this.emailEdit = emailEdit;
    this.emailInputIcon = emailInputIcon;
    this.emailInputWrap = emailInputWrap;
    this.emailSetupScrollview = emailSetupScrollview;
    this.errorMessage = errorMessage;
    this.featureBooking = featureBooking;
    this.featureDeals = featureDeals;
    this.featureRw = featureRw;
    this.iconLogo = iconLogo;
    this.marketingConsent = marketingConsent;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent, and
    // bind would then run on the wrong view. A non-null parent still lets the inflater build
    // fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_email_input, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root of this layout. The root must be a ScrollView, or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static FragmentEmailInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break the variable holds exactly the id
      // that failed. If several views are missing, only the first in this order is reported.
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.icon_logo;
      DsImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.marketing_consent;
      DsCheckboxView marketingConsent = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsent == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      DsButtonView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      return new FragmentEmailInputBinding((ScrollView) rootView, back, emailEdit, emailInputIcon,
          emailInputWrap, emailSetupScrollview, errorMessage, featureBooking, featureDeals,
          featureRw, iconLogo, marketingConsent, subscribeButton);
    }
    // getResourceName turns the int id into its full package:type/entry form, so a missing
    // subscribe_button is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
