/*
 * Binds the views of the login layout to typed fields, so callers reach them without repeated
 * lookups. The inflate methods create the layout and hand its root to bind, and a caller that
 * already holds a root calls bind directly. bind looks up each required child by id and throws,
 * naming the first one it does not find. Only when every lookup succeeds does it call the private
 * constructor, so each instance holds all twelve views plus the root that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

/**
 * Every field is final and set once by the constructor, so a binding's view references do not
 * change after bind returns.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final CFTextView forgotPasswordButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final CFEditText mobileTextView;

  @NonNull
  public final CFEditText passwordTextView;

  @NonNull
  public final CFTextView signInButton;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView weChatButton;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView facebookButton, @NonNull CFTextView forgotPasswordButton,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout maskLayout,
      @NonNull CFEditText mobileTextView, @NonNull CFEditText passwordTextView,
      @NonNull CFTextView signInButton, @NonNull LinearLayout socialLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView weChatButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.facebookButton = facebookButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.linearLayout = linearLayout;
    this.maskLayout = maskLayout;
    this.mobileTextView = mobileTextView;
    this.passwordTextView = passwordTextView;
    this.signInButton = signInButton;
    this.socialLayout = socialLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.weChatButton = weChatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and stays detached for the
   * caller to attach.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach set it would return parent rather
    // than the new root, and bind needs the root. Passing parent still lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this dereference
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException once all
   * lookups pass.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block, past the return, to the throw below. The
    // block's first statement assigns id, which makes id definitely assigned after the block.
    missingId: {
      // Lookups run in ascending name order, so when several views are missing, only the earliest
      // in that order is reported.
      id = R.id.closeButton;
      // findChildViewById searches beneath rootView, and the generic result takes the variable's
      // type, so a view with this id but a different class fails with ClassCastException.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      CFTextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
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

      id = R.id.passwordTextView;
      CFEditText passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      CFTextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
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

      id = R.id.weChatButton;
      ImageView weChatButton = ViewBindings.findChildViewById(rootView, id);
      if (weChatButton == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, closeButton, facebookButton,
          forgotPasswordButton, linearLayout, maskLayout, mobileTextView, passwordTextView,
          signInButton, socialLayout, toolbar, toolbarLayout, weChatButton);
    }
    // Example: if closeButton is found but facebookButton is not, id still holds
    // R.id.facebookButton. getResourceName then gives a name of the form
    // package:id/facebookButton, so the message ends with id/facebookButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
