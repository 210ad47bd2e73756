/*
 * Binds the views of the fragment_signin layout to typed, non-null fields so callers can reach
 * them without repeated id lookups. Both inflate overloads load the layout and pass its root to
 * bind, which fetches thirty child views by id and hands them to the private constructor. bind
 * either returns a complete binding or throws, so a caller never sees a partly filled instance.
 * Nothing is cached between calls: each inflate or bind builds a fresh object that holds
 * references into that one view tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCardView;
import asia.diningcity.android.ds.DsCheckboxView;
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsPasswordEditLayout;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.auth.component.LoginSocialButton;

/**
 * Holds one reference per bound view; the instance keeps the views but not the inflater or parent
 * it came from.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its CoordinatorLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field points at the view found under its matching R.id in bind, so it is non-null
   * for the life of the binding.
   */
  @NonNull
  public final DsIconView areaCodeIconImageView;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final DsTextView areaCodeTextView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final LoginSocialButton buttonFacebook;

  @NonNull
  public final LoginSocialButton buttonMail;

  @NonNull
  public final DsButtonView buttonNext;

  @NonNull
  public final LoginSocialButton buttonPhone;

  @NonNull
  public final LoginSocialButton buttonWechat;

  @NonNull
  public final DsTextView errorInfo1;

  @NonNull
  public final DsTextView errorInfo2;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final DsTextView passwordForget;

  @NonNull
  public final DsPasswordEditLayout passwordLayout;

  @NonNull
  public final LinearLayout passwordWrap;

  @NonNull
  public final DsCardView phoneCardView;

  @NonNull
  public final DsIconView phoneEditIcon;

  @NonNull
  public final DsEditTextView phoneEditText;

  @NonNull
  public final DsIconView phoneInputIcon;

  /**
   * Bound as a plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View phoneInputMiddleBorder;

  @NonNull
  public final LinearLayout phoneInputWrap;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final DsButtonView sendCodeButton;

  @NonNull
  public final DsIconView singleItemIcon;

  @NonNull
  public final DsTextView singleItemText;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final DsCheckboxView termsCheckbox;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final DsTextView termsTextView;

  @NonNull
  public final LinearLayout verifyAccountLayout;

  /**
   * Private so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private FragmentSigninBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DsIconView areaCodeIconImageView, @NonNull LinearLayout areaCodeLayout,
      @NonNull DsTextView areaCodeTextView, @NonNull DsIconView back,
      @NonNull LoginSocialButton buttonFacebook, @NonNull LoginSocialButton buttonMail,
      @NonNull DsButtonView buttonNext, @NonNull LoginSocialButton buttonPhone,
      @NonNull LoginSocialButton buttonWechat, @NonNull DsTextView errorInfo1,
      @NonNull DsTextView errorInfo2, @NonNull LinearLayout orLayout,
      @NonNull DsTextView passwordForget, @NonNull DsPasswordEditLayout passwordLayout,
      @NonNull LinearLayout passwordWrap, @NonNull DsCardView phoneCardView,
      @NonNull DsIconView phoneEditIcon, @NonNull DsEditTextView phoneEditText,
      @NonNull DsIconView phoneInputIcon, @NonNull View phoneInputMiddleBorder,
      @NonNull LinearLayout phoneInputWrap, @NonNull LinearLayout phoneLayout,
      @NonNull DsButtonView sendCodeButton, @NonNull DsIconView singleItemIcon,
      @NonNull DsTextView singleItemText, @NonNull LinearLayout socialLayout,
      @NonNull DsCheckboxView termsCheckbox, @NonNull LinearLayout termsLayout,
      @NonNull DsTextView termsTextView, @NonNull LinearLayout verifyAccountLayout) {
    // Plain field copies with no checks or copying of the views; validation happens in bind before
    // this constructor is called.
    this.rootView = rootView;
    this.areaCodeIconImageView = areaCodeIconImageView;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeTextView = areaCodeTextView;
    this.back = back;
    this.buttonFacebook = buttonFacebook;
    this.buttonMail = buttonMail;
    this.buttonNext = buttonNext;
    this.buttonPhone = buttonPhone;
    this.buttonWechat = buttonWechat;
    this.errorInfo1 = errorInfo1;
    this.errorInfo2 = errorInfo2;
    this.orLayout = orLayout;
    this.passwordForget = passwordForget;
    this.passwordLayout = passwordLayout;
    this.passwordWrap = passwordWrap;
    this.phoneCardView = phoneCardView;
    this.phoneEditIcon = phoneEditIcon;
    this.phoneEditText = phoneEditText;
    this.phoneInputIcon = phoneInputIcon;
    this.phoneInputMiddleBorder = phoneInputMiddleBorder;
    this.phoneInputWrap = phoneInputWrap;
    this.phoneLayout = phoneLayout;
    this.sendCodeButton = sendCodeButton;
    this.singleItemIcon = singleItemIcon;
    this.singleItemText = singleItemText;
    this.socialLayout = socialLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsLayout = termsLayout;
    this.termsTextView = termsTextView;
    this.verifyAccountLayout = verifyAccountLayout;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, which is the view a fragment would
   * return as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: LayoutInflater returns the parent instead of the new
    // root when asked to attach, and bind needs the layout's own root. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    // Attaching happens here, after inflation, so the root is added to parent while root still
    // refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures from bind propagate to inflate's caller; by then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout; the root must be a CoordinatorLayout or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block: any failed lookup breaks out of it, skips the return, and falls through to
    // the throw with id still holding the failing id.
    missingId: {
      // id is set before every lookup so that, after a break, it names exactly the view that was
      // not found.
      id = R.id.areaCodeIconImageView;
      // ViewBindings.findChildViewById searches under rootView, and the result is cast to the
      // declared type by the generic return.
      DsIconView areaCodeIconImageView = ViewBindings.findChildViewById(rootView, id);
      // For example, if areaCodeIconImageView and the next three lookups succeed but back is null,
      // id equals R.id.back and the error message names that resource.
      if (areaCodeIconImageView == null) {
        break missingId;
      }

      id = R.id.areaCodeLayout;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.areaCodeTextView;
      DsTextView areaCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTextView == null) {
        break missingId;
      }

      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_facebook;
      LoginSocialButton buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.button_mail;
      LoginSocialButton buttonMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonMail == null) {
        break missingId;
      }

      id = R.id.button_next;
      DsButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_phone;
      LoginSocialButton buttonPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.button_wechat;
      LoginSocialButton buttonWechat = ViewBindings.findChildViewById(rootView, id);
      if (buttonWechat == null) {
        break missingId;
      }

      id = R.id.error_info1;
      DsTextView errorInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo1 == null) {
        break missingId;
      }

      id = R.id.error_info2;
      DsTextView errorInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo2 == null) {
        break missingId;
      }

      id = R.id.orLayout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.password_forget;
      DsTextView passwordForget = ViewBindings.findChildViewById(rootView, id);
      if (passwordForget == null) {
        break missingId;
      }

      id = R.id.password_layout;
      DsPasswordEditLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      LinearLayout passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.phoneCardView;
      DsCardView phoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCardView == null) {
        break missingId;
      }

      id = R.id.phone_edit_icon;
      DsIconView phoneEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditIcon == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      DsEditTextView phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_icon;
      DsIconView phoneInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputIcon == null) {
        break missingId;
      }

      id = R.id.phone_input_middle_border;
      View phoneInputMiddleBorder = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputMiddleBorder == null) {
        break missingId;
      }

      id = R.id.phone_input_wrap;
      LinearLayout phoneInputWrap = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputWrap == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      DsButtonView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.single_item_icon;
      DsIconView singleItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleItemIcon == null) {
        break missingId;
      }

      id = R.id.single_item_text;
      DsTextView singleItemText = ViewBindings.findChildViewById(rootView, id);
      if (singleItemText == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      DsCheckboxView termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      DsTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Last lookup; once it passes, all thirty views are known to be present.
      id = R.id.verify_account_layout;
      LinearLayout verifyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every constructor argument is
      // non-null.
      return new FragmentSigninBinding((CoordinatorLayout) rootView, areaCodeIconImageView,
          areaCodeLayout, areaCodeTextView, back, buttonFacebook, buttonMail, buttonNext,
          buttonPhone, buttonWechat, errorInfo1, errorInfo2, orLayout, passwordForget,
          passwordLayout, passwordWrap, phoneCardView, phoneEditIcon, phoneEditText, phoneInputIcon,
          phoneInputMiddleBorder, phoneInputWrap, phoneLayout, sendCodeButton, singleItemIcon,
          singleItemText, socialLayout, termsCheckbox, termsLayout, termsTextView,
          verifyAccountLayout);
    }
    // getResourceName turns the int id into its full name in the package:type/entry form, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so bind's non-null return
    // contract holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
