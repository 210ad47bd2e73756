/*
 * Binds the views of the fragment_signup layout to twelve typed, non-null fields on a
 * RelativeLayout root. inflate loads the layout and forwards its root to bind, which looks up each
 * view by id in a fixed order and only then calls the private constructor. If any view is missing,
 * bind throws with that view's resource name instead of returning a partial binding.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Each instance wraps one inflated tree; calling bind again on the same root yields a new object
 * with the same view references.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are set once in the constructor and are non-null whenever a binding exists.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Spinner countryCodeSpinner;

  @NonNull
  public final CFTextView countryCodeTextView;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final CFEditText inviteCodeTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final CFEditText mobileTextView;

  @NonNull
  public final CFTextView signInButton;

  @NonNull
  public final CFTextView signUpButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView weChatButton;

  /**
   * Private so bind is the only entry point, and every argument has already been null-checked
   * there.
   */
  private FragmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull Spinner countryCodeSpinner, @NonNull CFTextView countryCodeTextView,
      @NonNull ImageView facebookButton, @NonNull CFEditText inviteCodeTextView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout maskLayout,
      @NonNull CFEditText mobileTextView, @NonNull CFTextView signInButton,
      @NonNull CFTextView signUpButton, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView weChatButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countryCodeSpinner = countryCodeSpinner;
    this.countryCodeTextView = countryCodeTextView;
    this.facebookButton = facebookButton;
    this.inviteCodeTextView = inviteCodeTextView;
    this.linearLayout = linearLayout;
    this.maskLayout = maskLayout;
    this.mobileTextView = mobileTextView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.toolbarLayout = toolbarLayout;
    this.weChatButton = weChatButton;
  }

  /**
   * Returns the RelativeLayout given to bind, the view to use as the fragment's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // Attaching is done by hand after inflation so root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; any other type fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break skips the return below and reaches the throw with id naming the missing view.
    missingId: {
      // Setting id before each lookup is what lets the error name the exact view; if closeButton
      // is absent, the message reports closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.facebookButton;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.inviteCodeTextView;
      CFEditText inviteCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      CFEditText mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      CFTextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      CFTextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Last check; passing it means all twelve views were found.
      id = R.id.weChatButton;
      ImageView weChatButton = ViewBindings.findChildViewById(rootView, id);
      if (weChatButton == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so no argument is null.
      return new FragmentSignupBinding((RelativeLayout) rootView, closeButton, countryCodeSpinner,
          countryCodeTextView, facebookButton, inviteCodeTextView, linearLayout, maskLayout,
          mobileTextView, signInButton, signUpButton, toolbarLayout, weChatButton);
    }
    // Converts the failing id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null or a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
