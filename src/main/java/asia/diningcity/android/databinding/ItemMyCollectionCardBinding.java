/*
 * Binds item_my_collection_card, a LinearLayout card with a cover image, name and restaurant-count
 * labels, and an add layout holding its own image. inflate builds the tree and bind resolves the
 * five children by ID in field order. The binding is constructed only when all five are found;
 * otherwise bind throws on the first gap, naming its resource. The add image and its surrounding
 * RelativeLayout are separate fields, so callers can reach either without walking the hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemMyCollectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCollectionImageView;

  @NonNull
  public final RelativeLayout addCollectionLayout;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final CFTextView collectionNameTextView;

  @NonNull
  public final CFTextView totalRestaurantsTextView;

  private ItemMyCollectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCollectionImageView, @NonNull RelativeLayout addCollectionLayout,
      @NonNull ImageView collectionImageView, @NonNull CFTextView collectionNameTextView,
      @NonNull CFTextView totalRestaurantsTextView) {
    this.rootView = rootView;
    this.addCollectionImageView = addCollectionImageView;
    this.addCollectionLayout = addCollectionLayout;
    this.collectionImageView = collectionImageView;
    this.collectionNameTextView = collectionNameTextView;
    this.totalRestaurantsTextView = totalRestaurantsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done only by the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionCardBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value, the failed lookup's ID, is still available for the
    // message.
    int id;
    missingId: {
      // Each step assigns id before searching. For example, a layout without collectionImageView
      // passes the first two checks, breaks at the third, and leaves the two text views unchecked.
      id = R.id.addCollectionImageView;
      ImageView addCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionImageView == null) {
        break missingId;
      }

      id = R.id.addCollectionLayout;
      // The lookup is by ID, not by nesting. The add image is found directly from the root whether
      // or not it sits inside this RelativeLayout.
      RelativeLayout addCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionLayout == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      ImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collectionNameTextView;
      CFTextView collectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTextView == null) {
        break missingId;
      }

      id = R.id.totalRestaurantsTextView;
      CFTextView totalRestaurantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRestaurantsTextView == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new ItemMyCollectionCardBinding((LinearLayout) rootView, addCollectionImageView,
          addCollectionLayout, collectionImageView, collectionNameTextView,
          totalRestaurantsTextView);
    }
    // Reports the resource name of whichever ID was being looked up when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
