/*
 * Binds the tag layout's single label text view. inflate attaches the layout's views to the given
 * parent and binds that parent as the root. bind returns a binding holding the label or throws,
 * naming the missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewDsTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView label;

  private ViewDsTagBinding(@NonNull View rootView, @NonNull DsTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, because the label is searched for inside it after inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent; the returned view is not used.
    inflater.inflate(R.layout.view_ds_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDsTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label;
      // The search runs inside rootView, and the result is cast to the declared text view type.
      DsTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewDsTagBinding(rootView, label);
    }
    // The label is the only lookup, so when this line runs the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
