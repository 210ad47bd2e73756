/*
 * Binds the checkbox layout's icon, icon container and text views to typed fields. inflate adds
 * the layout's views to the given parent and binds that parent, so the parent acts as root. bind
 * looks up the icon, then the container, then the text, and stops at the first miss with an
 * exception naming that id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewDsCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsIconView icon;

  /**
   * The container is looked up separately from icon, so callers can reach either view without
   * walking the hierarchy.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final DsTextView text;

  private ViewDsCheckboxBinding(@NonNull View rootView, @NonNull DsIconView icon,
      @NonNull FrameLayout iconContainer, @NonNull DsTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is attached to it and then searched
    // through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the children end up under parent, and bind is given parent rather than
    // the returned view.
    inflater.inflate(R.layout.view_ds_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      DsIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.text;
      DsTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewDsCheckboxBinding(rootView, icon, iconContainer, text);
    }
    // id still holds the failing lookup, so the message names the missing view, for example the
    // container if the icon was found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
