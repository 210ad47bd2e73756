/*
 * Gives typed access to the views of the collection date and seats layout, whose root is a
 * LinearLayout. inflate creates R.layout.fragment_collection_date_seats and passes it to bind.
 * bind searches for four descendants and stops at the first one missing by throwing with its
 * resource name. bind then casts the root once for rootViewLayout and again for the private root
 * field, so getRoot and rootViewLayout return the same view.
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

public final class FragmentCollectionDateSeatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView applyButtonTextView;

  @NonNull
  public final CFTextView clearButtonTextView;

  @NonNull
  public final CFTextView filterNameTextView;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  /**
   * Holds the root itself, not a child; bind sets it by casting rather than by ID.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  /**
   * Reachable only from bind, after all four lookups have returned views.
   */
  private FragmentCollectionDateSeatsBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView applyButtonTextView, @NonNull CFTextView clearButtonTextView,
      @NonNull CFTextView filterNameTextView, @NonNull RecyclerView filtersRecyclerView,
      @NonNull LinearLayout rootViewLayout) {
    this.rootView = rootView;
    this.applyButtonTextView = applyButtonTextView;
    this.clearButtonTextView = clearButtonTextView;
    this.filterNameTextView = filterNameTextView;
    this.filtersRecyclerView = filtersRecyclerView;
    this.rootViewLayout = rootViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionDateSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be built against, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDateSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_date_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDateSeatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null jumps past the return. id is left at that
    // view's ID for the message below.
    missingId: {
      id = R.id.applyButtonTextView;
      CFTextView applyButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonTextView == null) {
        break missingId;
      }

      id = R.id.clearButtonTextView;
      CFTextView clearButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonTextView == null) {
        break missingId;
      }

      id = R.id.filterNameTextView;
      CFTextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded, so a root of the wrong type throws a
      // ClassCastException rather than the missing-view error.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      return new FragmentCollectionDateSeatsBinding((LinearLayout) rootView, applyButtonTextView,
          clearButtonTextView, filterNameTextView, filtersRecyclerView, rootViewLayout);
    }
    // getResourceName converts the ID into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
