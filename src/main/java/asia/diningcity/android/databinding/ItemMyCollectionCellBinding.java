/*
 * Gives typed access to the views of the item_my_collection_cell layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up nine child views by ID and passes them, with the root, to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID. The root must also be a LinearLayout for the final cast to succeed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyCollectionCellBinding implements ViewBinding {
  /**
   * Top of the bound tree: every public view field below is found under this view by bind, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addCollectionCardView;

  @NonNull
  public final ImageView addCollectionImageView;

  @NonNull
  public final RelativeLayout addCollectionLayout;

  @NonNull
  public final RoundedImageView collectionImageView;

  @NonNull
  public final CFTextView collectionNameTextView;

  @NonNull
  public final CFTextView createTextView;

  @NonNull
  public final LinearLayout infoContainerLayout;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final CFTextView totalRestaurantsTextView;

  /**
   * Reached only from bind, and only after every lookup returned non-null, so no field is ever
   * null once an instance exists.
   */
  private ItemMyCollectionCellBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addCollectionCardView, @NonNull ImageView addCollectionImageView,
      @NonNull RelativeLayout addCollectionLayout, @NonNull RoundedImageView collectionImageView,
      @NonNull CFTextView collectionNameTextView, @NonNull CFTextView createTextView,
      @NonNull LinearLayout infoContainerLayout, @NonNull ImageView moreImageView,
      @NonNull CFTextView totalRestaurantsTextView) {
    this.rootView = rootView;
    this.addCollectionCardView = addCollectionCardView;
    this.addCollectionImageView = addCollectionImageView;
    this.addCollectionLayout = addCollectionLayout;
    this.collectionImageView = collectionImageView;
    this.collectionNameTextView = collectionNameTextView;
    this.createTextView = createTextView;
    this.infoContainerLayout = infoContainerLayout;
    this.moreImageView = moreImageView;
    this.totalRestaurantsTextView = totalRestaurantsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root; attaching through the inflater would return
    // the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_my_collection_cell, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // holding the ID that could not be found. Lookups run in field order, and the first failure
    // ends the search.
    missingId: {
      id = R.id.addCollectionCardView;
      CardView addCollectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionCardView == null) {
        break missingId;
      }

      id = R.id.addCollectionImageView;
      ImageView addCollectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionImageView == null) {
        break missingId;
      }

      id = R.id.addCollectionLayout;
      RelativeLayout addCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionLayout == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      RoundedImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collectionNameTextView;
      CFTextView collectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTextView == null) {
        break missingId;
      }

      id = R.id.createTextView;
      CFTextView createTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTextView == null) {
        break missingId;
      }

      id = R.id.infoContainerLayout;
      LinearLayout infoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerLayout == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.totalRestaurantsTextView;
      CFTextView totalRestaurantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRestaurantsTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemMyCollectionCellBinding((LinearLayout) rootView, addCollectionCardView,
          addCollectionImageView, addCollectionLayout, collectionImageView, collectionNameTextView,
          createTextView, infoContainerLayout, moreImageView, totalRestaurantsTextView);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/name, so the
    // exception message names the view, for example one ending in id/moreImageView, rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
