/*
 * Binds the browse-list content layout, whose root is a SwipeRefreshLayout holding four typed
 * child views. The inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by id, stops at the first missing one with a NullPointerException naming it, and otherwise
 * builds the binding from the children and the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.component.LoadFailedView;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.common.restaurant.NoDataView;
import asia.diningcity.android.ui.common.restaurant.SkeletonView;

public final class ViewBrowseListModeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ContentView dataContent;

  @NonNull
  public final NoDataView dataEmpty;

  @NonNull
  public final LoadFailedView dataFailed;

  @NonNull
  public final SkeletonView dataSkeleton;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewBrowseListModeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ContentView dataContent, @NonNull NoDataView dataEmpty,
      @NonNull LoadFailedView dataFailed, @NonNull SkeletonView dataSkeleton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dataContent = dataContent;
    this.dataEmpty = dataEmpty;
    this.dataFailed = dataFailed;
    this.dataSkeleton = dataSkeleton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseListModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowseListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is attached only through addView below. A
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_browse_list_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowseListModeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can report the id that was being looked
    // up.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if data_empty and data_skeleton are
      // both absent, only data_empty is named.
      id = R.id.data_content;
      ContentView dataContent = ViewBindings.findChildViewById(rootView, id);
      if (dataContent == null) {
        break missingId;
      }

      id = R.id.data_empty;
      NoDataView dataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dataEmpty == null) {
        break missingId;
      }

      id = R.id.data_failed;
      LoadFailedView dataFailed = ViewBindings.findChildViewById(rootView, id);
      if (dataFailed == null) {
        break missingId;
      }

      id = R.id.data_skeleton;
      SkeletonView dataSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (dataSkeleton == null) {
        break missingId;
      }

      // No lookup is done here because the root itself fills this field. The cast throws
      // ClassCastException for a root of another type, and that happens only after the four child
      // lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ViewBrowseListModeBinding((SwipeRefreshLayout) rootView, dataContent, dataEmpty,
          dataFailed, dataSkeleton, swipeRefreshLayout);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
