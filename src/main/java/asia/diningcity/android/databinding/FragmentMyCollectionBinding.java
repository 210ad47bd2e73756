/*
 * Inflates or wraps the fragment_my_collection layout and exposes its CoordinatorLayout root,
 * fifteen child views and a second reference to the root as final fields. Both inflate overloads
 * end in bind. bind finds each child by id in a fixed order and throws an exception naming the
 * first one missing, so only a complete set produces a holder. rootView and rootViewLayout point
 * to the same object, so getRoot and the public field are interchangeable.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentMyCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final CFTextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout removeBottomActionLayout;

  @NonNull
  public final ImageView removeImageView;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final CFTextView removeTextView;

  /**
   * Public alias of the private root. bind sets it from a cast of the root, not from a lookup, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootViewLayout;

  @NonNull
  public final ImageView selectAllImageView;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final CFTextView selectAllTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout toastLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Receives the root twice, as rootView and as rootViewLayout. bind passes the same object for
   * both.
   */
  private FragmentMyCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView emptyImageView, @NonNull RelativeLayout emptyLayout,
      @NonNull CFTextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout removeBottomActionLayout, @NonNull ImageView removeImageView,
      @NonNull LinearLayout removeLayout, @NonNull CFTextView removeTextView,
      @NonNull CoordinatorLayout rootViewLayout, @NonNull ImageView selectAllImageView,
      @NonNull LinearLayout selectAllLayout, @NonNull CFTextView selectAllTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout toastLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.removeBottomActionLayout = removeBottomActionLayout;
    this.removeImageView = removeImageView;
    this.removeLayout = removeLayout;
    this.removeTextView = removeTextView;
    this.rootViewLayout = rootViewLayout;
    this.selectAllImageView = selectAllImageView;
    this.selectAllLayout = selectAllLayout;
    this.selectAllTextView = selectAllTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toastLayout = toastLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root is returned. Any requested attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if emptyImageView through removeTextView are found but selectAllImageView is not,
    // id ends as R.id.selectAllImageView. The rootViewLayout cast in between does not touch id.
    missingId: {
      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      CFTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.removeBottomActionLayout;
      LinearLayout removeBottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeBottomActionLayout == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.removeTextView;
      CFTextView removeTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeTextView == null) {
        break missingId;
      }

      // The root is taken by casting, with no lookup. This cast runs mid-sequence, so a root that
      // is not a CoordinatorLayout throws ClassCastException before the remaining seven lookups
      // run.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      id = R.id.selectAllImageView;
      ImageView selectAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllImageView == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllTextView;
      CFTextView selectAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      RelativeLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casts rootView again for the private field. Both casts yield the same object, so rootView
      // and rootViewLayout are identical.
      return new FragmentMyCollectionBinding((CoordinatorLayout) rootView, emptyImageView,
          emptyLayout, emptyTextView, recyclerView, removeBottomActionLayout, removeImageView,
          removeLayout, removeTextView, rootViewLayout, selectAllImageView, selectAllLayout,
          selectAllTextView, swipeRefreshLayout, toastLayout, toolbar, toolbarLayout);
    }
    // Builds the message from the resource name of the first missing id rather than from its
    // number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial holder, so no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
