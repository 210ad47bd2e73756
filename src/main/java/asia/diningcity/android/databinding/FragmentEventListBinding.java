/*
 * Connects the fragment_event_list layout to a binding object that holds nine typed child views
 * plus a FrameLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and returns a fully populated binding, or throws at the first view
 * it cannot find. Because the constructor is private, every instance comes through bind, so no
 * field is ever null.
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
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.component.EventCollectionButtonView;
import asia.diningcity.android.ui.event.component.EventCollectionForMapView;
import asia.diningcity.android.ui.event.component.EventCollectionPopupView;
import asia.diningcity.android.ui.event.component.EventFilterPageView;
import asia.diningcity.android.ui.event.component.EventListHeaderView;
import asia.diningcity.android.ui.event.component.EventListStyleView;
import asia.diningcity.android.ui.event.component.EventMapStyleView;

public final class FragmentEventListBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final EventCollectionButtonView collectionButton;

  @NonNull
  public final EventCollectionForMapView collectionForMap;

  @NonNull
  public final EventCollectionPopupView eventCollectionPopupView;

  @NonNull
  public final EventListHeaderView eventListHeader;

  @NonNull
  public final EventFilterPageView filterPage;

  @NonNull
  public final EventListStyleView listMode;

  @NonNull
  public final EventMapStyleView mapMode;

  @NonNull
  public final DsTextView tvMapEventCollectionName;

  /**
   * Called only from bind, after all nine lookups have passed their null checks.
   */
  private FragmentEventListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull EventCollectionButtonView collectionButton,
      @NonNull EventCollectionForMapView collectionForMap,
      @NonNull EventCollectionPopupView eventCollectionPopupView,
      @NonNull EventListHeaderView eventListHeader, @NonNull EventFilterPageView filterPage,
      @NonNull EventListStyleView listMode, @NonNull EventMapStyleView mapMode,
      @NonNull DsTextView tvMapEventCollectionName) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.collectionButton = collectionButton;
    this.collectionForMap = collectionForMap;
    this.eventCollectionPopupView = eventCollectionPopupView;
    this.eventListHeader = eventListHeader;
    this.filterPage = filterPage;
    this.listMode = listMode;
    this.mapMode = mapMode;
    this.tvMapEventCollectionName = tvMapEventCollectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's own layout params from the XML are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can generate LayoutParams. The attach flag stays
    // false so that inflate returns the layout root itself. Attaching, when requested, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so callers must supply
      // a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block means a lookup failed. A normal exit never happens because the block
    // ends in a return.
    missingId: {
      // id always holds the id about to be looked up. That makes the code after the block report
      // the first failure in this sequence.
      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.collection_button;
      EventCollectionButtonView collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.collection_for_map;
      EventCollectionForMapView collectionForMap = ViewBindings.findChildViewById(rootView, id);
      if (collectionForMap == null) {
        break missingId;
      }

      id = R.id.event_collection_popup_view;
      EventCollectionPopupView eventCollectionPopupView = ViewBindings.findChildViewById(rootView, id);
      if (eventCollectionPopupView == null) {
        break missingId;
      }

      id = R.id.event_list_header;
      EventListHeaderView eventListHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventListHeader == null) {
        break missingId;
      }

      id = R.id.filter_page;
      EventFilterPageView filterPage = ViewBindings.findChildViewById(rootView, id);
      if (filterPage == null) {
        break missingId;
      }

      id = R.id.list_mode;
      EventListStyleView listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
        break missingId;
      }

      // Example: if map_mode is missing, id = R.id.map_mode when the break happens.
      // tv_map_event_collection_name is then never checked, even if it is also missing.
      id = R.id.map_mode;
      EventMapStyleView mapMode = ViewBindings.findChildViewById(rootView, id);
      if (mapMode == null) {
        break missingId;
      }

      id = R.id.tv_map_event_collection_name;
      DsTextView tvMapEventCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapEventCollectionName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is another type would fail here with
      // ClassCastException.
      return new FragmentEventListBinding((FrameLayout) rootView, actionContainer, collectionButton,
          collectionForMap, eventCollectionPopupView, eventListHeader, filterPage, listMode, mapMode,
          tvMapEventCollectionName);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
