/*
 * Holds typed references to the four views of the header search query layout, each found once by
 * id so callers can reach them without searching again. inflate adds the layout's views straight
 * into the given parent and then binds that parent, so the caller's parent becomes the root. bind
 * checks the required ids in a fixed order and builds the object only if every one is found. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsSearchView;
import asia.diningcity.android.ui.common.header.HeaderDateGuestView;
import asia.diningcity.android.ui.common.header.HeaderKeywordCityView;

public final class ViewHeaderSearchQueryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderDateGuestView headerDateGuest;

  @NonNull
  public final HeaderKeywordCityView headerKeywordCity;

  @NonNull
  public final DsSearchView searchNone;

  @NonNull
  public final LinearLayout searchQuery;

  private ViewHeaderSearchQueryBinding(@NonNull View rootView,
      @NonNull HeaderDateGuestView headerDateGuest, @NonNull HeaderKeywordCityView headerKeywordCity,
      @NonNull DsSearchView searchNone, @NonNull LinearLayout searchQuery) {
    this.rootView = rootView;
    this.headerDateGuest = headerDateGuest;
    this.headerKeywordCity = headerKeywordCity;
    this.searchNone = searchNone;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, because the layout's views must be
    // added to a parent and bind then searches that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, so no separate addView is
    // needed and the returned view can be ignored.
    inflater.inflate(R.layout.view_header_search_query, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderSearchQueryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if header_date_guest and header_keyword_city are found but search_none is not, the
    // break leaves id at R.id.search_none, so the error names that resource and search_query is
    // never looked up.
    missingId: {
      id = R.id.header_date_guest;
      HeaderDateGuestView headerDateGuest = ViewBindings.findChildViewById(rootView, id);
      if (headerDateGuest == null) {
        break missingId;
      }

      id = R.id.header_keyword_city;
      HeaderKeywordCityView headerKeywordCity = ViewBindings.findChildViewById(rootView, id);
      if (headerKeywordCity == null) {
        break missingId;
      }

      id = R.id.search_none;
      DsSearchView searchNone = ViewBindings.findChildViewById(rootView, id);
      if (searchNone == null) {
        break missingId;
      }

      id = R.id.search_query;
      LinearLayout searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      return new ViewHeaderSearchQueryBinding(rootView, headerDateGuest, headerKeywordCity,
          searchNone, searchQuery);
    }
    // Reached only through a break, so id holds the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
