/*
 * Wraps the views of the fragment_phone_input layout in one object whose public final fields give
 * typed access to fifteen child views plus the CoordinatorLayout root. Callers either use inflate
 * to build the view tree from the layout, or call bind on a tree they already have. Both paths end
 * in bind, which looks up each required view by ID and then calls the private constructor. The
 * fields are final, so the references never change after construction.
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
import asia.diningcity.android.ds.DsEditTextView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentPhoneInputBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is kept private, so callers reach it through the ViewBinding
   * interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DsIconView areaCodeIconImageView;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final DsTextView areaCodeTextView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsTextView errorInfo;

  @NonNull
  public final DsTextView helpText;

  @NonNull
  public final DsImageView iconLogo;

  @NonNull
  public final DsCardView phoneCardView;

  @NonNull
  public final DsEditTextView phoneEditText;

  @NonNull
  public final DsIconView phoneInputIcon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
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
  public final DsTextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null; the constructor just stores them.
   */
  private FragmentPhoneInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DsIconView areaCodeIconImageView, @NonNull LinearLayout areaCodeLayout,
      @NonNull DsTextView areaCodeTextView, @NonNull DsIconView back,
      @NonNull DsTextView errorInfo, @NonNull DsTextView helpText, @NonNull DsImageView iconLogo,
      @NonNull DsCardView phoneCardView, @NonNull DsEditTextView phoneEditText,
      @NonNull DsIconView phoneInputIcon, @NonNull View phoneInputMiddleBorder,
      @NonNull LinearLayout phoneInputWrap, @NonNull LinearLayout phoneLayout,
      @NonNull DsButtonView sendCodeButton, @NonNull DsTextView titleText) {
    this.rootView = rootView;
    this.areaCodeIconImageView = areaCodeIconImageView;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeTextView = areaCodeTextView;
    this.back = back;
    this.errorInfo = errorInfo;
    this.helpText = helpText;
    this.iconLogo = iconLogo;
    this.phoneCardView = phoneCardView;
    this.phoneEditText = phoneEditText;
    this.phoneInputIcon = phoneInputIcon;
    this.phoneInputMiddleBorder = phoneInputMiddleBorder;
    this.phoneInputWrap = phoneInputWrap;
    this.phoneLayout = phoneLayout;
    this.sendCodeButton = sendCodeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no layout params from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to create
    // matching layout params. The view is then added by hand below, which keeps root pointing at
    // the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws from bind even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is assigned before each lookup so that, when a break leaves
    // the block, it names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw.
    missingId: {
      id = R.id.areaCodeIconImageView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID, which sends control out of the block.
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

      id = R.id.error_info;
      DsTextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.help_text;
      DsTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      DsImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.phoneCardView;
      DsCardView phoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCardView == null) {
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

      id = R.id.title_text;
      DsTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentPhoneInputBinding((CoordinatorLayout) rootView, areaCodeIconImageView,
          areaCodeLayout, areaCodeTextView, back, errorInfo, helpText, iconLogo, phoneCardView,
          phoneEditText, phoneInputIcon, phoneInputMiddleBorder, phoneInputWrap, phoneLayout,
          sendCodeButton, titleText);
    }
    // Example: if the tree has no areaCodeLayout, the first lookup passes, the second breaks with
    // id still R.id.areaCodeLayout, and getResourceName gives a package:id/areaCodeLayout name
    // that ends the message. Lookups run in field order, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
