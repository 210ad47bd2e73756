/*
 * Gives typed access to the views of the collection map layout, whose root is a CoordinatorLayout.
 * inflate builds R.layout.fragment_collection_map and passes it to bind. bind searches for seven
 * descendants by ID and also keeps the root itself as coordinatorLayout. bind throws on the first
 * ID it cannot find. The private constructor is the only way to build an instance, and getRoot
 * returns the same CoordinatorLayout that the coordinatorLayout field holds.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCCollectionMapHeaderView;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentCollectionMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final DCCollectionMapHeaderView collectionMapHeaderView;

  /**
   * The same view as the root; bind takes it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private FragmentCollectionMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayout,
      @NonNull DCCollectionMapHeaderView collectionMapHeaderView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout noResultsLayout,
      @NonNull RecyclerView recyclerView, @NonNull CFTextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.collectionMapHeaderView = collectionMapHeaderView;
    this.coordinatorLayout = coordinatorLayout;
    this.noResultsLayout = noResultsLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-based layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMapBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // ID for the exception after it.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.collectionMapHeaderView;
      DCCollectionMapHeaderView collectionMapHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (collectionMapHeaderView == null) {
        break missingId;
      }

      // The cast happens between lookups and does not change id. If the root is not a
      // CoordinatorLayout, a ClassCastException is thrown here before noResultsLayout,
      // recyclerView, titleTextView, toolbar and toolbarLayout are searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.noResultsLayout;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // rootView is cast a second time for the root field, so rootView and coordinatorLayout refer
      // to one object.
      return new FragmentCollectionMapBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          collectionMapHeaderView, coordinatorLayout, noResultsLayout, recyclerView, titleTextView,
          toolbar, toolbarLayout);
    }
    // getResourceName renders the numeric ID in package:id/entry form; if toolbar is absent, for
    // instance, the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
