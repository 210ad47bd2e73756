/*
 * Binds a sort-by option row: a ConstraintLayout with a help icon, a main icon and a name label.
 * inflate creates R.layout.item_collection_filter_sort_by detached, adds it to parent when asked,
 * and passes it to bind. bind resolves helpImageView, iconImageView and nameTextView in that order
 * and throws on the first one missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemCollectionFilterSortByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CFTextView nameTextView;

  /**
   * Reachable only from bind, once all three children have been found.
   */
  private ItemCollectionFilterSortByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpImageView, @NonNull ImageView iconImageView,
      @NonNull CFTextView nameTextView) {
    this.rootView = rootView;
    this.helpImageView = helpImageView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's root; parent only contributes layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.item_collection_filter_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionFilterSortByBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.helpImageView;
      ImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      // helpImageView and iconImageView share the ImageView type, so only their IDs tell them
      // apart. Swapping the IDs in the layout would swap the fields without any error.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemCollectionFilterSortByBinding((ConstraintLayout) rootView, helpImageView,
          iconImageView, nameTextView);
    }
    // id names the first missing view, for example R.id.nameTextView when both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
