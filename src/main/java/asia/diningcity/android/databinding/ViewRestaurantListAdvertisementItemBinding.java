/*
 * Gives typed access to the view_restaurant_list_advertisement_item layout: a LinearLayout root
 * holding a button, a cover image and a description. Inflation and binding follow one path: each
 * inflate method ends in bind. Bind returns a holder only when all three children are found, and
 * otherwise throws naming the first one missing.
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
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewRestaurantListAdvertisementItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView button;

  @NonNull
  public final DsImageView cover;

  @NonNull
  public final DsTextView description;

  private ViewRestaurantListAdvertisementItemBinding(@NonNull LinearLayout rootView,
      @NonNull DsTextView button, @NonNull DsImageView cover, @NonNull DsTextView description) {
    this.rootView = rootView;
    this.button = button;
    this.cover = cover;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListAdvertisementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantListAdvertisementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so the inflated view,
    // not the parent, is what gets bound. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_restaurant_list_advertisement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestaurantListAdvertisementItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in the order button, cover, description, and the first null stops the rest.
    missingId: {
      id = R.id.button;
      DsTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cover;
      DsImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      DsTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ViewRestaurantListAdvertisementItemBinding((LinearLayout) rootView, button, cover,
          description);
    }
    // If cover is missing, button is found first, id is then R.id.cover, and the message reports
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
