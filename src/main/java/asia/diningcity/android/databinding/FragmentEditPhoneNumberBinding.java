/*
 * Binds the edit-phone-number layout, with a LinearLayout root, to final fields for twelve
 * required child views. inflate inflates R.layout.fragment_edit_phone_number, attaches it when
 * asked, and passes the root to bind. bind looks up each child by ID in a fixed order. It
 * constructs the binding only when every lookup succeeds; otherwise it throws with the resource
 * name of the first ID not found. Fields are assigned once in the private constructor and never
 * change.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other public views are guaranteed non-null once bind returns, since bind
   * throws before construction on any missing child.
   */
  @NonNull
  public final Spinner countryCodeSpinner;

  @NonNull
  public final CFTextView countryCodeTextView;

  @NonNull
  public final LinearLayout errorMessageLayout;

  @NonNull
  public final CFTextView errorMessageTextView;

  @NonNull
  public final CFTextView getCodeButton;

  @NonNull
  public final CFEditText phoneNumberEditText;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final RelativeLayout saveButton;

  @NonNull
  public final LottieAnimationView saveButtonAnimationView;

  @NonNull
  public final CFTextView saveButtonTextView;

  @NonNull
  public final CFEditText verificationCodeEditText;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  private FragmentEditPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner countryCodeSpinner, @NonNull CFTextView countryCodeTextView,
      @NonNull LinearLayout errorMessageLayout, @NonNull CFTextView errorMessageTextView,
      @NonNull CFTextView getCodeButton, @NonNull CFEditText phoneNumberEditText,
      @NonNull LinearLayout phoneNumberLayout, @NonNull RelativeLayout saveButton,
      @NonNull LottieAnimationView saveButtonAnimationView, @NonNull CFTextView saveButtonTextView,
      @NonNull CFEditText verificationCodeEditText, @NonNull LinearLayout verificationCodeLayout) {
    this.rootView = rootView;
    this.countryCodeSpinner = countryCodeSpinner;
    this.countryCodeTextView = countryCodeTextView;
    this.errorMessageLayout = errorMessageLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.getCodeButton = getCodeButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.saveButton = saveButton;
    this.saveButtonAnimationView = saveButtonAnimationView;
    this.saveButtonTextView = saveButtonTextView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.verificationCodeLayout = verificationCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, so bind searches the inflated
    // tree rather than the parent's.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Twelve lookups run from countryCodeSpinner to verificationCodeLayout, and the first failure
    // ends the block. If only saveButton and verificationCodeEditText are absent, the eighth
    // lookup breaks and saveButton is the one reported.
    missingId: {
      id = R.id.countryCodeSpinner;
      Spinner countryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      CFTextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      CFTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.getCodeButton;
      // The lookup result is cast to CFTextView. A view with this ID of another class would throw
      // ClassCastException here instead of taking the break path.
      CFTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      CFEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      RelativeLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonAnimationView;
      LottieAnimationView saveButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.saveButtonTextView;
      CFTextView saveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonTextView == null) {
        break missingId;
      }

      id = R.id.verificationCodeEditText;
      CFEditText verificationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order. Several share a type, such as the five
      // CFTextViews and two CFEditTexts, so a swap would still compile but assign views to the
      // wrong fields.
      return new FragmentEditPhoneNumberBinding((LinearLayout) rootView, countryCodeSpinner,
          countryCodeTextView, errorMessageLayout, errorMessageTextView, getCodeButton,
          phoneNumberEditText, phoneNumberLayout, saveButton, saveButtonAnimationView,
          saveButtonTextView, verificationCodeEditText, verificationCodeLayout);
    }
    // getResourceName produces a package:type/entry name for the failed ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that resource name, so a layout missing a view is reported by
    // its ID rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
