/*
 * Inflates or wraps the fragment_menus layout and exposes its LinearLayout root plus six child
 * views as final fields: a search bar, a tab layout, two lists, a text view and a layout.
 * Inflation always funnels into bind. bind resolves the views in declaration order and throws on
 * the first one that is absent, so every field of a returned holder is set.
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
import asia.diningcity.android.customs.DCSearchBar;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

public final class FragmentMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView noDishTextView;

  @NonNull
  public final LinearLayout priceDescriptionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DCSearchBar searchBar;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final DCSmartTabLayout tabLayout;

  /**
   * Private, and called only from bind after all six lookups have succeeded.
   */
  private FragmentMenusBinding(@NonNull LinearLayout rootView, @NonNull CFTextView noDishTextView,
      @NonNull LinearLayout priceDescriptionLayout, @NonNull RecyclerView recyclerView,
      @NonNull DCSearchBar searchBar, @NonNull RecyclerView searchRecyclerView,
      @NonNull DCSmartTabLayout tabLayout) {
    this.rootView = rootView;
    this.noDishTextView = noDishTextView;
    this.priceDescriptionLayout = priceDescriptionLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchRecyclerView = searchRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned rather than the parent. A
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_menus, parent, false);
    // A true attachToParent with a null parent would fail here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if noDishTextView and priceDescriptionLayout are present but recyclerView is
    // absent, the block exits with id equal to R.id.recyclerView, and the three later lookups are
    // skipped.
    missingId: {
      id = R.id.noDishTextView;
      CFTextView noDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDishTextView == null) {
        break missingId;
      }

      id = R.id.priceDescriptionLayout;
      LinearLayout priceDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      DCSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DCSmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself is never looked up. It is cast to LinearLayout here, so a root of another
      // type fails with ClassCastException only after all lookups pass.
      return new FragmentMenusBinding((LinearLayout) rootView, noDishTextView,
          priceDescriptionLayout, recyclerView, searchBar, searchRecyclerView, tabLayout);
    }
    // The message names the resource rather than the numeric id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
