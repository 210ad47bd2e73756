/*
 * Gives typed access to the meal-type filter's list and label, whose content is added straight
 * into a caller's ViewGroup, so the binding's root is that parent rather than a new view. inflate
 * adds the content to the parent, then bind finds the list and label under it.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewFilterMealTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DsTextView tvLabel;

  private ViewFilterMealTypeBinding(@NonNull View rootView, @NonNull RecyclerView rvContent,
      @NonNull DsTextView tvLabel) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content has no root of its own to return, so a null parent throws before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the content to it, which is why bind searches
    // parent itself.
    inflater.inflate(R.layout.view_filter_meal_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterMealTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the view that was not found; if tv_label alone is missing, id holds
    // R.id.tv_label when the message is built.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewFilterMealTypeBinding((View) rootView, rvContent, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
