/*
 * Gives typed access to the six required views of the fragment_event_search layout, whose root is
 * a LinearLayout. inflate builds the tree and passes it to bind. bind looks up each child by id in
 * declared order and throws, naming the first missing one, before any binding is built.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentEventSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a tree with any other root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoCompleteRecyclerView;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  /**
   * This is the androidx.appcompat SearchView. A different class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private FragmentEventSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoCompleteRecyclerView, @NonNull LinearLayout searchHistoryLayout,
      @NonNull RecyclerView searchHistoryRecyclerView, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.autoCompleteRecyclerView = autoCompleteRecyclerView;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and leaves that to the check below. The
    // parent, if given, still sets the layout params.
    View root = inflater.inflate(R.layout.fragment_event_search, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id on the missing view. For example, a
    // layout without searchView exits with id equal to R.id.searchView, and toolbar and
    // toolbarContainer are never looked up.
    missingId: {
      id = R.id.autoCompleteRecyclerView;
      RecyclerView autoCompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecyclerView;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FragmentEventSearchBinding((LinearLayout) rootView, autoCompleteRecyclerView,
          searchHistoryLayout, searchHistoryRecyclerView, searchView, toolbar, toolbarContainer);
    }
    // Builds the readable resource name for the error. A missing view is thrown as a
    // NullPointerException, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
