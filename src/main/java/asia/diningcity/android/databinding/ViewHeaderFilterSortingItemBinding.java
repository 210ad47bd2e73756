/*
 * Gives typed access to one sorting option row: a LinearLayout root holding a check icon and a
 * text label. Both inflate overloads build the row and pass its root to bind. bind resolves check
 * and then label, and it throws rather than return a binding with a missing view.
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
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewHeaderFilterSortingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView check;

  @NonNull
  public final DsTextView label;

  private ViewHeaderFilterSortingItemBinding(@NonNull LinearLayout rootView,
      @NonNull DsIconView check, @NonNull DsTextView label) {
    this.rootView = rootView;
    this.check = check;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderFilterSortingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderFilterSortingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the addView below attaches on request
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.view_header_filter_sorting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderFilterSortingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // check is looked up before label; if only label is missing, id holds R.id.label and its
    // resource name goes into the message.
    missingId: {
      id = R.id.check;
      DsIconView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.label;
      DsTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another type throws
      // ClassCastException.
      return new ViewHeaderFilterSortingItemBinding((LinearLayout) rootView, check, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
