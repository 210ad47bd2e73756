/*
 * Wraps a phone-call dialog's body frame, cancel text and confirm button, which sit inside a
 * LinearLayout root. The one-argument inflate builds a detached view. The three-argument form
 * inflates against the parent for layout parameters and attaches only when asked. Both then hand
 * the root to bind, which finds each child id in order and throws naming the first one missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewPhoneCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final DsTextView cancel;

  @NonNull
  public final DsButtonView confirm;

  private ViewPhoneCallDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout body,
      @NonNull DsTextView cancel, @NonNull DsButtonView confirm) {
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens at most once, in the
    // step below.
    View root = inflater.inflate(R.layout.view_phone_call_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneCallDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel;
      DsTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      DsButtonView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewPhoneCallDialogBinding((LinearLayout) rootView, body, cancel, confirm);
    }
    // id still holds the resource of the first lookup that failed; for example, it is confirm when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
