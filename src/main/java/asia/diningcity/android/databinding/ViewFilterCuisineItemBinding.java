/*
 * Binds a cuisine option row: a LinearLayout root holding a check icon and a label text. The
 * one-argument inflate passes no parent. The three-argument one inflates detached, adds the root
 * to parent only when attachToParent is true, and passes that root to bind. bind finds the check
 * icon and then the label, throwing naming the first missing one; the root is cast to LinearLayout
 * only when the binding is built.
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

public final class ViewFilterCuisineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView check;

  @NonNull
  public final DsTextView label;

  private ViewFilterCuisineItemBinding(@NonNull LinearLayout rootView, @NonNull DsIconView check,
      @NonNull DsTextView label) {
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
  public static ViewFilterCuisineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterCuisineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters while leaving addView to
    // the next step.
    View root = inflater.inflate(R.layout.view_filter_cuisine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterCuisineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      // The cast comes last, so a layout missing a child reports the missing id even if its root
      // is not a LinearLayout.
      return new ViewFilterCuisineItemBinding((LinearLayout) rootView, check, label);
    }
    // id holds check's id if the icon is absent, otherwise label's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
