/*
 * Turns the home layout into one object whose final fields hold its add-restaurant button, search
 * view, list, swipe-refresh layout, empty-state layout and region picker, so callers skip repeated
 * id lookups. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind checks the six required children in a fixed order and throws at the first absent
 * one. Otherwise it builds the binding around a LinearLayout root, which getRoot returns.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.component.RegionPickerView;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.ds.DsSearchView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView addRestaurantButton;

  @NonNull
  public final DsSearchView homeSearchView;

  @NonNull
  public final RecyclerView listHome;

  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  @NonNull
  public final RelativeLayout noRestaurantsLayout;

  @NonNull
  public final RegionPickerView regionPicker;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView addRestaurantButton, @NonNull DsSearchView homeSearchView,
      @NonNull RecyclerView listHome, @NonNull SwipeRefreshLayout lytSwipeRefresh,
      @NonNull RelativeLayout noRestaurantsLayout, @NonNull RegionPickerView regionPicker) {
    this.rootView = rootView;
    this.addRestaurantButton = addRestaurantButton;
    this.homeSearchView = homeSearchView;
    this.listHome = listHome;
    this.lytSwipeRefresh = lytSwipeRefresh;
    this.noRestaurantsLayout = noRestaurantsLayout;
    this.regionPicker = regionPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from the parent.
    // attachToRoot stays false so the call returns the inflated root itself rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was not
    // found. If both homeSearchView and region_picker are missing, the second step breaks first
    // and only homeSearchView is named.
    missingId: {
      id = R.id.addRestaurantButton;
      CFTextView addRestaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (addRestaurantButton == null) {
        break missingId;
      }

      id = R.id.homeSearchView;
      DsSearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.list_home;
      RecyclerView listHome = ViewBindings.findChildViewById(rootView, id);
      if (listHome == null) {
        break missingId;
      }

      id = R.id.lyt_swipe_refresh;
      SwipeRefreshLayout lytSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lytSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.noRestaurantsLayout;
      RelativeLayout noRestaurantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRestaurantsLayout == null) {
        break missingId;
      }

      id = R.id.region_picker;
      RegionPickerView regionPicker = ViewBindings.findChildViewById(rootView, id);
      if (regionPicker == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, addRestaurantButton, homeSearchView,
          listHome, lytSwipeRefresh, noRestaurantsLayout, regionPicker);
    }
    // The name comes back in package:type/entry form, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
