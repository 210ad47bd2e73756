/*
 * Binds the send-SMS layout, whose root is a ConstraintLayout, to typed fields for its eleven
 * required child views. inflate builds the tree and passes it to bind, or a caller can bind an
 * existing tree. bind checks the ids in a fixed order and throws with the first absent one's
 * resource name. Only a complete set reaches the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentSendSmsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Spinner countryCodeSpinner;

  @NonNull
  public final CFTextView countryCodeTextView;

  @NonNull
  public final CFTextView hintTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout maskLayout;

  /**
   * Declared as CFEditText, so bind requires a view of that class or a subclass under this id.
   */
  @NonNull
  public final CFEditText mobileTextView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CFTextView sendCodeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private; only bind calls it, and only after all eleven lookups returned views. Arguments are
   * stored without checks.
   */
  private FragmentSendSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Spinner countryCodeSpinner,
      @NonNull CFTextView countryCodeTextView, @NonNull CFTextView hintTextView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout maskLayout,
      @NonNull CFEditText mobileTextView, @NonNull ScrollView scrollView2,
      @NonNull CFTextView sendCodeButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countryCodeSpinner = countryCodeSpinner;
    this.countryCodeTextView = countryCodeTextView;
    this.hintTextView = hintTextView;
    this.linearLayout = linearLayout;
    this.maskLayout = maskLayout;
    this.mobileTextView = mobileTextView;
    this.scrollView2 = scrollView2;
    this.sendCodeButton = sendCodeButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a parent, if given, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root itself, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSendSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so after a break it names the first view not found; the
    // block's last statement returns, so falling out of it means a failure.
    missingId: {
      id = R.id.closeButton;
      // Assigning to a typed local casts the result, so a view with this id but of another class
      // throws ClassCastException, not the missing-view error.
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

      id = R.id.hintTextView;
      CFTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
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

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      CFTextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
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

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSendSmsBinding((ConstraintLayout) rootView, closeButton, countryCodeSpinner,
          countryCodeTextView, hintTextView, linearLayout, maskLayout, mobileTextView, scrollView2,
          sendCodeButton, toolbar, toolbarLayout);
    }
    // Example: if both maskLayout and toolbar are absent, maskLayout is checked first, so only its
    // name, in package:id/maskLayout form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
