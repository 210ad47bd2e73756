/*
 * Binds the view_user_aggreement_alert layout to typed final fields: its LinearLayout root and
 * three CFTextView children, with alertLayout referring to the root itself. Both inflate overloads
 * end in bind. bind looks up the text views in field order and throws a NullPointerException
 * naming the first missing ID; otherwise it calls the private constructor.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewUserAggreementAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView agreeButtonTextView;

  @NonNull
  public final CFTextView agreementHelpTextView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView cancelButtonTextView;

  /**
   * The three CFTextView parameters share a type, so the argument order in bind must match this
   * order. Otherwise views land in the wrong fields without a compile error.
   */
  private ViewUserAggreementAlertBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView agreeButtonTextView, @NonNull CFTextView agreementHelpTextView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView cancelButtonTextView) {
    this.rootView = rootView;
    this.agreeButtonTextView = agreeButtonTextView;
    this.agreementHelpTextView = agreementHelpTextView;
    this.alertLayout = alertLayout;
    this.cancelButtonTextView = cancelButtonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserAggreementAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserAggreementAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_aggreement_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserAggreementAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreeButtonTextView;
      CFTextView agreeButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeButtonTextView == null) {
        break missingId;
      }

      id = R.id.agreementHelpTextView;
      CFTextView agreementHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementHelpTextView == null) {
        break missingId;
      }

      // alertLayout is the root cast to LinearLayout, not a child found by ID, so it skips the
      // null check and leaves id unchanged. A root of another type throws ClassCastException here,
      // before cancelButtonTextView is searched.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.cancelButtonTextView;
      CFTextView cancelButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTextView == null) {
        break missingId;
      }

      return new ViewUserAggreementAlertBinding((LinearLayout) rootView, agreeButtonTextView,
          agreementHelpTextView, alertLayout, cancelButtonTextView);
    }
    // Reached only through a break, when id names the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
