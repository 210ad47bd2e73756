/*
 * Binds the city search layout by inflating fragment_search_city and holding five child views as
 * final fields beside the LinearLayout root. inflate produces the view tree and passes its root to
 * bind, which resolves each ID in turn. bind throws on the first ID it cannot find, naming it by
 * resource name, so a returned binding always has all five views. Snake-case IDs in the layout map
 * onto camel-case fields, for example no_result onto noResult.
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
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ds.DsTextView;

public final class FragmentSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsTextView noResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DsTextView searchResultLabel;

  @NonNull
  public final DsSearchView searchView;

  /**
   * Private; only bind calls it, and only after every lookup returned a view.
   */
  private FragmentSearchCityBinding(@NonNull LinearLayout rootView, @NonNull DsIconView back,
      @NonNull DsTextView noResult, @NonNull RecyclerView recyclerView,
      @NonNull DsTextView searchResultLabel, @NonNull DsSearchView searchView) {
    this.rootView = rootView;
    this.back = back;
    this.noResult = noResult;
    this.recyclerView = recyclerView;
    this.searchResultLabel = searchResultLabel;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. Attaching, when requested, is
    // done afterwards through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID in this
    // order.
    missingId: {
      id = R.id.back;
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The XML ID uses snake case, so a rename in the layout must be matched here and not only in
      // the field name.
      id = R.id.no_result;
      DsTextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_label;
      DsTextView searchResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLabel == null) {
        break missingId;
      }

      id = R.id.search_view;
      DsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout.
      return new FragmentSearchCityBinding((LinearLayout) rootView, back, noResult, recyclerView,
          searchResultLabel, searchView);
    }
    // The integer ID is resolved to its package:type/entry name so the message shows which entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
