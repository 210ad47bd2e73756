/*
 * Binds a ConstraintLayout item holding an ImageView and a CFTextView from
 * R.layout.item_collection_date_seats. inflate builds the layout detached, optionally adds it to a
 * parent, and always finishes in bind. bind finds imageView, then textView, and throws if either
 * is missing. The returned object exposes both views and the root.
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

public final class ItemCollectionDateSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CFTextView textView;

  /**
   * The constructor is private, so bind is the only way to get an instance and the fields are
   * never null.
   */
  private ItemCollectionDateSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull CFTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDateSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDateSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.item_collection_date_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDateSeatsBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    // If imageView is missing the checks stop there and textView is not looked up, so only the
    // first missing ID is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      CFTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemCollectionDateSeatsBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
