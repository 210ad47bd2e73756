/*
 * Wraps the inflated browse-list header layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by id in a fixed order, stops at the first one it cannot
 * find and throws a NullPointerException naming it. The root must be a LinearLayout because bind
 * casts it, and getRoot returns that same object.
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

public final class ViewBrowseListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsIconView back;

  @NonNull
  public final DsButtonBadgeView cuisineButton;

  @NonNull
  public final DsButtonBadgeView filtersButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final HeaderSearchQueryView headerLayout;

  @NonNull
  public final DsButtonBadgeView locationButton;

  @NonNull
  public final DsIconView map;

  @NonNull
  public final DsButtonBadgeView sortingButton;

  @NonNull
  public final HeaderFilterSortingView sortingContent;

  /**
   * Private, so bind is the only source of instances, and it passes each argument only after
   * checking it is non-null.
   */
  private ViewBrowseListHeaderBinding(@NonNull LinearLayout rootView, @NonNull DsIconView back,
      @NonNull DsButtonBadgeView cuisineButton, @NonNull DsButtonBadgeView filtersButton,
      @NonNull LinearLayout headerContainer, @NonNull HeaderSearchQueryView headerLayout,
      @NonNull DsButtonBadgeView locationButton, @NonNull DsIconView map,
      @NonNull DsButtonBadgeView sortingButton, @NonNull HeaderFilterSortingView sortingContent) {
    this.rootView = rootView;
    this.back = back;
    this.cuisineButton = cuisineButton;
    this.filtersButton = filtersButton;
    this.headerContainer = headerContainer;
    this.headerLayout = headerLayout;
    this.locationButton = locationButton;
    this.map = map;
    this.sortingButton = sortingButton;
    this.sortingContent = sortingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it; attachment happens on the next lines if asked. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_browse_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowseListHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      // Each null breaks out at once and skips the rest, so when several views are absent only the
      // first is named; if map and sorting_button are both missing, the message names map.
      id = R.id.back;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // on assignment, so a view of another type under this id throws ClassCastException.
      DsIconView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cuisine_button;
      DsButtonBadgeView cuisineButton = ViewBindings.findChildViewById(rootView, id);
      if (cuisineButton == null) {
        break missingId;
      }

      id = R.id.filters_button;
      DsButtonBadgeView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      HeaderSearchQueryView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.location_button;
      DsButtonBadgeView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.map;
      DsIconView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sorting_button;
      DsButtonBadgeView sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }

      id = R.id.sorting_content;
      HeaderFilterSortingView sortingContent = ViewBindings.findChildViewById(rootView, id);
      if (sortingContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewBrowseListHeaderBinding((LinearLayout) rootView, back, cuisineButton,
          filtersButton, headerContainer, headerLayout, locationButton, map, sortingButton,
          sortingContent);
    }
    // Turns the numeric id into its full resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
