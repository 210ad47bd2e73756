/*
 * Gives typed access to the three child views of the item_my_collection_mini_cell layout: a count
 * text, an image and a name text. inflate builds the tree from the layout, and bind resolves the
 * children by ID under the root LinearLayout. Lookups run in a fixed order, and the first missing
 * ID aborts binding with a NullPointerException that carries that ID's resource name.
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
import asia.diningcity.android.ds.DsTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyCollectionMiniCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView collectionCountTextView;

  @NonNull
  public final RoundedImageView collectionImageView;

  @NonNull
  public final DsTextView collectionNameTextView;

  private ItemMyCollectionMiniCellBinding(@NonNull LinearLayout rootView,
      @NonNull DsTextView collectionCountTextView, @NonNull RoundedImageView collectionImageView,
      @NonNull DsTextView collectionNameTextView) {
    this.rootView = rootView;
    this.collectionCountTextView = collectionCountTextView;
    this.collectionImageView = collectionImageView;
    this.collectionNameTextView = collectionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionMiniCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionMiniCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_collection_mini_cell, parent, false);
    // Attaching happens after inflation so that root stays the inflated view; a true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionMiniCellBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always leaves the failing ID in id for the
    // message built after the block.
    missingId: {
      id = R.id.collectionCountTextView;
      DsTextView collectionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionCountTextView == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      RoundedImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collectionNameTextView;
      DsTextView collectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMyCollectionMiniCellBinding((LinearLayout) rootView, collectionCountTextView,
          collectionImageView, collectionNameTextView);
    }
    // Reached only through a break; resolving the name needs the root's Resources, and it fails in
    // turn if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
