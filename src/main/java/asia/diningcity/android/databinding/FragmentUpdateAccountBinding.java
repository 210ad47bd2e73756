/*
 * Holds direct references to the views of the fragment_update_account layout, so callers reach
 * them without repeated lookups. Either inflate call creates the view tree and passes its root to
 * bind, or bind is called on a tree that already exists. bind looks up every required child by id
 * and only then calls the private constructor. Lookups run in a fixed order and stop at the first
 * absent id, which is turned into its resource name and thrown as a NullPointerException, so an
 * instance exists only when all twenty-five children were found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsCardView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

/**
 * Unchanging once built: every field is final and set only by the private constructor. bind calls
 * that constructor only after each lookup returned a view, so no field needs a null check.
 */
public final class FragmentUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsButtonView allCorrectButtonLayout;

  @NonNull
  public final DsIconView areaCodeIconImageView;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final DsTextView areaCodeTextView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsCardView emailCardView;

  @NonNull
  public final DsIconView emailEditIcon;

  @NonNull
  public final DsIconView emailInputIcon;

  @NonNull
  public final LinearLayout emailInputWrap;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final DsTextView emailTextView;

  @NonNull
  public final DsCardView languageCardView;

  @NonNull
  public final DsIconView languageDropdownIcon;

  @NonNull
  public final DsIconView languageInputIcon;

  @NonNull
  public final LinearLayout languageInputWrap;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final DsTextView languageTextView;

  @NonNull
  public final DsCardView phoneCardView;

  @NonNull
  public final DsIconView phoneEditIcon;

  @NonNull
  public final DsIconView phoneInputIcon;

  /**
   * Held as plain View, so the lookup accepts whatever class carries this id; only its presence is
   * checked.
   */
  @NonNull
  public final View phoneInputMiddleBorder;

  @NonNull
  public final LinearLayout phoneInputWrap;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final DsTextView phoneNumberTextView;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type, among
   * them eight DsIconView and seven child LinearLayout parameters, so a swapped argument in the
   * call from bind would still compile and bind the wrong view; keep that call's order identical
   * to this list.
   */
  private FragmentUpdateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull DsButtonView allCorrectButtonLayout, @NonNull DsIconView areaCodeIconImageView,
      @NonNull LinearLayout areaCodeLayout, @NonNull DsTextView areaCodeTextView,
      @NonNull DsIconView back, @NonNull DsCardView emailCardView,
      @NonNull DsIconView emailEditIcon, @NonNull DsIconView emailInputIcon,
      @NonNull LinearLayout emailInputWrap, @NonNull LinearLayout emailLayout,
      @NonNull DsTextView emailTextView, @NonNull DsCardView languageCardView,
      @NonNull DsIconView languageDropdownIcon, @NonNull DsIconView languageInputIcon,
      @NonNull LinearLayout languageInputWrap, @NonNull LinearLayout languageLayout,
      @NonNull Spinner languageSpinner, @NonNull DsTextView languageTextView,
      @NonNull DsCardView phoneCardView, @NonNull DsIconView phoneEditIcon,
      @NonNull DsIconView phoneInputIcon, @NonNull View phoneInputMiddleBorder,
      @NonNull LinearLayout phoneInputWrap, @NonNull LinearLayout phoneLayout,
      @NonNull DsTextView phoneNumberTextView) {
    this.rootView = rootView;
    this.allCorrectButtonLayout = allCorrectButtonLayout;
    this.areaCodeIconImageView = areaCodeIconImageView;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeTextView = areaCodeTextView;
    this.back = back;
    this.emailCardView = emailCardView;
    this.emailEditIcon = emailEditIcon;
    this.emailInputIcon = emailInputIcon;
    this.emailInputWrap = emailInputWrap;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.languageCardView = languageCardView;
    this.languageDropdownIcon = languageDropdownIcon;
    this.languageInputIcon = languageInputIcon;
    this.languageInputWrap = languageInputWrap;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.languageTextView = languageTextView;
    this.phoneCardView = phoneCardView;
    this.phoneEditIcon = phoneEditIcon;
    this.phoneInputIcon = phoneInputIcon;
    this.phoneInputMiddleBorder = phoneInputMiddleBorder;
    this.phoneInputWrap = phoneInputWrap;
    this.phoneLayout = phoneLayout;
    this.phoneNumberTextView = phoneNumberTextView;
  }

  /**
   * Returns the LinearLayout given to bind, narrowing the View type that ViewBinding declares so
   * callers can use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is left detached and gets no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: when attaching, it returns the parent instead of
    // the layout's own root, and bind needs the latter. A given parent still supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_update_account, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent makes addView throw
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout holding children with all required ids.
   * It builds a new instance on each call and never returns null, throwing instead when a child is
   * absent.
   */
  @NonNull
  public static FragmentUpdateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups below run in a fixed order, so when several views are absent only the first in
    // this order is reported; for example, with both the email and phone edit icons missing, the
    // message names the email_edit_icon id.
    missingId: {
      id = R.id.allCorrectButtonLayout;
      // findChildViewById searches beneath rootView and gives null when no view has this id. Its
      // result is cast to DsButtonView on assignment, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view error.
      DsButtonView allCorrectButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCorrectButtonLayout == null) {
        break missingId;
      }

      id = R.id.areaCodeIconImageView;
      DsIconView areaCodeIconImageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.emailCardView;
      DsCardView emailCardView = ViewBindings.findChildViewById(rootView, id);
      if (emailCardView == null) {
        break missingId;
      }

      id = R.id.email_edit_icon;
      DsIconView emailEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailEditIcon == null) {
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

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      DsTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.languageCardView;
      DsCardView languageCardView = ViewBindings.findChildViewById(rootView, id);
      if (languageCardView == null) {
        break missingId;
      }

      id = R.id.language_dropdown_icon;
      DsIconView languageDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageDropdownIcon == null) {
        break missingId;
      }

      id = R.id.language_input_icon;
      DsIconView languageInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageInputIcon == null) {
        break missingId;
      }

      id = R.id.language_input_wrap;
      LinearLayout languageInputWrap = ViewBindings.findChildViewById(rootView, id);
      if (languageInputWrap == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      DsTextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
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

      id = R.id.phoneNumberTextView;
      DsTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; the cast throws
      // ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentUpdateAccountBinding((LinearLayout) rootView, allCorrectButtonLayout,
          areaCodeIconImageView, areaCodeLayout, areaCodeTextView, back, emailCardView,
          emailEditIcon, emailInputIcon, emailInputWrap, emailLayout, emailTextView,
          languageCardView, languageDropdownIcon, languageInputIcon, languageInputWrap,
          languageLayout, languageSpinner, languageTextView, phoneCardView, phoneEditIcon,
          phoneInputIcon, phoneInputMiddleBorder, phoneInputWrap, phoneLayout, phoneNumberTextView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, keeping the @NonNull promise of
    // bind; the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
