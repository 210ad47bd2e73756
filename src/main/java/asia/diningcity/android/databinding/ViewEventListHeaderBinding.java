/*
 * Gives typed access to the event list header layout: four badge buttons, two icon views, a nested
 * LinearLayout container and two custom header views, all under a LinearLayout root. inflate
 * builds the layout's own root, adds it to a parent only on request, and binds it. bind resolves
 * nine child ids in order and also exposes the root itself as lyHeaderRoot. It throws, naming the
 * first id it cannot find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonBadgeView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ui.common.header.HeaderFilterSortingView;
import asia.diningcity.android.ui.common.header.HeaderSearchQueryView;

public final class ViewEventListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsButtonBadgeView btDate;

  @NonNull
  public final DsButtonBadgeView btFilter;

  @NonNull
  public final DsButtonBadgeView btSeat;

  @NonNull
  public final DsButtonBadgeView btSort;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final HeaderFilterSortingView headerFilterSorting;

  @NonNull
  public final HeaderSearchQueryView headerSearchQuery;

  @NonNull
  public final DsIconView home;

  /**
   * Always the same object as getRoot(), because bind fills it from rootView itself rather than by
   * id lookup.
   */
  @NonNull
  public final LinearLayout lyHeaderRoot;

  @NonNull
  public final DsIconView map;

  /**
   * Private, so instances come only from bind; the root is passed twice, once as rootView and once
   * as lyHeaderRoot.
   */
  private ViewEventListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DsButtonBadgeView btDate, @NonNull DsButtonBadgeView btFilter,
      @NonNull DsButtonBadgeView btSeat, @NonNull DsButtonBadgeView btSort,
      @NonNull LinearLayout headerContainer, @NonNull HeaderFilterSortingView headerFilterSorting,
      @NonNull HeaderSearchQueryView headerSearchQuery, @NonNull DsIconView home,
      @NonNull LinearLayout lyHeaderRoot, @NonNull DsIconView map) {
    this.rootView = rootView;
    this.btDate = btDate;
    this.btFilter = btFilter;
    this.btSeat = btSeat;
    this.btSort = btSort;
    this.headerContainer = headerContainer;
    this.headerFilterSorting = headerFilterSorting;
    this.headerSearchQuery = headerSearchQuery;
    this.home = home;
    this.lyHeaderRoot = lyHeaderRoot;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent, then attaches
    // by hand when requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_event_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and id is set before each one, so a break leaves it naming
      // the missing view.
      id = R.id.bt_date;
      DsButtonBadgeView btDate = ViewBindings.findChildViewById(rootView, id);
      if (btDate == null) {
        break missingId;
      }

      id = R.id.bt_filter;
      DsButtonBadgeView btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.bt_seat;
      DsButtonBadgeView btSeat = ViewBindings.findChildViewById(rootView, id);
      if (btSeat == null) {
        break missingId;
      }

      id = R.id.bt_sort;
      DsButtonBadgeView btSort = ViewBindings.findChildViewById(rootView, id);
      if (btSort == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_filter_sorting;
      HeaderFilterSortingView headerFilterSorting = ViewBindings.findChildViewById(rootView, id);
      if (headerFilterSorting == null) {
        break missingId;
      }

      id = R.id.header_search_query;
      HeaderSearchQueryView headerSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchQuery == null) {
        break missingId;
      }

      id = R.id.home;
      DsIconView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // No lookup is needed because lyHeaderRoot is the root view. The cast throws
      // ClassCastException if rootView is not a LinearLayout, even when every earlier id was
      // found.
      LinearLayout lyHeaderRoot = (LinearLayout) rootView;

      // map is looked up after the cast, so a root that is not a LinearLayout fails with
      // ClassCastException before map's presence is ever checked.
      id = R.id.map;
      DsIconView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new ViewEventListHeaderBinding((LinearLayout) rootView, btDate, btFilter, btSeat, btSort,
          headerContainer, headerFilterSorting, headerSearchQuery, home, lyHeaderRoot, map);
    }
    // If only map were missing, id would hold R.id.map here, because the cast step does not change
    // id, and the message names map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
