/*
 * Binds the nineteen child views of the fragment_verify_account layout, plus its LinearLayout
 * root, to final fields of one object. The inflate overloads create the layout and pass the root
 * to bind, which can also take a root inflated elsewhere. bind looks up each child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds; the constructor
 * copies the views into their fields unchanged. The first missing child stops the process with a
 * NullPointerException naming that id, so callers never receive an instance with a null field.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentVerifyAccountBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same object, and bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView accountTypeTextView;

  @NonNull
  public final ImageView areaCodeIconImageView;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final Spinner areaCodeSpinner;

  @NonNull
  public final CFTextView areaCodeTextView;

  /**
   * The four code fields are separate views, each found by its own id; nothing here links their
   * contents.
   */
  @NonNull
  public final CFEditText code1EditText;

  @NonNull
  public final CFEditText code2EditText;

  @NonNull
  public final CFEditText code3EditText;

  @NonNull
  public final CFEditText code4EditText;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CFTextView codeWarningTextView;

  @NonNull
  public final CFTextView getSmsCodeTextView;

  @NonNull
  public final CFTextView helpTextView;

  @NonNull
  public final CFEditText phoneEditText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final CFTextView phoneWarningTextView;

  @NonNull
  public final CFTextView requestPhoneCallTextView;

  @NonNull
  public final CFTextView screenNameTextView;

  @NonNull
  public final CFTextView tapHereTextView;

  /**
   * Only bind calls this constructor, after checking every argument for null; the parameters
   * arrive in the same order as the lookups.
   */
  private FragmentVerifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView accountTypeTextView, @NonNull ImageView areaCodeIconImageView,
      @NonNull LinearLayout areaCodeLayout, @NonNull Spinner areaCodeSpinner,
      @NonNull CFTextView areaCodeTextView, @NonNull CFEditText code1EditText,
      @NonNull CFEditText code2EditText, @NonNull CFEditText code3EditText,
      @NonNull CFEditText code4EditText, @NonNull LinearLayout codeLayout,
      @NonNull CFTextView codeWarningTextView, @NonNull CFTextView getSmsCodeTextView,
      @NonNull CFTextView helpTextView, @NonNull CFEditText phoneEditText,
      @NonNull LinearLayout phoneLayout, @NonNull CFTextView phoneWarningTextView,
      @NonNull CFTextView requestPhoneCallTextView, @NonNull CFTextView screenNameTextView,
      @NonNull CFTextView tapHereTextView) {
    this.rootView = rootView;
    this.accountTypeTextView = accountTypeTextView;
    this.areaCodeIconImageView = areaCodeIconImageView;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeSpinner = areaCodeSpinner;
    this.areaCodeTextView = areaCodeTextView;
    this.code1EditText = code1EditText;
    this.code2EditText = code2EditText;
    this.code3EditText = code3EditText;
    this.code4EditText = code4EditText;
    this.codeLayout = codeLayout;
    this.codeWarningTextView = codeWarningTextView;
    this.getSmsCodeTextView = getSmsCodeTextView;
    this.helpTextView = helpTextView;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.phoneWarningTextView = phoneWarningTextView;
    this.requestPhoneCallTextView = requestPhoneCallTextView;
    this.screenNameTextView = screenNameTextView;
    this.tapHereTextView = tapHereTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the root captured in bind is returned as is.
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the XML root's layout_ attributes are
    // not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because inflate with true returns the
    // parent instead of the layout root, and bind would then search the parent. Here the parent is
    // used only to build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View rootView) {
    // Always set right before a lookup, so at the throw it holds the id that returned null.
    int id;
    // Lookups run alphabetically by id name and stop at the first miss. If both helpTextView and
    // phoneLayout were absent, the twelve earlier views would be found, the break would come at
    // R.id.helpTextView, and only that id would be reported; phoneLayout would never be checked.
    missingId: {
      id = R.id.accountTypeTextView;
      CFTextView accountTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTextView == null) {
        break missingId;
      }

      id = R.id.areaCodeIconImageView;
      ImageView areaCodeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeIconImageView == null) {
        break missingId;
      }

      id = R.id.areaCodeLayout;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.areaCodeSpinner;
      Spinner areaCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeSpinner == null) {
        break missingId;
      }

      id = R.id.areaCodeTextView;
      CFTextView areaCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTextView == null) {
        break missingId;
      }

      id = R.id.code1EditText;
      CFEditText code1EditText = ViewBindings.findChildViewById(rootView, id);
      if (code1EditText == null) {
        break missingId;
      }

      id = R.id.code2EditText;
      CFEditText code2EditText = ViewBindings.findChildViewById(rootView, id);
      if (code2EditText == null) {
        break missingId;
      }

      id = R.id.code3EditText;
      CFEditText code3EditText = ViewBindings.findChildViewById(rootView, id);
      if (code3EditText == null) {
        break missingId;
      }

      id = R.id.code4EditText;
      CFEditText code4EditText = ViewBindings.findChildViewById(rootView, id);
      if (code4EditText == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeWarningTextView;
      CFTextView codeWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeWarningTextView == null) {
        break missingId;
      }

      id = R.id.getSmsCodeTextView;
      CFTextView getSmsCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeTextView == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      CFTextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      CFEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneWarningTextView;
      CFTextView phoneWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneWarningTextView == null) {
        break missingId;
      }

      id = R.id.requestPhoneCallTextView;
      CFTextView requestPhoneCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestPhoneCallTextView == null) {
        break missingId;
      }

      id = R.id.screenNameTextView;
      CFTextView screenNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenNameTextView == null) {
        break missingId;
      }

      id = R.id.tapHereTextView;
      CFTextView tapHereTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapHereTextView == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here, after the children have already been found.
      return new FragmentVerifyAccountBinding((LinearLayout) rootView, accountTypeTextView,
          areaCodeIconImageView, areaCodeLayout, areaCodeSpinner, areaCodeTextView, code1EditText,
          code2EditText, code3EditText, code4EditText, codeLayout, codeWarningTextView,
          getSmsCodeTextView, helpTextView, phoneEditText, phoneLayout, phoneWarningTextView,
          requestPhoneCallTextView, screenNameTextView, tapHereTextView);
    }
    // Turns the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
