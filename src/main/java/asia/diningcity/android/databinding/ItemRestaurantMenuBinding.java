/*
 * Holds the views of one restaurant-menu entry: price and description labels, a photo area with a
 * count and list, a separator, and an upload button, under a LinearLayout root. inflate produces
 * the layout, and bind turns a root view into this holder by finding all eleven children by id.
 * The holder is built only when every lookup succeeds, so its final public fields are all non-null
 * and fixed for its lifetime. Any missing child makes bind throw, naming the first one missing in
 * lookup order.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemRestaurantMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView dealPriceTextView;

  @NonNull
  public final CFTextView descriptionTextView;

  @NonNull
  public final CFTextView menuNameTextView;

  @NonNull
  public final CFTextView originalPriceTextView;

  @NonNull
  public final LinearLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final RelativeLayout photosLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView separatorTextView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView uploadPhotoButton;

  /**
   * Private; instances exist only through bind, after every child has been found.
   */
  private ItemRestaurantMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView dealPriceTextView, @NonNull CFTextView descriptionTextView,
      @NonNull CFTextView menuNameTextView, @NonNull CFTextView originalPriceTextView,
      @NonNull LinearLayout photoCountLayout, @NonNull CFTextView photoCountTextView,
      @NonNull RelativeLayout photosLayout, @NonNull RecyclerView recyclerView,
      @NonNull CFTextView separatorTextView, @NonNull View separatorView,
      @NonNull ImageView uploadPhotoButton) {
    this.rootView = rootView;
    this.dealPriceTextView = dealPriceTextView;
    this.descriptionTextView = descriptionTextView;
    this.menuNameTextView = menuNameTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.photosLayout = photosLayout;
    this.recyclerView = recyclerView;
    this.separatorTextView = separatorTextView;
    this.separatorView = separatorView;
    this.uploadPhotoButton = uploadPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no parent layout params are applied, and the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind. Attaching is
    // done by addView only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_restaurant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss. For example, with
    // photoCountLayout present but photoCountTextView absent, id is left as
    // R.id.photoCountTextView and the message ends in ":id/photoCountTextView".
    missingId: {
      id = R.id.dealPriceTextView;
      CFTextView dealPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CFTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CFTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      CFTextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.photoCountLayout;
      LinearLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      CFTextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
        break missingId;
      }

      id = R.id.photosLayout;
      RelativeLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      // The same recyclerView id appears in other layouts, but the search is confined to this
      // root, so it finds only this layout's list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorTextView;
      CFTextView separatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (separatorTextView == null) {
        break missingId;
      }

      // The null check still applies even though any view type is accepted, so an absent separator
      // stops binding here.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.uploadPhotoButton;
      ImageView uploadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemRestaurantMenuBinding((LinearLayout) rootView, dealPriceTextView,
          descriptionTextView, menuNameTextView, originalPriceTextView, photoCountLayout,
          photoCountTextView, photosLayout, recyclerView, separatorTextView, separatorView,
          uploadPhotoButton);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
