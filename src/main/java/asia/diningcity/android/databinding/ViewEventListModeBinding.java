/*
 * Holds typed references to the views of the event list-mode layout. Its root is a
 * SwipeRefreshLayout with four child views for the content, empty, failed and skeleton states.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and throws
 * on the first absent one, so a binding object exists only when every child field is non-null. The
 * root also serves as the swipeRefreshLayout field, so getRoot and that field give the same
 * object.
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

public final class ViewEventListModeBinding implements ViewBinding {
  /**
   * Kept private; callers reach the layout's top view through getRoot.
   */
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

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewEventListModeBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ViewEventListModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached, with no container to supply layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. The view
    // is added to it afterwards only when asked, and bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_event_list_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventListModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // The root itself is the SwipeRefreshLayout. This cast throws ClassCastException if bind is
      // handed a view of another type, before any binding is built.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ViewEventListModeBinding((SwipeRefreshLayout) rootView, dataContent, dataEmpty,
          dataFailed, dataSkeleton, swipeRefreshLayout);
    }
    // Reached only through a break, when id holds the lookup that failed. For example, if
    // data_content exists but data_empty is absent, the message names data_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
