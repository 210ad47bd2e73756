/*
 * Binds the view_voucher_terms_of_service_alert layout to typed final fields: its LinearLayout
 * root and two CFTextView children, with alertLayout being the root itself. Both inflate overloads
 * end in bind. bind finds cancelButton and messageTextView by ID and throws a NullPointerException
 * naming the first one missing; otherwise it calls the private constructor.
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

public final class ViewVoucherTermsOfServiceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView cancelButton;

  @NonNull
  public final CFTextView messageTextView;

  /**
   * bind passes the same object as rootView and alertLayout, so both fields point at one view.
   */
  private ViewVoucherTermsOfServiceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView cancelButton,
      @NonNull CFTextView messageTextView) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.cancelButton = cancelButton;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherTermsOfServiceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherTermsOfServiceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_terms_of_service_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherTermsOfServiceAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup and before id is assigned, so a root that is not a
      // LinearLayout fails with ClassCastException. No break can happen here, so id is always
      // assigned on any path that reaches the error.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.cancelButton;
      CFTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CFTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ViewVoucherTermsOfServiceAlertBinding((LinearLayout) rootView, alertLayout,
          cancelButton, messageTextView);
    }
    // id holds the ID of the lookup that broke out, either cancelButton or messageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
