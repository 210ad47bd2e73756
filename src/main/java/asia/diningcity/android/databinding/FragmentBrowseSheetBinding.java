/*
 * Inflates or wraps the browse sheet layout and exposes its RecyclerView, plus a layout and text
 * view for restaurant counts, as non-null fields. Each inflate overload ends in bind. bind looks
 * the children up by id in order, throws naming the first missing one, and otherwise hands them to
 * the private constructor.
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
import asia.diningcity.android.customs.CFTextView;

public final class FragmentBrowseSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout restaurantCountsLayout;

  @NonNull
  public final CFTextView restaurantCountsTextView;

  private FragmentBrowseSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout restaurantCountsLayout,
      @NonNull CFTextView restaurantCountsTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.restaurantCountsLayout = restaurantCountsLayout;
    this.restaurantCountsTextView = restaurantCountsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // R.id constants are shared across all layouts, so this same id may name views in other
      // layouts too; here it is only searched for under rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restaurantCountsLayout;
      LinearLayout restaurantCountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCountsLayout == null) {
        break missingId;
      }

      id = R.id.restaurantCountsTextView;
      CFTextView restaurantCountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCountsTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root; passing a child view instead fails
      // here or in the lookups above.
      return new FragmentBrowseSheetBinding((LinearLayout) rootView, recyclerView,
          restaurantCountsLayout, restaurantCountsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
