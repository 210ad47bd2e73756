/*
 * Binds a layout inflated straight into a required parent, which then serves as the binding's
 * root. A DsTextView badge and a DsButtonView button are looked up beneath that parent, badge
 * first. The binding is returned only when both are found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewDsButtonBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView badge;

  @NonNull
  public final DsButtonView button;

  private ViewDsButtonBadgeBinding(@NonNull View rootView, @NonNull DsTextView badge,
      @NonNull DsButtonView button) {
    this.rootView = rootView;
    this.badge = badge;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsButtonBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming it, since the views have nowhere
    // else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly into parent. bind then searches under parent itself,
    // which is also kept as the root without any cast.
    inflater.inflate(R.layout.view_ds_button_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsButtonBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      DsTextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        missingId = rootView.getResources().getResourceName(R.id.badge);
        break missingId;
      }
      DsButtonView button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        missingId = rootView.getResources().getResourceName(R.id.button);
        break missingId;
      }
      return new ViewDsButtonBadgeBinding(rootView, badge, button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
