/*
 * Binds a cuisine filter layout of two RecyclerViews, category and element, plus a label text.
 * inflate puts the layout into a required parent and binds against that parent. bind resolves
 * category, element and label in that order and throws with the resource name of the first it
 * cannot find.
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

public final class ViewFilterCuisineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView category;

  @NonNull
  public final RecyclerView element;

  @NonNull
  public final DsTextView label;

  private ViewFilterCuisineBinding(@NonNull View rootView, @NonNull RecyclerView category,
      @NonNull RecyclerView element, @NonNull DsTextView label) {
    this.rootView = rootView;
    this.category = category;
    this.element = element;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children to parent, so the binding's root is the caller's container.
    inflater.inflate(R.layout.view_filter_cuisine, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterCuisineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.category;
      RecyclerView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.element;
      RecyclerView element = ViewBindings.findChildViewById(rootView, id);
      if (element == null) {
        break missingId;
      }

      id = R.id.label;
      DsTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ViewFilterCuisineBinding(rootView, category, element, label);
    }
    // For example, if element is absent, category's lookup has already succeeded and id holds
    // element's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
