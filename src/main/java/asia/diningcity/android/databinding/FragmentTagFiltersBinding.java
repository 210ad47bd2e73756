/*
 * Binds the fragment_tag_filters layout under a LinearLayout root. It exposes four looked-up child
 * views and also exposes the root a second time as rootViewLayout. The inflate calls feed into
 * bind, which checks the four child IDs in order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class FragmentTagFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView applyButton;

  @NonNull
  public final CFTextView clearButton;

  @NonNull
  public final CFTextView filterNameTextView;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final LinearLayout rootViewLayout;

  /**
   * bind passes the same object for rootView and rootViewLayout, so both fields refer to the
   * layout root.
   */
  private FragmentTagFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView applyButton, @NonNull CFTextView clearButton,
      @NonNull CFTextView filterNameTextView, @NonNull RecyclerView filtersRecyclerView,
      @NonNull LinearLayout rootViewLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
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
  public static FragmentTagFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is used without a check; the root is
   * added after inflation so bind still receives the layout root.
   */
  @NonNull
  public static FragmentTagFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyButton;
      CFTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      CFTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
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

      // The root view is reused here rather than searched for, so this field can never be missing
      // and adds no failure case.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      // Both casts assume the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTagFiltersBinding((LinearLayout) rootView, applyButton, clearButton,
          filterNameTextView, filtersRecyclerView, rootViewLayout);
    }
    // Reached only after a break; id still holds the ID whose lookup returned null, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
