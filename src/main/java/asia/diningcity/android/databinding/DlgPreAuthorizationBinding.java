/*
 * Binds the dlg_pre_authorization layout to typed fields. inflate loads the layout and hands its
 * root to bind, which looks up the one required child and either builds the binding or throws,
 * naming the missing id. The layout root also serves as alertLayout, so getRoot() and alertLayout
 * return the same LinearLayout. Each field is set once in the private constructor, so the only way
 * to get an instance is through inflate or bind.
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

public final class DlgPreAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CFTextView closeButton;

  private DlgPreAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CFTextView closeButton) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false holds
    // off attaching until after the view is inflated; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_pre_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPreAuthorizationBinding bind(@NonNull View rootView) {
    // The root itself is alertLayout; a root that is not a LinearLayout fails here with
    // ClassCastException before any child lookup.
    LinearLayout alertLayout = (LinearLayout) rootView;

    // On a missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.closeButton;
      CFTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DlgPreAuthorizationBinding((LinearLayout) rootView, alertLayout, closeButton);
    }
    // Reached only through break. getResourceName turns the numeric id into a "package:type/entry"
    // name, so a missing close button reports "Missing required view with ID:
    // <package>:id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
