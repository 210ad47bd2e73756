/*
 * Binds the account setup support layout, a FrameLayout root with sixteen child views. The views
 * include editable fields for first name, last name and email, an email error text, titles and
 * descriptions, a submit button, a success container with its own title and description, and a
 * back-home button. inflate inflates without attaching, optionally adds the root to a parent, and
 * then calls bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so an instance always holds all sixteen
 * references.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentAccountSetupSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A DsIconView rather than a button type, so any click handling is attached to an icon view.
   */
  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsButtonView backHomeButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final DsImageView customerServiceImage;

  @NonNull
  public final DsTextView descText;

  @NonNull
  public final DsEditTextView emailEdit;

  @NonNull
  public final DsTextView emailErrorText;

  @NonNull
  public final DsEditTextView firstNameEdit;

  /**
   * A LinearLayout, so children can be added or the whole group shown or hidden through standard
   * ViewGroup and View calls.
   */
  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final DsEditTextView lastNameEdit;

  /**
   * The ScrollView itself is exposed, so callers can scroll it programmatically, for example to
   * reveal the email error text.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DsButtonView submitButton;

  /**
   * A second LinearLayout group, separate from inputContainer; both are required by bind.
   */
  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final DsTextView successDescText;

  @NonNull
  public final DsTextView successTitleText;

  @NonNull
  public final DsTextView titleText;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private FragmentAccountSetupSupportBinding(@NonNull FrameLayout rootView,
      @NonNull DsIconView back, @NonNull DsButtonView backHomeButton,
      @NonNull View bottomSpacer, @NonNull DsImageView customerServiceImage,
      @NonNull DsTextView descText, @NonNull DsEditTextView emailEdit,
      @NonNull DsTextView emailErrorText, @NonNull DsEditTextView firstNameEdit,
      @NonNull LinearLayout inputContainer, @NonNull DsEditTextView lastNameEdit,
      @NonNull ScrollView scrollView, @NonNull DsButtonView submitButton,
      @NonNull LinearLayout successContainer, @NonNull DsTextView successDescText,
      @NonNull DsTextView successTitleText, @NonNull DsTextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.backHomeButton = backHomeButton;
    this.bottomSpacer = bottomSpacer;
    this.customerServiceImage = customerServiceImage;
    this.descText = descText;
    this.emailEdit = emailEdit;
    this.emailErrorText = emailErrorText;
    this.firstNameEdit = firstNameEdit;
    this.inputContainer = inputContainer;
    this.lastNameEdit = lastNameEdit;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.successContainer = successContainer;
    this.successDescText = successDescText;
    this.successTitleText = successTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetupSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, which then only supplies layout params; attaching
    // is controlled by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_account_setup_support, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupSupportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the missing view.
    int id;
    // Sixteen lookups run in sequence. The first null jumps past the return to the error path
    // below, and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backHomeButton;
      DsButtonView backHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backHomeButton == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.customerServiceImage;
      DsImageView customerServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceImage == null) {
        break missingId;
      }

      id = R.id.descText;
      DsTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      DsEditTextView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.emailErrorText;
      DsTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.firstNameEdit;
      DsEditTextView firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.lastNameEdit;
      DsEditTextView lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DsButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.successDescText;
      DsTextView successDescText = ViewBindings.findChildViewById(rootView, id);
      if (successDescText == null) {
        break missingId;
      }

      id = R.id.successTitleText;
      DsTextView successTitleText = ViewBindings.findChildViewById(rootView, id);
      if (successTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      DsTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all lookups, so a root of another type throws
      // ClassCastException only once all children are confirmed.
      return new FragmentAccountSetupSupportBinding((FrameLayout) rootView, back, backHomeButton,
          bottomSpacer, customerServiceImage, descText, emailEdit, emailErrorText, firstNameEdit,
          inputContainer, lastNameEdit, scrollView, submitButton, successContainer, successDescText,
          successTitleText, titleText);
    }
    // Example: if emailErrorText is absent, the six lookups from back through emailEdit succeed,
    // the seventh breaks, and the message names emailErrorText. The nine ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
