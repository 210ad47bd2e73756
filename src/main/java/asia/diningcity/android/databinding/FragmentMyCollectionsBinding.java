/*
 * Inflates or wraps the fragment_my_collections layout and exposes its LinearLayout root and one
 * list view. Inflation always ends in bind, which returns a holder only when the list is found
 * under the root and otherwise throws an exception naming its id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentMyCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectionsRecyclerView;

  private FragmentMyCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectionsRecyclerView) {
    this.rootView = rootView;
    this.collectionsRecyclerView = collectionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned. A requested attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With only one lookup, a break can only leave id as R.id.collectionsRecyclerView.
    missingId: {
      id = R.id.collectionsRecyclerView;
      RecyclerView collectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a root of another type fails here with
      // ClassCastException.
      return new FragmentMyCollectionsBinding((LinearLayout) rootView, collectionsRecyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
