/*
 * Gives typed access to one meal-type entry: an icon and a label inside a LinearLayout root. Both
 * inflate overloads create the entry layout and pass its root to bind. bind resolves ivType and
 * then tvLabel, and it throws instead of returning a partial binding.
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

public final class ViewFilterMealTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView ivType;

  @NonNull
  public final DsTextView tvLabel;

  private ViewFilterMealTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull DsIconView ivType, @NonNull DsTextView tvLabel) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left unattached.
   */
  @NonNull
  public static ViewFilterMealTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterMealTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params; the view is added below when
    // asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_filter_meal_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterMealTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still set to it; if only the label is
    // missing, the message carries the resource name for R.id.tv_label.
    missingId: {
      id = R.id.iv_type;
      DsIconView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the entry's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewFilterMealTypeItemBinding((LinearLayout) rootView, ivType, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
