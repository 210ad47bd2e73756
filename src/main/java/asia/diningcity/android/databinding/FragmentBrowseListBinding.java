/*
 * Inflates or wraps the browse list layout and exposes its four children as non-null fields: a
 * filter page, a header, a list-style view and a map-style view, all under a FrameLayout root.
 * Both inflate overloads route through bind. bind fetches each child by id in order and throws
 * with the resource name of the first one it cannot find, so callers receive a complete binding or
 * an exception.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.browse.component.BrowseListStyleView;
import asia.diningcity.android.ui.browse.component.BrowseMapStyleView;
import asia.diningcity.android.ui.browse.list.BrowseFilterPageView;
import asia.diningcity.android.ui.browse.list.HeaderView;

public final class FragmentBrowseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrowseFilterPageView filterPage;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final BrowseListStyleView listMode;

  @NonNull
  public final BrowseMapStyleView mapMode;

  private FragmentBrowseListBinding(@NonNull FrameLayout rootView,
      @NonNull BrowseFilterPageView filterPage, @NonNull HeaderView headerView,
      @NonNull BrowseListStyleView listMode, @NonNull BrowseMapStyleView mapMode) {
    this.rootView = rootView;
    this.filterPage = filterPage;
    this.headerView = headerView;
    this.listMode = listMode;
    this.mapMode = mapMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root itself; a requested
    // attachment is done manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case, so filter_page becomes
      // filterPage; renaming an id in the XML changes the R.id constant this line needs.
      id = R.id.filter_page;
      BrowseFilterPageView filterPage = ViewBindings.findChildViewById(rootView, id);
      if (filterPage == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.list_mode;
      BrowseListStyleView listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
        break missingId;
      }

      id = R.id.map_mode;
      BrowseMapStyleView mapMode = ViewBindings.findChildViewById(rootView, id);
      if (mapMode == null) {
        break missingId;
      }

      // Both the list and the map view are required here, so a layout variant that omits either
      // one fails in bind rather than leaving a field null.
      return new FragmentBrowseListBinding((FrameLayout) rootView, filterPage, headerView, listMode,
          mapMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
