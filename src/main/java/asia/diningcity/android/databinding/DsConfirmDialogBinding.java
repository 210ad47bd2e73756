/*
 * Binds the ds_confirm_dialog layout to typed fields: a body container, a cancel text view and a
 * confirm button. inflate loads the layout and passes its root to bind. bind looks up the three
 * children in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find. Fields are final and set only by the private constructor,
 * so a returned binding always has all three views.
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

public final class DsConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final DsTextView cancel;

  @NonNull
  public final DsButtonView confirm;

  private DsConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout body,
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
  public static DsConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ds_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsConfirmDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Each step overwrites id before its lookup, and break leaves the block with id still holding
    // the failed one. For example, if body is found but cancel is not, id equals R.id.cancel, the
    // message names cancel, and confirm is never searched.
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

      // The root is cast only after every child is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new DsConfirmDialogBinding((LinearLayout) rootView, body, cancel, confirm);
    }
    // Only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
