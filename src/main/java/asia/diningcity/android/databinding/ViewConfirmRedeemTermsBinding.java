/*
 * Wraps a layout whose root is a ScrollView holding one CFTextView for terms and conditions text,
 * and exposes that text view by field. inflate builds the view tree and hands it to bind. bind is
 * the only place that looks up the child, and the only place that fails when the child is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewConfirmRedeemTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CFTextView termsConditionsTextView;

  private ViewConfirmRedeemTermsBinding(@NonNull ScrollView rootView,
      @NonNull CFTextView termsConditionsTextView) {
    this.rootView = rootView;
    this.termsConditionsTextView = termsConditionsTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmRedeemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmRedeemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type to the inflated root but is not attached to yet.
    // When attachToParent is true the root is added on the next lines, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_confirm_redeem_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmRedeemTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      CFTextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, R.id.termsConditionsTextView);
      if (termsConditionsTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.termsConditionsTextView);
        break missingId;
      }
      // Only a ScrollView root passes this cast; a root of another type passed to bind throws
      // ClassCastException.
      return new ViewConfirmRedeemTermsBinding((ScrollView) rootView, termsConditionsTextView);
    }
    // The message ends with the full resource name, in the form
    // package:id/termsConditionsTextView, so the log shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
