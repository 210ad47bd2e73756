/*
 * Wraps one inflated restaurant-menus item, keeping its root LinearLayout and three required
 * children so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called directly on a view inflated elsewhere. bind resolves each child once
 * and builds the immutable holder. If any required child is absent it throws instead of returning
 * a partly filled object, so every public field is non-null once construction succeeds.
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

public final class ItemRestaurantContentMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullMenuLayout;

  @NonNull
  public final RecyclerView menusRecyclerView;

  @NonNull
  public final CFTextView popularMenuTitleTextView;

  private ItemRestaurantContentMenusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullMenuLayout, @NonNull RecyclerView menusRecyclerView,
      @NonNull CFTextView popularMenuTitleTextView) {
    this.rootView = rootView;
    this.fullMenuLayout = fullMenuLayout;
    this.menusRecyclerView = menusRecyclerView;
    this.popularMenuTitleTextView = popularMenuTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantContentMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantContentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent so the parent's layout params apply to root, but attaching
    // is left to the explicit addView below. When attachToParent is true and parent is null,
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_restaurant_content_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantContentMenusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Children are looked up in a fixed order, and the first one not found leaves this block with
    // id still naming it. For example, if fullMenuLayout is found but menusRecyclerView is not,
    // the error reports the menusRecyclerView id.
    missingId: {
      id = R.id.fullMenuLayout;
      LinearLayout fullMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullMenuLayout == null) {
        break missingId;
      }

      id = R.id.menusRecyclerView;
      RecyclerView menusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menusRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularMenuTitleTextView;
      CFTextView popularMenuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularMenuTitleTextView == null) {
        break missingId;
      }

      // The bound view itself must be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new ItemRestaurantContentMenusBinding((LinearLayout) rootView, fullMenuLayout,
          menusRecyclerView, popularMenuTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
